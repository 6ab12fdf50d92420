/*
 * Fans a log event out to every registered sender in insertion order; the backend sender is
 * registered only when options.enabled is true.
 */
package app.encoding;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import logging.LogEvent;

public final class TransportSenderGroup implements TransportSender {
    public final ArrayList transports;

    public TransportSenderGroup(Context context, TransportOptions options) {
        this.transports = new ArrayList();
        boolean enabled = options.enabled;
        // When disabled, the list stays empty and send does nothing.
        if (enabled) {
            this.transports.add(new BackendTransportSender(context, options));
        }
    }

    @Override
    public final void send(LogEvent event) {
        Iterator it = this.transports.iterator();
        while (it.hasNext()) {
            ((TransportSender) it.next()).send(event);
        }
    }
}
