// Declaration-only stand-in for the Google Mobile Ads AdMob adapter (com.google.ads.mediation.admob.AdMobAdapter) so merged code compiles.
package com.google.ads.mediation.admob

class AdMobAdapter
