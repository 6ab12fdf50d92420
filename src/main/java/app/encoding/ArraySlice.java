/*
 * An immutable list view over every other slot of a shared array, starting at offset, so one array
 * can expose either its keys or its values.
 */
package app.encoding;

import app.ui.UiHelpers;

public final class ArraySlice extends ImmutableList {
    public final transient Object[] array;

    public final transient int offset;
    public final transient int length;

    public ArraySlice(Object[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        UiHelpers.checkElementIndex(index, this.length);

        // The array holds key/value pairs; the offset picks keys (0) or values (1).
        Object element = this.array[index + index + this.offset];
        // Throws NullPointerException on a null slot instead of returning it.
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
