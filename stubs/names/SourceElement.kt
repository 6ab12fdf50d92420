// Declaration-only stand-in for a kotlin-reflect internal (SourceElement) so merged code compiles.
package names

interface SourceElement
