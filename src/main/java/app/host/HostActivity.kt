package app.host

/** The activity that hosts fragment pages, as the pager adapters name it. */
typealias HostActivity = androidx.fragment.app.FragmentActivity
