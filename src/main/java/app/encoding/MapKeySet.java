/*
 * A key set view of a FixedMap: membership and size ask the map, while iteration and copying walk
 * a slice of the map's keys.
 */
package app.encoding;

import java.util.Iterator;

import shared.FixedMap;

public final class MapKeySet extends ImmutableSet {
    public final transient FixedMap map;
    public final transient ImmutableList list;

    public MapKeySet(FixedMap map, ArraySlice arraySlice) {
        this.map = map;
        this.list = arraySlice;
    }

    @Override
    public final int copyInto(Object[] target) {
        return this.list.copyInto(target);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when it maps to a non-null value.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
