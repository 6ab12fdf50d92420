/*
 * Mutable nullable error code and message; clone gives a shallow copy.
 */
package com.ai.enhance.models.common

data class MBError(
    var code: String? = null,
    var message: String? = null
) : Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
