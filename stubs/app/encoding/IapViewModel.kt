// Declaration-only stand-in for shaded Guava RegularImmutableMap.EntrySet (app.encoding.IapViewModel) so merged code compiles.
package app.encoding

import shared.FixedMap

class IapViewModel(map: FixedMap, alternatingKeysAndValues: Array<Any?>, size: Int)
