// Declaration-only stand-in for navigation's NavDeepLink argument state (navigation.NavigationState) so merged code compiles.
package navigation

interface NavigationState {
    val pendingKeys: Collection<Any?>
    val lazyStates: Lazy<Any?>
    val lazyKeys: Lazy<Any?>
}
