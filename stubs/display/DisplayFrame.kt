// Declaration-only stand-in for a Firebase measurement internal (a display/clock component) so merged code compiles.
package display

interface DisplayFrame
