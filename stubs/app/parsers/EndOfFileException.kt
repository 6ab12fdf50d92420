// Declaration-only stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (app.parsers.EndOfFileException) so merged library code compiles.
package app.parsers

import java.io.IOException

open class EndOfFileException : IOException()
