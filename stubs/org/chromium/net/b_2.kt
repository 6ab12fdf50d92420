// Declaration-only stand-in for an R8-renamed Cronet class that a merged constructor builds, so merged code compiles.
package org.chromium.net

class b_2(val kind: Any?, val flags: Int)
