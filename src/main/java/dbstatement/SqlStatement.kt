package dbstatement

/** R8's name for SupportSQLiteStatement. */
typealias SqlStatement = androidx.sqlite.db.SupportSQLiteStatement
