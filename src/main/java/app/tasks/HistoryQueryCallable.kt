package app.tasks

import android.database.Cursor
import com.ai.enhance.models.dbEntity.History
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Runs a query on the history table and maps its rows to History: kind 0 returns every row as a
 * list, kind 1 only the first row (null when there is none). The query is released when this
 * callable is finalized, so a stream built on it can run it again.
 */
class HistoryQueryCallable(
    @JvmField val dao: HistoryDao,
    @JvmField val query: RoomSQLiteQuery,
    @JvmField val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        val cursor: Cursor = androidx.room.util.query(dao.database as RoomDatabase, query, false, null)
        try {
            val id = getColumnIndexOrThrow(cursor, "id")
            val images = getColumnIndexOrThrow(cursor, "images")
            val type = getColumnIndexOrThrow(cursor, "type")
            val thumbImage = getColumnIndexOrThrow(cursor, "thumb_image")
            val createdDate = getColumnIndexOrThrow(cursor, "created_date")
            val list = ArrayList<History>(cursor.count)
            while (cursor.moveToNext()) {
                // The image groups are stored as JSON text, e.g. [["id1","id2"],["id3"]].
                val groups: ArrayList<ArrayList<String>>? = if (cursor.isNull(images)) null
                else Gson().fromJson(cursor.getString(images), GROUPS)
                list.add(
                    History(
                        if (cursor.isNull(id)) null else cursor.getLong(id),
                        groups,
                        if (cursor.isNull(type)) null else cursor.getString(type),
                        if (cursor.isNull(thumbImage)) null else cursor.getString(thumbImage),
                        if (cursor.isNull(createdDate)) null else cursor.getLong(createdDate)
                    )
                )
                if (kind == SINGLE) break
            }
            return if (kind == SINGLE) list.firstOrNull() else list
        } finally {
            cursor.close()
        }
    }

    @Throws(Throwable::class)
    protected fun finalize() {
        query.release()
    }

    companion object {
        const val ALL = 0
        const val SINGLE = 1
        private val GROUPS = object : TypeToken<ArrayList<ArrayList<String>>>() {}.type
    }
}
