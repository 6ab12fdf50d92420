// Declaration-only stand-in for kotlin-reflect's JavaTypeResolver (app.typeresolve.TypeResolver) so merged code compiles.
package app.typeresolve

import app.erasure.BoundEraser
import app.projection.Projector

class TypeResolver {
    @JvmField var context: Any? = null
    @JvmField var typeParameterResolver: Any? = null
    @JvmField var projector: Projector? = null
    @JvmField var eraser: BoundEraser? = null
}
