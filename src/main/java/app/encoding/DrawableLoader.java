/*
 * Loads a drawable by resource id. It first tries ContextCompat on a context wrapped in the
 * requested theme, and falls back to ResourcesCompat with an explicit theme.
 */
package app.encoding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import compat.ContextState;
import androidx.core.content.res.ResourcesCompat;
import res.TypedValues;
import androidx.appcompat.view.ContextThemeWrapper;

public abstract class DrawableLoader {

    /**
     * Cleared for the life of the process once the wrapper path throws NoClassDefFoundError, so
     * later calls go straight to ResourcesCompat. It is volatile so other threads see the change.
     */
    public static volatile boolean useCompatLoader = true;

    public static Drawable loadDrawable(Context originalContext, Context inflaterContext, int resId, Resources.Theme theme) {
        try {
            if (useCompatLoader) {
                return loadWithThemeWrapper(inflaterContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            useCompatLoader = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException is swallowed only when the two contexts belong to different
            // packages. In that case the drawable is loaded from the inflater context without a
            // theme; otherwise the exception is rethrown.
            if (!originalContext.getPackageName().equals(inflaterContext.getPackageName())) {
                Object state = ContextState.instance;
                return ContextCompat.getDrawable(inflaterContext, resId);
            }
            throw e;
        } catch (Resources.NotFoundException notFound) {
        }

        // Reached when the wrapper path is disabled or threw NoClassDefFoundError or
        // Resources.NotFoundException. A null theme falls back to the inflater context's own
        // theme.
        if (theme == null) {
            theme = inflaterContext.getTheme();
        }

        Resources resources = inflaterContext.getResources();
        ThreadLocal cache = TypedValues.cache;
        return ResourcesCompat.getDrawable(resources, resId, theme);
    }

    public static Drawable loadWithThemeWrapper(Context c, int resId, Resources.Theme theme) {
        Context wrapped = c;
        // With a theme, the wrapper also takes that theme's resource configuration, so the
        // drawable resolves against it. Without a theme, the context is used as is.
        if (theme != null) {
            wrapped = new ContextThemeWrapper(c, theme);
            ((ContextThemeWrapper)wrapped).applyOverrideConfiguration(theme.getResources().getConfiguration());
        }

        return ContextCompat.getDrawable(wrapped, resId);
    }
}
