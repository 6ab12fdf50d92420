// Stand-in for Qonversion's QUserPropertyKey (the Qonversion billing SDK is not served by any
// registry reachable here): the predefined user property keys the app sets.
package com.qonversion.android.sdk.dto.properties

enum class QUserPropertyKey {
    CustomUserId,
}
