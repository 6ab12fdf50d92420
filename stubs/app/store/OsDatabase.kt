// Declaration-only stand-in for a OneSignal internal (OSDatabase) so merged code compiles.
package app.store

import android.content.ContentValues
import android.content.Context
import app.database.QueryCursor
import app.database.WritableDatabase
import com.onesignal.session.internal.outcomes.impl.H_2

/**
 * Every operation here throws UnsupportedOperationException, whereas OneSignal's OSDatabase runs
 * each one against its SQLite database.
 */
class OsDatabase(tableProvider: H_2, context: Context) : WritableDatabase {
    override fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues?) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }

    override fun insert(table: String, nullColumnHack: String?, values: ContentValues?) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }

    override fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int = throw UnsupportedOperationException("declaration-only stand-in")

    override fun delete(table: String, whereClause: String?, whereArgs: Array<String>?) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }

    override fun query(
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?,
        block: (QueryCursor) -> Unit,
    ) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }
}
