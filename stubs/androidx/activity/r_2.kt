// Declaration-only stand-in for ComponentActivity's back-invoker registration runnable (R8-renamed r_2) so merged code compiles.
package androidx.activity

class r_2(val activity: ComponentActivity, val kind: Int, val dispatcher: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
