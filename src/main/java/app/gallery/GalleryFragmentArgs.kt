package app.gallery

import com.ai.enhance.utils.enums.ProcessType

/**
 * Holds only the ProcessType. Equality and copy come from the data class.
 */
data class GalleryFragmentArgs(val processType: ProcessType)
