// Declaration-only stand-in for AppLovin ExoPlayer's FlagSet (R8-renamed com.applovin.exoplayer2.l.m_2) so merged code compiles.
package com.applovin.exoplayer2.l

class m_2
