package callbacks

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema of AppDatabase (version 1): tables history and images plus Room's master table with
 * the identity hash that RoomOpenHelper checks on each open. kind 1 is this database's delegate.
 */
class OpenHelperDelegate(@JvmField val database: RoomDatabase, version: Int, @JvmField val kind: Int) :
    RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(CREATE_HISTORY)
        db.execSQL(CREATE_IMAGES)
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65db11ae8066938ec7a3758b117ff682')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `history`")
        db.execSQL("DROP TABLE IF EXISTS `images`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    /**
     * What Room's generated delegate does inside the database class: keep the open connection and
     * start the invalidation tracker. Both members are protected in RoomDatabase.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        val field = RoomDatabase::class.java.getDeclaredField("mDatabase")
        field.isAccessible = true
        field.set(database, db)
        val init = RoomDatabase::class.java.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase::class.java)
        init.isAccessible = true
        init.invoke(database, db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (table in arrayOf("history", "images")) {
            if (TableInfo.read(db, table).columns.isEmpty()) {
                return RoomOpenHelper.ValidationResult(false, "$table table is missing")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        const val CREATE_HISTORY = "CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `images` TEXT, `type` TEXT, `thumb_image` TEXT, `created_date` INTEGER)"
        const val CREATE_IMAGES = "CREATE TABLE IF NOT EXISTS `images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `image_unique_id` TEXT NOT NULL, `path_old` TEXT, `path_new` TEXT, `width` INTEGER, `height` INTEGER, `created_date` INTEGER)"
    }
}
