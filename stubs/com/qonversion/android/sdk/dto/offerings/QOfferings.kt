// Stand-in for Qonversion's QOfferings (the Qonversion billing SDK is not served by any registry
// reachable here): every offering of the project, and the one marked as main.
package com.qonversion.android.sdk.dto.offerings

class QOfferings(
    val main: QOffering?,
    val availableOfferings: List<QOffering>,
)
