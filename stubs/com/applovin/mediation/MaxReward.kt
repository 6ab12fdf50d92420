// Stand-in for AppLovin MAX's MaxReward (com.applovin.mediation.MaxReward): what a rewarded ad
// grants once watched.
package com.applovin.mediation

interface MaxReward {
    val label: String
    val amount: Int
}
