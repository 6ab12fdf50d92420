// Declaration-only stand-in for a kotlin-reflect internal (DeclarationDescriptor) so merged code compiles.
package descriptors

interface DeclarationDescriptor
