/*
 * Holds one settings row's label, its setting type and whether tapping it opens another page.
 */
package com.ai.enhance.models.adapterModel

import com.ai.enhance.utils.enums.SettingType

data class SettingsItem(var text: String, var isNextPageActive: Boolean, var type: SettingType)
