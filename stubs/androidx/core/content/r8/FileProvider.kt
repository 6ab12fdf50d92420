// Declaration-only stand-in for androidx.core's FileProvider as R8 renamed its members (c = getPathStrategy, whose roots and authority the merged code reads); the real class keeps its own name and package so merged code compiles.
package androidx.core.content.r8

import android.content.Context
import java.io.File

class FileProvider private constructor() {
    interface PathStrategy {
        val roots: Map<String, File>
        val authority: String
    }

    companion object {
        @JvmStatic
        fun c(context: Context, authority: String, resourceId: Int): PathStrategy =
            throw UnsupportedOperationException("declaration-only stand-in")
    }
}
