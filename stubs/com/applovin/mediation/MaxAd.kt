// Stand-in for AppLovin MAX's MaxAd (com.applovin.mediation.MaxAd): the ad a listener callback is
// about. Only its unit id, which nothing in the app reads beyond passing the ad along.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
}
