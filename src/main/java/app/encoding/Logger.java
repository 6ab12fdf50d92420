/*
 * Formats a message with its arguments, prefixes it with a fixed version and the tag, and writes
 * it under one Android log tag. debug and warn pass levels 2 and 1 to log.
 */
package app.encoding;

import android.util.Log;
import com.google.android.gms.internal.measurement.K0_2;
import enumunboxing.HashCombiner;

public abstract class Logger {

   public static void debug(String tag, String msg, Object... obj) {
      log(2, tag, msg, obj);
   }

   public static void warn(String tag, String msg, Object... obj) {
      log(1, tag, msg, obj);
   }

   public static void log(int level, String tag, String msg, Object... obj) {
      // Both the gate and the switch use HashCombiner.ordinal(level) rather than level itself.
      // String.format runs only past this gate, so a bad format string throws only for messages
      // that pass it.
      if (HashCombiner.ordinal(level) >= 1) {
         String logMessage = K0_2.k("(25.0.0) [", tag, "]: ").concat(String.format(msg, obj));

         switch(HashCombiner.ordinal(level)) {
         case 0:
            Log.i("Firestore", logMessage);
            break;
         case 1:
            Log.w("Firestore", logMessage);
            break;
         case 2:
            throw new IllegalStateException("Trying to log something on level NONE");
         }
      }

   }
}
