package J0

/** The R8 name of androidx.navigation's NavDirections, as the draw screen's action implements it. */
typealias C_2 = androidx.navigation.NavDirections
