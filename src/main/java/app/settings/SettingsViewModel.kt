package app.settings

import app.ui.base.BaseViewModel

/**
 * The settings sheet's view model. Each settings_items entry is a typed array: the title at 0, the
 * next-page flag at [flagIndex] and the SettingType name at [typeIndex].
 */
class SettingsViewModel : BaseViewModel() {
    val flagIndex = 1
    val typeIndex = 2
}
