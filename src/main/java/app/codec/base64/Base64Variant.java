/*
 * Describes one Base64 alphabet with its padding and line-length settings, plus lookup tables:
 * encodeChars and encodeBytes turn a 6-bit value into its symbol, and decodeTable turns a char
 * below 128 back into its value. The string constructor derives the tables from a 64-char
 * alphabet, while the copy constructors reuse another variant's tables and change only the
 * settings. equals and hashCode look at the name and settings, not the tables. As the tables are
 * transient, readResolve swaps a deserialized instance for a variant from Base64Variants, or for a
 * copy made from one.
 */
package app.codec.base64;

import java.io.Serializable;
import java.util.Arrays;

public final class Base64Variant implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Holds -1 for a char outside the alphabet, -2 for the padding char when padding is on, and
     * otherwise the char's 6-bit value.
     */
    public final transient int[] decodeTable;

    public final transient char[] encodeChars;

    /**
     * Same symbols as encodeChars, each narrowed to a byte, which keeps its value for chars below
     * 128.
     */
    public final transient byte[] encodeBytes;

    public final String name;

    public final boolean usesPadding;

    public final char paddingChar;

    public final int maxLineLength;

    /**
     * The string constructor sets 2 with padding and 1 without; the copy constructors store
     * whatever value they are given.
     */
    public final int paddingStep;

    /**
     * Makes a variant named PEM from base's tables, with '=' padding, base's paddingStep and a
     * 64-char line limit, whatever padding settings base had.
     */
    public Base64Variant(Base64Variant base)
    {
        this(base, "PEM", true, '=', base.paddingStep, 64);
    }

    public Base64Variant(String name, String base64Alphabet,
                         boolean usesPadding, char paddingChar, int maxLineLength)
    {
        this.decodeTable = new int[128];
        this.encodeChars = new char[64];
        this.encodeBytes = new byte[64];
        this.name = name;
        this.usesPadding = usesPadding;
        this.paddingChar = paddingChar;
        this.maxLineLength = maxLineLength;

        // And then calculate encode/decode tables
        int alphaLen = base64Alphabet.length();
        // The alphabet must be exactly 64 chars. Each of those chars, and the padding char when
        // padding is on, must also be below 128, since they index the 128-entry decodeTable; a
        // larger char makes the constructor throw ArrayIndexOutOfBoundsException.
        if (alphaLen != 64) {
            throw new IllegalArgumentException("Base64Alphabet length must be exactly 64 (was "+alphaLen+")");
        }

        // Ok: first, encoding:
        base64Alphabet.getChars(0, alphaLen, this.encodeChars, 0);
        // Every entry starts at -1 and the loop overwrites the 64 alphabet slots; with the MIME
        // alphabet, decodeTable['A'] becomes 0 and decodeTable['/'] becomes 63.
        Arrays.fill(this.decodeTable, -1);
        for (int i = 0; i < alphaLen; ++i) {
            char alpha = this.encodeChars[i];
            this.encodeBytes[i] = (byte) alpha;
            this.decodeTable[alpha] = i;
        }

        // Plus if we use padding, mark the padding char in the decode table:
        if (usesPadding) {
            // Written after the alphabet loop, so a padding char that is also in the alphabet
            // decodes as -2.
            this.decodeTable[paddingChar] = -2;
        }

        this.paddingStep = usesPadding ? 2 : 1;
    }

    /**
     * The three tables are copied from base as they are; usesPadding and paddingChar change only
     * the fields, not the decode table.
     */
    public Base64Variant(Base64Variant base, String name,
                         boolean usesPadding, char paddingChar, int paddingStep, int maxLineLength)
    {
        this.decodeTable = new int[128];
        this.encodeChars = new char[64];
        this.encodeBytes = new byte[64];
        this.name = name;
        System.arraycopy(base.encodeBytes, 0, this.encodeBytes, 0, base.encodeBytes.length);
        System.arraycopy(base.encodeChars, 0, this.encodeChars, 0, base.encodeChars.length);
        System.arraycopy(base.decodeTable, 0, this.decodeTable, 0, base.decodeTable.length);
        this.usesPadding = usesPadding;
        this.paddingChar = paddingChar;
        this.maxLineLength = maxLineLength;
        this.paddingStep = paddingStep;
    }

    /*
    /**********************************************************************
    /* Overrides
    /**********************************************************************
     */

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        // Requires the exact same runtime class; only the name and the four settings are compared.
        if (o.getClass() == getClass()) {
            Base64Variant other = (Base64Variant) o;
            return (other.paddingChar == this.paddingChar)
                && (other.maxLineLength == this.maxLineLength)
                && (other.usesPadding == this.usesPadding)
                && (other.paddingStep == this.paddingStep)
                && (this.name.equals(other.name));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    /*
    /**********************************************************************
    /* Serializable overrides
    /**********************************************************************
     */

    /**
     * Resolves a deserialized instance to the shared variant of the same name
     * where all settings match.
     */
    public Object readResolve() {
        // Only resolve if there's an exact name match
        Base64Variant res = null;
        // Chooses the shared variant by name alone; any other name, null included, throws
        // IllegalArgumentException.
        if (Base64Variants.MIME.name.equals(name)) {
            res = Base64Variants.MIME;
        } else if (Base64Variants.MIME_NO_LINEFEEDS.name.equals(name)) {
            res = Base64Variants.MIME_NO_LINEFEEDS;
        } else if (Base64Variants.PEM.name.equals(name)) {
            res = Base64Variants.PEM;
        } else if (Base64Variants.MODIFIED_FOR_URL.name.equals(name)) {
            res = Base64Variants.MODIFIED_FOR_URL;
        }
        if (res == null) {
            throw new IllegalArgumentException("No Base64Variant with name "+(name == null ? "<null>" : ("'"+name+"'")));
        }
        // When every setting matches, the shared instance itself is returned. Otherwise its tables
        // are combined with this object's settings, so a stream holding MIME with maxLineLength
        // 100 yields MIME's alphabet with lines of 100.
        if (this.usesPadding == res.usesPadding
                && this.paddingChar == res.paddingChar
                && this.paddingStep == res.paddingStep
                && this.maxLineLength == res.maxLineLength) {
            return res;
        }
        // otherwise, create copy
        return new Base64Variant(res, this.name,
                this.usesPadding, this.paddingChar,
                this.paddingStep, this.maxLineLength);
    }
}
