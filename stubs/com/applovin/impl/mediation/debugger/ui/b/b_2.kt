// Declaration-only stand-in for an AppLovin mediation debugger list adapter (R8-renamed b_2) so merged code compiles.
package com.applovin.impl.mediation.debugger.ui.b

abstract class b_2 : android.widget.BaseAdapter()
