// Declaration-only stand-in for AppLovin ExoPlayer's AnalyticsListener (R8-renamed com.applovin.exoplayer2.a.b_2) so merged code compiles.
package com.applovin.exoplayer2.a

interface b_2
