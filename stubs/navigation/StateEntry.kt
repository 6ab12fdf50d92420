// Declaration-only stand-in for navigation's NavDeepLink.ParamQuery (navigation.StateEntry) so merged code compiles.
package navigation

interface StateEntry {
    val keys: Collection<Any?>
}
