/*
 * Two alert kinds, SINGLE and CONFIRM; the trailing comma is legal Kotlin.
 */
package com.ai.enhance.utils.enums

enum class AlertType {
    SINGLE,
    CONFIRM,
}
