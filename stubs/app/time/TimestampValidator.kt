// Declaration-only stand-in for Firebase Timestamp's range check (app.time.TimestampValidator) so merged code compiles.
package app.time

object TimestampValidator {
    @JvmStatic
    fun validate(seconds: Long, nanoseconds: Int) {
    }
}
