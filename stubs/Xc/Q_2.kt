// Declaration-only stand-in for an R8-renamed okhttp internal (Xc.Q_2 = ResponseBody.BomAwareReader) so merged code compiles.
package Xc

class Q_2(val source: Any?, val charset: Any?)
