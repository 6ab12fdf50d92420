// Declaration-only stand-in for a navigation DialogNavigator callback (R8-renamed androidx.activity.h_2) so merged code compiles.
package androidx.activity

import androidx.navigation.fragment.DialogFragmentNavigator

class h_2(val host: DialogFragmentNavigator, val kind: Int, val entry: Any?)
