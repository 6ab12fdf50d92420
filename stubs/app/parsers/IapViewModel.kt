// Declaration-only stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (merged name app.parsers.IapViewModel) so merged library code compiles.
package app.parsers

import java.io.IOException

open class IapViewModel : IOException()
