/*
 * Builds the insert statement and binds one entity's fields for either the history or the images
 * table, with the table fixed by kind when the adapter is made. createQuery gives the SQL, and
 * bind fills its placeholders by position through two helpers that bind SQL NULL for a null value.
 */
package adapters

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.ai.enhance.models.dbEntity.History
import com.ai.enhance.models.dbEntity.Images
import com.google.gson.Gson
import localdb.HistoryInserter

/**
 * The DAOs' insertion adapters, merged by R8: kind 0 inserts a History row (its image groups as
 * JSON text), kind 8 an Images row. A null or 0 id lets SQLite pick the next one.
 */
class EntityAdapter(@JvmField val owner: Any?, database: RoomDatabase, @JvmField val kind: Int) :
    HistoryInserter<Any?>(database) {

    override fun createQuery(): String = when (kind) {
        // The placeholder positions must match the indexes used in bind, with id first and
        // created_date fifth. Under OR ABORT, a constraint conflict such as a duplicate id fails
        // the insert.
        HISTORY -> "INSERT OR ABORT INTO `history` (`id`,`images`,`type`,`thumb_image`,`created_date`) VALUES (nullif(?, 0),?,?,?,?)"
        else -> "INSERT OR ABORT INTO `images` (`id`,`image_unique_id`,`path_old`,`path_new`,`width`,`height`,`created_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            HISTORY -> {
                // A mismatched entity, such as an Images row given to a history adapter, throws
                // ClassCastException here.
                val history = entity as History
                bindLong(statement, 1, history.id)
                // A null list binds NULL rather than Gson's text for null.
                bindString(statement, 2, history.images?.let { Gson().toJson(it) })
                bindString(statement, 3, history.type)
                bindString(statement, 4, history.thumbImage)
                bindLong(statement, 5, history.createdDate)
            }
            else -> {
                val image = entity as Images
                bindLong(statement, 1, image.id)
                // This is bound without the null helper, so the unique id always gets a value.
                statement.bindString(2, image.imageUniqueId)
                bindString(statement, 3, image.pathOld)
                bindString(statement, 4, image.pathNew)
                // The Int sizes widen to Long, and a null one binds NULL.
                bindLong(statement, 5, image.width?.toLong())
                bindLong(statement, 6, image.height?.toLong())
                bindLong(statement, 7, image.createdDate)
            }
        }
    }

    private fun bindLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    private fun bindString(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    companion object {
        const val HISTORY = 0
        const val IMAGES = 8
    }
}
