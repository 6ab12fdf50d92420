// Stand-in for Qonversion's QEntitlement (the Qonversion billing SDK is not served by any registry
// reachable here): one entitlement of the user and whether it is active.
package com.qonversion.android.sdk.dto.entitlements

class QEntitlement(
    val id: String,
    val isActive: Boolean,
) {
    override fun toString(): String = "QEntitlement(id=$id, isActive=$isActive)"
}
