// Declaration-only stand-in for Glide's ModelLoaderFactory (merged name app.loaders.LoaderFactory) so merged library code compiles.
package app.loaders

interface LoaderFactory {
    fun build(factory: MultipartPart): Loader
}
