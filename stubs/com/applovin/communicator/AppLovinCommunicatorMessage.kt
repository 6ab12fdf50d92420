// Declaration-only stand-in for AppLovin's AppLovinCommunicatorMessage so merged code compiles.
package com.applovin.communicator

class AppLovinCommunicatorMessage
