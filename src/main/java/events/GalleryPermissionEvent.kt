package events

import com.ai.enhance.utils.enums.PermissionType

/** The result of the photos permission request for the photos tab. */
data class GalleryPermissionEvent(val type: PermissionType)
