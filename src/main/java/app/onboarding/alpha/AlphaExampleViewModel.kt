package app.onboarding.alpha

import app.ui.base.BaseViewModel

/** The alpha example page's model: the page keeps its state in its views. */
class AlphaExampleViewModel : BaseViewModel()
