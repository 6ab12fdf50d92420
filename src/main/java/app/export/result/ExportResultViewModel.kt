package app.export.result

import app.ui.base.BaseViewModel
import binder.HomeItemBinder

/** The result page's view model: the state of its before/after split view. */
class ExportResultViewModel : BaseViewModel() {
    val source = HomeItemBinder().apply {
        setUp()
        prepare()
    }
}
