package dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The images DAO's shared delete statements, merged by R8: kind 0 deletes one image by its unique
 * id, kind 1 deletes them all. Nothing in the app runs them yet.
 */
class DaoStatement(database: RoomDatabase, @JvmField val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM images WHERE image_unique_id = ?"
        else -> "DELETE FROM images"
    }
}
