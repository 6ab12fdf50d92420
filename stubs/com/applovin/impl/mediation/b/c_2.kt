// Declaration-only stand-in for an AppLovin mediation internal (R8-renamed com.applovin.impl.mediation.b.c_2) so merged code compiles.
package com.applovin.impl.mediation.b

class c_2
