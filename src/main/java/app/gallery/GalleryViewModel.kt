package app.gallery

import app.ui.base.BaseViewModel

/** The gallery screen's view model; the screen uses only the base streams. */
class GalleryViewModel : BaseViewModel()
