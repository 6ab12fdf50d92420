package com.ai.enhance.database

import app.tasks.DataAccessHolder
import app.tasks.HistoryDao
import V0.v_2

/**
 * Declares both DAO accessors; AppDatabase_Impl supplies cached instances of each.
 */
abstract class AppDatabase : v_2() {
    abstract fun historyDao(): HistoryDao
    abstract fun imageDao(): DataAccessHolder
}
