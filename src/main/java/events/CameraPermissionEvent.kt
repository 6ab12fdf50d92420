package events

import com.ai.enhance.utils.enums.PermissionType

/** The result of the camera permission request for the photos tab. */
data class CameraPermissionEvent(val type: PermissionType)
