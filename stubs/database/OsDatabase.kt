// Declaration-only stand-in for a Jackson core internal (SerializedString, database.OsDatabase) so merged code compiles.
package database

class OsDatabase
