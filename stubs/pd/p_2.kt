// Declaration-only stand-in for an R8-renamed Retrofit internal (pd.p_2 = Converter: b() = convert) so merged code compiles.
package pd

interface p_2 {
    fun b(convert: Any?): Any?
}
