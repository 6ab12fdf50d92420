// Declaration-only stand-in for kotlin-reflect's JavaClass (javastructure.ClassModel) so merged code compiles.
package javastructure

interface ClassModel
