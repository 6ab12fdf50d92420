package J0

/** The R8 package of androidx.navigation's NavDirections (an action id and its arguments). */
typealias NavDirections = androidx.navigation.NavDirections
