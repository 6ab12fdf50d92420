/*
 * Room database contract exposing an accessor for each of its two DAOs.
 */
package com.ai.enhance.database

import app.tasks.DataAccessHolder
import app.tasks.HistoryDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
    abstract fun imageDao(): DataAccessHolder
}
