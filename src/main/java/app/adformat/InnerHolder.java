/*
 * Immutable wrapper that keeps one InnerMessage in a public final field set by its constructor.
 */
package app.adformat;

public final class InnerHolder {
    public final InnerMessage inner;

    public InnerHolder(InnerMessage inner) {
        this.inner = inner;
    }
}
