// Declaration-only stand-in for a Glide internal (ModelLoader) so merged code compiles.
package modelloading

interface Loader
