// Declaration-only stand-in for OpenCV's Point as the document scanner uses it (geometry.CornerPoint) so merged code compiles.
package geometry

interface CornerPoint
