// Declaration-only stand-in for the Facebook SDK's SessionInfo (tracking.SessionRecord) so merged code compiles.
package tracking

class SessionRecord(sessionStartTime: Long?, lastEventTime: Long?) {
    @JvmField var lastEventTime: Long? = lastEventTime
    @JvmField var interruptionCount: Int = 0

    fun save(): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
