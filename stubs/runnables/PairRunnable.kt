// Declaration-only stand-in for a library runnable over two values (runnables.PairRunnable) so merged code compiles.
package runnables

class PairRunnable(val first: Any?, val second: Any?, val kind: Int) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
