// Stand-in for AppLovin SDK internals (the SDK instance, com.applovin.impl.sdk.n): declaration only, no app job reaches it.
package com.applovin.impl.sdk

class n_2
