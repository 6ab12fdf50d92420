// Declaration-only stand-in for a Glide internal (a model loader built from an opener) so merged code compiles.
package modelloading

class OpenerLoader(opener: SourceOpener, kind: Int) : Loader
