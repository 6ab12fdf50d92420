package app.events

import com.ai.enhance.utils.enums.PermissionType

/**
 * The answer to a storage permission request, posted by MainActivity: type ACCESS when granted,
 * OPEN_SETTING when the user chose "don't ask again" (only the app settings can grant it now),
 * DENIED otherwise. isSuccess marks a finished export; a permission answer leaves it false.
 */
class ExportEvent(val type: PermissionType, val granted: Boolean, val isSuccess: Boolean = false) {
    /** type, under the name the creating screen reads. */
    val permissionType: PermissionType
        get() = type
}
