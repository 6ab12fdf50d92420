// Declaration-only stand-in for an R8-renamed Gson internal (E7.o_2 = ObjectConstructor: G() = construct) so merged code compiles.
package E7

interface o_2 {
    fun G(): Any?
}
