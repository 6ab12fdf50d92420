// Declaration-only stand-in for a Glide internal (a data opener of a model loader) so merged code compiles.
package modelloading

interface SourceOpener
