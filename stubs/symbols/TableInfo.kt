// Declaration-only stand-in for a Jackson core internal (CharsToNameCanonicalizer.TableInfo, symbols.TableInfo) so merged code compiles.
package symbols

class TableInfo(symbols: Array<String?>, buckets: Array<Bucket?>)
