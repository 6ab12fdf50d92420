// Stand-in for AppLovin SDK internals (an ad, com.applovin.impl.sdk.ad.e): declaration only, no app job reaches it.
package com.applovin.impl.sdk.ad

class e_2
