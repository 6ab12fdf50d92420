// Declaration-only stand-in for an R8-renamed library class that a merged constructor builds, so merged code compiles.
package z1

class f_2(val kind: Int)
