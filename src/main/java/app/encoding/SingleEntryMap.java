/*
 * A map holding exactly one entry, stored as the key at slot 0 and the value at slot 1 of the
 * array it is given. The value, key and entry views are all built over that same array.
 */
package app.encoding;

import shared.FixedMap;

public final class SingleEntryMap extends FixedMap {
    public final transient Object[] values;

    public SingleEntryMap(Object[] values) {
        super(1);
        this.values = values;
    }

    @Override
    public final ArraySlice createValues() {
        return new ArraySlice(this.values, 1, 1);
    }

    @Override
    public final Object get(Object key) {
        Object result = null;
        // A null key never matches and returns null; a null stored key or value throws
        // NullPointerException through getClass.
        if (key != null) {
            Object storedKey = this.values[0];
            storedKey.getClass();

            if (storedKey.equals(key)) {
                Object storedValue = this.values[1];
                storedValue.getClass();
                result = storedValue;
            }
        }
        if (result == null) {
            return null;
        }
        return result;
    }
    @Override
    public final MapEntrySet createEntrySet() {
        return new MapEntrySet(this, this.values, 1);
    }

    @Override
    public final MapKeySet createKeySet() {
        return new MapKeySet(this, new ArraySlice(this.values, 0, 1));
    }

    @Override
    public final int size() {
        return 1;
    }
}
