// Declaration-only stand-in for AppLovin's AppLovinAdRewardListener, so merged library code compiles.
package com.applovin.sdk

interface AppLovinAdRewardListener
