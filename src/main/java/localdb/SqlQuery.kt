package localdb

/** R8's name for Room's pooled query with bind arguments (RoomSQLiteQuery). */
typealias SqlQuery = androidx.room.RoomSQLiteQuery
