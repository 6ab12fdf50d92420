// Declaration-only stand-in for lifecycle-process's ProcessLifecycleOwner (R8-renamed M_2: a started count, b resumed count, c pause sent, d stop sent, f registry) so merged code compiles.
package androidx.lifecycle

class M_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Boolean = false
    @JvmField var d: Boolean = false
    lateinit var f: Registry

    interface Registry {
        fun e(event: Lifecycle.Event)
    }
}
