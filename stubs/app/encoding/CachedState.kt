// Declaration-only stand-in for an ML Kit firelog logger internal (the cached logger instance, app.encoding.CachedState) so merged code compiles.
package app.encoding

class CachedState
