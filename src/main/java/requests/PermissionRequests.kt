package requests

typealias PermissionRequests = androidx.core.app.ActivityCompat
