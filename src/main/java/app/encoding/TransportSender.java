/*
 * One-method contract for pushing a log event to a delivery channel.
 */
package app.encoding;

import logging.LogEvent;

public interface TransportSender {
    void send(LogEvent event);
}
