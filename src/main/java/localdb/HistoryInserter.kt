package localdb

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's insertion adapter as the DAO dispatcher uses it: it acquires the shared statement, binds
 * one entity with insert(statement, entity), runs it and releases the statement itself.
 */
abstract class HistoryInserter<T>(database: RoomDatabase) : EntityInsertionAdapter<T>(database) {

    /** Binds the entity's columns to the statement; the caller executes it. */
    fun insert(statement: SupportSQLiteStatement, entity: T) {
        bind(statement, entity)
    }
}
