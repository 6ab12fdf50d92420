package app.events

/** The result of the photos permission request: true when granted, false when denied. */
data class PhotosPermissionResult(val hasPermission: Boolean?)
