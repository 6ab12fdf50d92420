// Declaration-only stand-in for a Jackson core internal (CharsToNameCanonicalizer.TableInfo, app.activityresult.DefaultInitializer) so merged code compiles.
package app.activityresult

import symbols.Bucket

class DefaultInitializer(symbols: Array<String?>, buckets: Array<Bucket?>)
