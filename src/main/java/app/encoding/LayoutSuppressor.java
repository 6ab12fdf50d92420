/*
 * Suppresses or restores layout on a view group. From API 29 the call is made directly. Below that
 * it is attempted until a NoSuchMethodError clears canSuppress, after which requests are dropped.
 */
package app.encoding;

import android.os.Build;
import android.view.ViewGroup;
import layout.LayoutSuppression;

public abstract class LayoutSuppressor {
   public static boolean canSuppress = true;

   public static void setSuppressLayout(ViewGroup group, boolean suppress) {
      if (Build.VERSION.SDK_INT >= 29) {
         LayoutSuppression.suppressLayout(group, suppress);
      } else if (canSuppress) {
         // Older platforms may lack the method; stop trying once it is missing.
         try {
            LayoutSuppression.suppressLayout(group, suppress);
         } catch (NoSuchMethodError e) {
            canSuppress = false;
         }
      }

   }
}
