// Declaration-only stand-in for a Glide internal (MultiModelLoaderFactory) so merged code compiles.
package modelloading

class LoaderRegistry
