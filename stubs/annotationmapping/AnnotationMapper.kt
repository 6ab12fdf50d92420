// Declaration-only stand-in for kotlin-reflect's JavaAnnotationMapper (annotationmapping.AnnotationMapper) so merged code compiles.
package annotationmapping

object AnnotationMapper {
    @JvmStatic
    fun mapAnnotation(context: Any?, annotation: Any?, declarationLevel: Any?): Any? =
        throw UnsupportedOperationException("declaration-only stand-in")
}
