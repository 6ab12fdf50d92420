// Declaration-only stand-in for fragment's FragmentManager (R8-renamed h0_2, n = its listeners) so merged code compiles.
package androidx.fragment.app

class h0_2 {
    @JvmField val n: List<Any?> = emptyList()
}
