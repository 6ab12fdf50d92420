/*
 * Six IAPEvent entries; each string value equals its constant name.
 */
package com.ai.enhance.utils.enums

enum class IAPEvent(val value: String) {
    AdFail("AdFail"),
    Preview("Preview"),
    Export("Export"),
    Toolbar("Toolbar"),
    SettingsPro("SettingsPro"),
    Tutorial("Tutorial")
}
