// Declaration-only stand-in for Glide's ModelLoader (merged name app.loaders.Loader) so merged library code compiles.
package app.loaders

interface Loader
