// Declaration-only stand-in for a kotlin-reflect internal (an empty resolver list, lists.EmptyList) so merged code compiles.
package lists

class EmptyList
