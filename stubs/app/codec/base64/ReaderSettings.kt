// Declaration-only stand-in for Jackson ObjectCodec (app.codec.base64.ReaderSettings) so merged code compiles.
package app.codec.base64

class ReaderSettings
