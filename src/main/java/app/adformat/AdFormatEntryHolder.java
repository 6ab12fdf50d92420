/*
 * Keeps one static map-entry descriptor, created when the class loads.
 */
package app.adformat;

public abstract class AdFormatEntryHolder {
    // Default map entry: string key, AdFormat message value.
    public static final com.google.protobuf.d0_2 defaultEntry;

    static {
        com.google.protobuf.R0_2 stringType = com.google.protobuf.V0_2.STRING;
        com.google.protobuf.T0_2 messageType = com.google.protobuf.V0_2.MESSAGE;
        AdFormat value = AdFormat.defaultInstance();
        // The value argument is the same shared default instance that AdFormat's accessors return.
        defaultEntry = new com.google.protobuf.d0_2(stringType, messageType, value);
    }
}
