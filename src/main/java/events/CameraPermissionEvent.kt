package events

import com.ai.enhance.utils.enums.PermissionType

/** The answer to the camera permission request (request code 200). */
class CameraPermissionEvent(val type: PermissionType)
