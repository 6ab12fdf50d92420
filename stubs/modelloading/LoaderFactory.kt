// Declaration-only stand-in for a Glide internal (ModelLoaderFactory) so merged code compiles.
package modelloading

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}
