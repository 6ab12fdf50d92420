// Stand-in for AppLovin's AppLovinSdkConfiguration (com.applovin.sdk.AppLovinSdkConfiguration):
// what the SDK hands its initialisation listener. Nothing in it is read.
package com.applovin.sdk

class AppLovinSdkConfiguration
