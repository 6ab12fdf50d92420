/*
 * Holds three one-element int arrays; the first two hold the same value.
 */
package app.support;

public abstract class ThemeAttrs {

    public static final int[] primaryTextAttrs   = {16842755};
    public static final int[] secondaryTextAttrs = {16842755};
    public static final int[] backgroundAttrs    = {2130969052};
}
