// Declaration-only stand-in for a kotlin-reflect internal (BuiltInsPackageFragment) so merged code compiles.
package providers

interface BuiltinsProvider
