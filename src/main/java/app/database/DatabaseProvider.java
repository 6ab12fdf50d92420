/*
 * Interface from which callers get a non-null WritableDatabase through getOs.
 */
package app.database;

import org.jetbrains.annotations.NotNull;

public interface DatabaseProvider {

    @NotNull
    WritableDatabase getOs();
}
