// Declaration-only stand-in for an AppLovin SDK list adapter (R8-renamed com.applovin.impl.a.a.b.a.b_2) so merged code compiles.
package com.applovin.impl.a.a.b.a

abstract class b_2 : android.widget.BaseAdapter()
