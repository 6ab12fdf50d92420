package V0

/** R8's name for Room's RoomOpenHelper. */
typealias y_2 = androidx.room.RoomOpenHelper
