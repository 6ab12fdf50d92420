package app.language

import app.ui.base.BaseViewModel

/**
 * The language sheet's view model. Each languages entry is a typed array: the language's own name
 * at 0 and its code at [valueIndex].
 */
class LanguageViewModel : BaseViewModel() {
    val valueIndex = 1
}
