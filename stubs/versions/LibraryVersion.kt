// Declaration-only stand-in for Firebase's LibraryVersion so merged code compiles.
package versions

class LibraryVersion
