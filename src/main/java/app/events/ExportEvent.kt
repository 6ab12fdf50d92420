package app.events

import com.ai.enhance.utils.enums.PermissionType

/**
 * The answer to a storage permission request (type ACCESS when granted, DENIED, or OPEN_SETTING when
 * only the system settings can grant it now), or, with isSuccess, a finished export.
 */
data class ExportEvent(
    val type: PermissionType? = null,
    val granted: Boolean = false,
    val isSuccess: Boolean = false
) {
    val permissionType: PermissionType?
        get() = type
}
