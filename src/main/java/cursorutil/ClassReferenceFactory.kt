package cursorutil

import android.database.Cursor

/** R8's merged holder of Room's cursor helpers; the DAO reads column indexes through it. */
object ClassReferenceFactory {
    /** The column's index; throws IllegalArgumentException naming the column when it is absent. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
