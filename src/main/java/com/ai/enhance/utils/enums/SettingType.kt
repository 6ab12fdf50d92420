/*
 * Ordinals run from LANGUAGE 0 to PROMO 4; the trailing comma is valid Kotlin.
 */
package com.ai.enhance.utils.enums

enum class SettingType {
    LANGUAGE,
    CONTACT_US,
    SHARING_APP,
    VERSION,
    PROMO,
}
