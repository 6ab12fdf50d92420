// Declaration-only stand-in for shaded Guava RegularImmutableMap.EntrySet (app.encoding.MapEntrySet) so merged code compiles.
package app.encoding

import shared.FixedMap

class MapEntrySet(map: FixedMap, alternatingKeysAndValues: Array<Any?>, size: Int)
