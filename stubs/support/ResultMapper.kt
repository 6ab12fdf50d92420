// Declaration-only stand-in for a library result function (support.ResultMapper) so merged code compiles.
package support

interface ResultMapper {
    fun apply(input: Any?): Any?
}
