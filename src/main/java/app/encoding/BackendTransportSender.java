/*
 * Sends log events to the backend destination through one of two sinks, chosen by the configured
 * format. The constructor initializes the transport host and takes its factory for the
 * destination. It creates the json provider only when the destination lists a json format, and
 * always creates the second provider. send encodes the event in the configured format and pushes
 * it with DEFAULT or VERY_LOW priority.
 */
package app.encoding;

import android.content.Context;

import destinations.BackendDestination;
import events.EventPriority;
import events.PayloadEvent;
import events.PayloadFormat;
import logging.LogEvent;
import providers.LazyProvider;
import runtime.EventSink;
import runtime.SenderFactory;
import runtime.TransportHost;
import shared.TransportSupplier;

public final class BackendTransportSender implements TransportSender {
    /**
     * Null when the destination lacks the json format; format 0 events are then dropped.
     */
    public LazyProvider jsonTransport;
    public final LazyProvider protoTransport;
    public final TransportOptions options;

    public BackendTransportSender(Context context, TransportOptions options) {
        LazyProvider json = null;
        this.options = options;
        BackendDestination destination = BackendDestination.INSTANCE;
        // The host is initialized with the context before its shared instance is asked for the
        // factory.
        TransportHost.initialize(context);
        SenderFactory factory = TransportHost.getInstance().factoryFor(destination);
        if (BackendDestination.SUPPORTED_FORMATS.contains(new PayloadFormat("json"))) {
            json = new LazyProvider(new TransportSupplier(factory, 2));
        }
        this.jsonTransport = json;
        this.protoTransport = new LazyProvider(new TransportSupplier(factory, 3));
    }

    @Override
    public final void send(LogEvent event) {
        int format = this.options.format;
        EventPriority lowPriority = EventPriority.VERY_LOW;
        EventPriority defaultPriority = EventPriority.DEFAULT;
        int kind = event.kind;
        // Format 0 selects the json provider; every other format value uses the second provider.
        if (format == 0) {
            LazyProvider transport = this.jsonTransport;
            if (transport != null) {
                EventSink sink = (EventSink) transport.get();
                int priority;
                switch (kind) {
                    case 4:
                        priority = event.priority;
                        break;
                    case 5:
                        priority = event.priority;
                        break;
                    default:
                        priority = event.priority;
                        break;
                }
                PayloadEvent payload;
                // A nonzero priority such as 2 yields DEFAULT; only 0 yields VERY_LOW.
                if (priority != 0) {
                    byte[] bytes = event.encode(format);
                    payload = new PayloadEvent(bytes, defaultPriority);
                } else {
                    byte[] bytes = event.encode(format);
                    payload = new PayloadEvent(bytes, lowPriority);
                }
                sink.push(payload);
            }
            return;
        }
        // Reached for any format other than 0.
        EventSink sink = (EventSink) this.protoTransport.get();
        int priority;
        switch (kind) {
            case 4:
                priority = event.priority;
                break;
            case 5:
                priority = event.priority;
                break;
            default:
                priority = event.priority;
                break;
        }
        PayloadEvent payload;
        // Same mapping as the json path: zero becomes VERY_LOW and anything else becomes DEFAULT.
        if (priority != 0) {
            byte[] bytes = event.encode(format);
            payload = new PayloadEvent(bytes, defaultPriority);
        } else {
            byte[] bytes = event.encode(format);
            payload = new PayloadEvent(bytes, lowPriority);
        }
        sink.push(payload);
    }
}
