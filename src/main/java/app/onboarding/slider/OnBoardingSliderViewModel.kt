package app.onboarding.slider

import app.ui.base.BaseViewModel
import binder.HomeItemBinder

/** The slider page's model: the state of its before/after split view, set up as the home cards do. */
class OnBoardingSliderViewModel : BaseViewModel() {
    val splitImageState = HomeItemBinder().apply {
        setUp()
        prepare()
    }
}
