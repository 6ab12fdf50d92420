// Declaration-only stand-in for navigation's NavBackStackEntry (navigation.BackStackEntry) so merged code compiles.
package navigation

interface BackStackEntry
