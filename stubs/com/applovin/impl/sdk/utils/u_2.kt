// Stand-in for AppLovin SDK internals (com.applovin.impl.sdk.utils.u): declaration only, no app job reaches it.
package com.applovin.impl.sdk.utils

import android.content.Context
import java.lang.ref.WeakReference

object u_2 {
    @JvmStatic
    fun b(target: WeakReference<*>?, ad: com.applovin.impl.sdk.ad.e_2?, sdk: com.applovin.impl.sdk.n_2?, context: Context, flag: Boolean) {
    }
}
