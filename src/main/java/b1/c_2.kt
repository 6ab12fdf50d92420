package b1

/** R8's name for SupportSQLiteOpenHelper.Configuration. */
typealias c_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
