// Declaration-only stand-in for a merged library interface named app.converters.ArrayConverter (no member is used here) so merged library code compiles.
package app.converters

interface ArrayConverter
