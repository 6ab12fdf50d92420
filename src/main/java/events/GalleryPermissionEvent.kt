package events

import com.ai.enhance.utils.enums.PermissionType

/** The answer to a storage permission request (see app.events.ExportEvent for the types). */
class GalleryPermissionEvent(val type: PermissionType)
