/*
 * Immutable wrapper that keeps one MessageBuilder in a public final field set by its constructor.
 */
package app.adformat;

public final class BuilderHolder {
    public final MessageBuilder builder;

    public BuilderHolder(MessageBuilder builder) {
        this.builder = builder;
    }
}
