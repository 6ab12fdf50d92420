// Declaration-only stand-in for an R8-renamed Okio internal (J6.FileMetadata = okio.FileMetadata) so merged code compiles.
package J6

class FileMetadata
