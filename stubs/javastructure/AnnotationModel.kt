// Declaration-only stand-in for kotlin-reflect's JavaAnnotation (javastructure.AnnotationModel) so merged code compiles.
package javastructure

interface AnnotationModel
