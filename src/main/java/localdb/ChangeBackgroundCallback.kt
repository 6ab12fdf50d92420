package localdb

/**
 * R8's name for the database a DAO works on (Room's RoomDatabase: transactions, compileStatement,
 * query).
 */
typealias ChangeBackgroundCallback = androidx.room.RoomDatabase
