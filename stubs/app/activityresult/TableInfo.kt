// Declaration-only stand-in for a Jackson core internal (CharsToNameCanonicalizer.TableInfo) so merged code compiles.
package app.activityresult

import symbols.Bucket

class TableInfo(symbols: Array<String?>, buckets: Array<Bucket?>)
