package checks

typealias PermissionChecks = androidx.core.content.ContextCompat
