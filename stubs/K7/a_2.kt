// Declaration-only stand-in for an R8-renamed Gson internal (K7.a_2 = JsonReader: b = lenient, K0() = peek) so merged code compiles.
package K7

class a_2(val reader: Any?) {
    @JvmField
    var b: Boolean = true

    fun K0(): Int = 0
}
