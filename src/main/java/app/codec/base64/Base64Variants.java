/*
 * Creates the four shared variants that Base64Variant.readResolve looks up by name. MIME is
 * declared first, so it exists before the static blocks run in order: they derive the no-linefeed
 * and PEM variants from its tables, and a URL alphabet from its chars.
 */
package app.codec.base64;

public abstract class Base64Variants
{

    public final static Base64Variant MIME = new Base64Variant("MIME",
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/",
        true, '=', 76);

    public final static Base64Variant MIME_NO_LINEFEEDS;

    public final static Base64Variant PEM;

    static {
        MIME_NO_LINEFEEDS = new Base64Variant(MIME, "MIME-NO-LINEFEEDS", true, '=', MIME.paddingStep, Integer.MAX_VALUE);
        PEM = new Base64Variant(MIME);
    }

    public final static Base64Variant MODIFIED_FOR_URL;

    static {
        StringBuilder sb = new StringBuilder(Base64Variants.MIME.encodeChars.length);
        sb.append(Base64Variants.MIME.encodeChars);
        // Replace plus with hyphen, slash with underscore (and no padding)
        sb.setCharAt(sb.indexOf("+"), '-');
        sb.setCharAt(sb.indexOf("/"), '_');
        // No line splitting either
        MODIFIED_FOR_URL = new Base64Variant("MODIFIED-FOR-URL", sb.toString(), false, '\0', Integer.MAX_VALUE);
    }
}
