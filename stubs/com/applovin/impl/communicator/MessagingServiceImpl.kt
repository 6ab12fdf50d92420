// Declaration-only stand-in for AppLovin's MessagingServiceImpl (its R8-renamed static b) so merged code compiles.
package com.applovin.impl.communicator

import com.applovin.communicator.AppLovinCommunicatorMessage

class MessagingServiceImpl {
    companion object {
        @JvmStatic
        fun b(message: AppLovinCommunicatorMessage): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
