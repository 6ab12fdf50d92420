// Declaration-only stand-in for Google Mobile Ads' QueryInfo result (app.query.QueryResult) so merged code compiles.
package app.query

import android.os.Bundle

interface QueryResult {
    val requestJson: String?
    val extras: Bundle?
    val query: Any?
}
