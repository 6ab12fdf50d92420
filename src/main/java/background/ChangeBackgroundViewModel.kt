package background

import app.ui.base.BaseViewModel

/** The change-background screen's view model: the base streams are all it uses. */
class ChangeBackgroundViewModel : BaseViewModel()
