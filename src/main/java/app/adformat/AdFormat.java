/*
 * Defines a protobuf-style message with a single int field, adFormat_, numbered 1. Its method n
 * maps an operation code to what the base class asks for: a byte flag, a field table, a new
 * instance, a builder, the shared default instance or a lazily created parser. The default
 * instance is made once, in the static initializer, and both static accessors return that same
 * object.
 */
package app.adformat;

import builders.MessageBuilder;
import enumunboxing.HashCombiner;

public final class AdFormat extends com.google.protobuf.G {
    @Override
    public final Object n(int op) {
        switch (HashCombiner.toOrdinal(op)) {
            case 0:
                return (byte) 1;

            case 1:
                return null;

            case 2:
                // The name array lists the single field by its Java field name.
                return new com.google.protobuf.t0_2(DEFAULT_INSTANCE, "", new Object[]{
                        "adFormat_",
                });
            case 3:
                return new AdFormat();

            case 4:
                return new MessageBuilder(20, 0);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // PARSER is volatile, so this double-checked locking creates at most one parser
                // even when threads race.
                com.google.protobuf.p0_2 parser;
                if ((parser = PARSER) == null)
                    synchronized (AdFormat.class) {
                        if ((parser = PARSER) == null)
                            PARSER = parser = new com.google.protobuf.F_2(DEFAULT_INSTANCE);
                    }
                return parser;
        }

        // Any code that maps to no case above ends here.
        throw new UnsupportedOperationException();
    }

    private static final AdFormat DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.p0_2 PARSER;
    public static final int AD_FORMAT_FIELD_NUMBER = 1;

    private int adFormat_;

    static {
        // DEFAULT_INSTANCE is assigned before it is passed on, so later calls of n can return it.
        com.google.protobuf.G.z(AdFormat.class, DEFAULT_INSTANCE = new AdFormat());
    }

    public static AdFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdFormat defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
