package compat

/** The R8 name of AndroidX's ContextCompat. */
typealias ColorCompat = androidx.core.content.ContextCompat
