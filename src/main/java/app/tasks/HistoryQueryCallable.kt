package app.tasks

import android.database.Cursor
import com.ai.enhance.models.dbEntity.History
import com.bumptech.glide.c_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cursorutil.ClassReferenceFactory
import localdb.ChangeBackgroundCallback
import localdb.SqlQuery
import java.util.concurrent.Callable

/**
 * Runs a query on the history table and maps its rows to History: kind 0 returns every row as a
 * list, kind 1 only the first row (null when there is none). The query is released when this
 * callable is finalized, so a stream built on it can run it again.
 */
class HistoryQueryCallable(
    @JvmField val dao: HistoryDao,
    @JvmField val query: SqlQuery,
    @JvmField val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        val cursor: Cursor = c_2.f(dao.database as ChangeBackgroundCallback, query)
        try {
            val id = ClassReferenceFactory.getColumnIndexOrThrow(cursor, "id")
            val images = ClassReferenceFactory.getColumnIndexOrThrow(cursor, "images")
            val type = ClassReferenceFactory.getColumnIndexOrThrow(cursor, "type")
            val thumbImage = ClassReferenceFactory.getColumnIndexOrThrow(cursor, "thumb_image")
            val createdDate = ClassReferenceFactory.getColumnIndexOrThrow(cursor, "created_date")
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
