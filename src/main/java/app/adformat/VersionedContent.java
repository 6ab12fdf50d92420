/*
 * Message type with an int version as field 1 and a content value as field 2. The static block
 * creates one shared default instance and passes it to G.z with the class. The overridden n method
 * maps a request code through HashCombiner.ordinal to one of seven answers, among them the
 * field-name list, a new instance, a builder and a lazily created parser.
 */
package app.adformat;

import builders.IndexedBuilder;

import com.google.protobuf.F_2;
import com.google.protobuf.G;
import com.google.protobuf.m_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.t0_2;

import enumunboxing.HashCombiner;

public final class VersionedContent extends G {
    public static final int CONTENT_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedContent DEFAULT_INSTANCE;
    private static volatile p0_2 PARSER;
    // Accessed by protobuf through the field names listed in the message info.
    private m_2 content_ = m_2.b;
    private int version_;

    static {
        VersionedContent versionedContent = new VersionedContent();
        DEFAULT_INSTANCE = versionedContent;

        G.z(VersionedContent.class, versionedContent);
    }

    /**
     * Both accessors return the same instance, which the static initializer sets before either can
     * run.
     */
    public static VersionedContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedContent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int i) {
        switch (HashCombiner.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are listed in field-number order, version_ before content_.
                return new t0_2(
                        getDefaultInstance(),
                        "",
                        new Object[]{"version_", "content_"});
            case 3:
                return new VersionedContent();
            case 4:
                return new IndexedBuilder(25);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once PARSER is set, and the second read inside
                // the lock stops two threads from each creating a parser.
                p0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedContent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new F_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any ordinal outside 0 to 6 is rejected.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
