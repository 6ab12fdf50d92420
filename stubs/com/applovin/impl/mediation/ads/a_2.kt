// Declaration-only stand-in for an AppLovin mediation internal (R8-renamed com.applovin.impl.mediation.ads.a_2, with its nested a_3) so merged code compiles.
package com.applovin.impl.mediation.ads

class a_2 {
    class a_3
}
