// Declaration-only stand-in for Glide's MultiModelLoaderFactory (merged name app.loaders.MultipartPart) so merged library code compiles.
package app.loaders

interface MultipartPart
