package app.onboarding.video

import app.ui.base.BaseViewModel

/** The video page's model: the page keeps its state in its views. */
class VideoViewModel : BaseViewModel()
