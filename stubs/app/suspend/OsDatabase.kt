// Declaration-only stand-in for a value held across a merged library's suspension (app.suspend.OsDatabase) so merged code compiles.
package app.suspend

class OsDatabase
