package app.navigation.actions

import app.ui.base.BaseViewModel

/** The main tabs' view model: only the base streams. */
class PagesViewModel : BaseViewModel()
