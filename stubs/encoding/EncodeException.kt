// Declaration-only stand-in for Firebase encoders EncodingException (encoding.EncodeException) so merged code compiles.
package encoding

class EncodeException(message: String?) : RuntimeException(message)
