// Declaration-only stand-in for ComponentActivity's onBackPressed fallback runnable (R8-renamed d_2) so merged code compiles.
package androidx.activity

class d_2(val activity: Any?, val kind: Int) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
