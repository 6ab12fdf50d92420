/*
 * Base listener with nine callbacks whose bodies are all empty. A subclass overrides only the
 * events it needs, and calls to the rest have no effect.
 */
package app.encoding;

import transport.StatsSnapshot;

public abstract class StatsListener {

   public void onEventCount(int count) {
   }

   public void onEventSized(int type, long sizeBytes) {
   }

   public void onBytesRead(long count) {
   }

   public void onBytesWritten(long count) {
   }

   public void onErrorCode(int error) {
   }

   public void onRangeRead(int kind, long startMicros, long durationMicros) {
   }

   public void onDurationStart(long durationId) {
   }

   public void onDurationEnd(long durationId) {
   }

   public void onSnapshot(StatsSnapshot statsSnapshot) {
   }
}
