package app.events

/** Whether storage access is granted now, posted by MainActivity after each storage request. */
class PermissionResultB(val hasPermission: Boolean?)
