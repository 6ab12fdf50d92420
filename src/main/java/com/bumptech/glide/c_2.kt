package com.bumptech.glide

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** R8's name for Room's DBUtil as the DAOs call it. */
object c_2 {
    /** Runs the query on the database and returns its cursor (not copied, no cancellation). */
    @JvmStatic
    fun f(database: RoomDatabase, query: SupportSQLiteQuery): Cursor =
        androidx.room.util.query(database, query, false, null)
}
