// Declaration-only stand-in for AppLovin's AppLovinAd, so merged library code compiles.
package com.applovin.sdk

interface AppLovinAd
