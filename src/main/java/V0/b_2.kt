package V0

/** R8's name for Room's DatabaseConfiguration. */
typealias b_2 = androidx.room.DatabaseConfiguration
