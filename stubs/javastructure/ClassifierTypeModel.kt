// Declaration-only stand-in for kotlin-reflect's JavaClassifierType (javastructure.ClassifierTypeModel) so merged code compiles.
package javastructure

interface ClassifierTypeModel
