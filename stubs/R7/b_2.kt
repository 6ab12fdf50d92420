// Declaration-only stand-in for an R8-renamed library class that a merged constructor builds, so merged code compiles.
package R7

class b_2(val captured: Any?, val kind: Int)
