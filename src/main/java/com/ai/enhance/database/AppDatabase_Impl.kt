/*
 * Concrete database behind AppDatabase: it opens SQLite through the configured helper factory,
 * reports changes to the history and images tables, and lazily builds one shared instance of each
 * DAO using double-checked locking on itself. clearAllTables empties both tables, checkpoints the
 * write-ahead log and then compacts the file.
 */
package com.ai.enhance.database

import adapters.EntityAdapter
import callbacks.OpenHelperDelegate
import dao.DaoStatement
import app.tasks.DataAccessHolder
import app.tasks.HistoryDao
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import java.util.Collections

public class AppDatabase_Impl() : AppDatabase() {
  @Volatile
  @JvmField
  public var _historyDao: HistoryDao? = null

  @Volatile
  @JvmField
  public var _imageDao: DataAccessHolder? = null

  /**
   * Only these two tables are tracked; no shadow tables or views are mapped.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, MutableSet<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "history", "images")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper checks these two schema hashes against the ones stored in the database file
    // when it opens.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, OpenHelperDelegate(this, 1, 1), "65db11ae8066938ec7a3758b117ff682", "4562c0045ade095d17310475c10ee355")
    val context: Context = config.context
    // The open helper is created through the factory held by the configuration.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  /**
   * Each DAO class maps to an empty list, meaning neither needs a type converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val map = HashMap<Class<*>, List<Class<*>>>()
    map.put(HistoryDao::class.java, Collections.emptyList())
    map.put(DataAccessHolder::class.java, Collections.emptyList())
    return map
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread()
    // Both tables are emptied in one transaction; VACUUM runs only after it ends.
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `history`")
      _db.execSQL("DELETE FROM `images`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun historyDao(): HistoryDao {
    val current = _historyDao
    if (current != null) {
      return current
    }
    // The null check is repeated under the lock so two racing threads never create two DAOs.
    synchronized(this) {
      if (_historyDao == null) {
        _historyDao = HistoryDao(this, 0)
      }
      return _historyDao!!
    }
  }

  public override fun imageDao(): DataAccessHolder {
    val current = _imageDao
    if (current != null) {
      return current
    }
    synchronized(this) {
      if (_imageDao == null) {
        val dao = DataAccessHolder()
        dao.database = this
        dao.entityAdapter = EntityAdapter(dao, this, 8)
        dao.primaryStatement = DaoStatement(this, 0)
        dao.secondaryStatement = DaoStatement(this, 1)
        // Published only after every field is set, so the fast path never returns a half-wired
        // DAO.
        _imageDao = dao
      }
      return _imageDao!!
    }
  }
}
