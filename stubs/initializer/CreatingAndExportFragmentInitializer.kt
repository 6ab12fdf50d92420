// Declaration-only stand-in for a Jackson core internal (DefaultPrettyPrinter's default root separator holder) so merged code compiles.
package initializer

object CreatingAndExportFragmentInitializer {
    @JvmField
    val defaultDatabase: database.OsDatabase? = null
}
