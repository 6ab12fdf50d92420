/*
 * Contract for moving through rows with moveToFirst and then moveToNext, where each value type has
 * a primitive getter and a boxed getOpt variant that may return null.
 */
package app.database;

import org.jetbrains.annotations.NotNull;

/**
 * Query result rows, read by column name.
 */
public interface QueryCursor {
    int getCount();

    boolean moveToFirst();

    boolean moveToNext();

    @NotNull
    String getString(@NotNull String column);

    /**
     * Unlike getString, this variant is not marked NotNull.
     */
    String getOptString(@NotNull String column);

    int getInt(@NotNull String column);

    Integer getOptInt(@NotNull String column);

    float getFloat(@NotNull String column);

    Float getOptFloat(@NotNull String column);

    long getLong(@NotNull String column);

    Long getOptLong(@NotNull String column);
}
