package b1

/** R8's name for SupportSQLiteOpenHelper. */
typealias e_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
