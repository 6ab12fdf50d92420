package app.export.result

import app.ui.base.BaseViewModel

/** The remove-object result page's view model; the page keeps its state in its views. */
class RemoveObjectResultViewModel : BaseViewModel()
