package V0

/** R8's name for Room's RoomDatabase. */
typealias v_2 = androidx.room.RoomDatabase
