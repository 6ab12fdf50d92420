/*
 * Receives a font request's outcome: a loaded Typeface, or an int failure reason.
 */
package app.encoding;

import android.graphics.Typeface;

public abstract class FontRequestCallback {

  public abstract void onFontLoaded(Typeface typeface, boolean isFallback);

  public abstract void onFetchFailed(int reason);
}
