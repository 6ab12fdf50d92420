// Declaration-only stand-in for Firebase Sessions' SessionEvents (app.sessions.SessionEvents) so merged code compiles.
package app.sessions

object SessionEvents {
    @JvmField
    val SESSION_EVENT_ENCODER: Encoder = object : Encoder {
        override fun encode(value: Any?): String = throw UnsupportedOperationException("declaration-only stand-in")
    }

    interface Encoder {
        fun encode(value: Any?): String
    }
}
