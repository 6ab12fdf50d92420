// Declaration-only stand-in for androidx ResourcesCompat's TypedValue cache (res.TypedValues) so merged code compiles.
package res

object TypedValues {
    @JvmField
    val cache: ThreadLocal<Any?>? = null
}
