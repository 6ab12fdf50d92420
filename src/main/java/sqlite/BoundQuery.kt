package sqlite

import androidx.room.RoomSQLiteQuery

/** Room's query with bind arguments: obtain(count, sql) takes one from Room's pool. */
object BoundQuery {
    @JvmStatic
    fun obtain(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
