/*
 * Contract for writing to and querying named tables, using ContentValues for row data and where
 * clauses with separate argument arrays.
 */
package app.database;

import android.content.ContentValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface WritableDatabase {

    /**
     * Has the same signature as insert, and neither method returns a row id.
     */
    void insertOrThrow(@NotNull String table, String nullColumnHack, ContentValues values);

    void insert(@NotNull String table, String nullColumnHack, ContentValues values);

    /**
     * The only write method here that returns a result, an int.
     */
    int update(@NotNull String table, @NotNull ContentValues values, String whereClause, String[] whereArgs);

    void delete(@NotNull String table, String whereClause, String[] whereArgs);

    /**
     * Results are not returned, because the cursor is handed to block, so every read must happen
     * inside that function.
     */
    void query(
            @NotNull String table,
            String[] columns,
            String selection,
            String[] selectionArgs,
            String groupBy,
            String having,
            String orderBy,
            String limit,
            @NotNull Function1<? super QueryCursor, Unit> block
    );
}
