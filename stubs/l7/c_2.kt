// Declaration-only stand-in for an R8-renamed library class that a merged constructor takes, so merged code compiles.
package l7

class c_2
