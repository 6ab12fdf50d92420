// Declaration-only stand-in for Tink's HmacKey builder marker (macs.BuilderMarker) so merged code compiles.
package macs

class BuilderMarker
