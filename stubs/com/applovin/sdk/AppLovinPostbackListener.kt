// Declaration-only stand-in for AppLovin's AppLovinPostbackListener, so merged library code compiles.
package com.applovin.sdk

interface AppLovinPostbackListener
