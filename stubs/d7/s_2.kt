// Declaration-only stand-in for an R8-renamed Cronet internal (d7.s_2 = a request: a = url, b = priority) so merged code compiles.
package d7

class s_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: Any? = null
}
