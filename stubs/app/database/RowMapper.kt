// Declaration-only stand-in for Firestore's row Function (app.database.RowMapper) so merged code compiles.
package app.database

interface RowMapper {
    fun apply(value: Any?): Any?
}
