// Declaration-only stand-in for a merged library's point holder (geometry.Position) so merged code compiles.
package geometry

class Position
