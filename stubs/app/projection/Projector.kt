// Declaration-only stand-in for kotlin-reflect's RawProjectionComputer (app.projection.Projector) so merged code compiles.
package app.projection

class Projector
