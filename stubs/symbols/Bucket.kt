// Declaration-only stand-in for a Jackson core internal (CharsToNameCanonicalizer.Bucket) so merged code compiles.
package symbols

class Bucket
