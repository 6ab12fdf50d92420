package app.home

import app.ui.base.BaseViewModel

/**
 * The home list's view model. Each entry of home_items_resources is an array: the ProcessType name
 * at 0, then the title, description, before image, after image and the change-background
 * thumbnails array (or 0) at these indexes.
 */
class HomeViewModel : BaseViewModel() {
    val titleIndex = 1
    val descriptionIndex = 2
    val beforeImageIndex = 3
    val afterImageIndex = 4
    val loopImagesIndex = 5
}
