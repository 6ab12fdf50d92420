// Declaration-only stand-in for Tink's KeyParser (keyparsing.KeyParser) so merged code compiles.
package keyparsing

import com.google.crypto.tink.Key

interface KeyParser {
    fun parseKey(data: KeyData): Key
}
