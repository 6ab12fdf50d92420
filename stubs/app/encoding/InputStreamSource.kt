// Okio's InputStream.source() under an R8 name (app.encoding.source): forwards to the served okio function.
package app.encoding

import java.io.InputStream
import okio.Source
import okio.source as okioSource

fun InputStream.source(): Source = this.okioSource()
