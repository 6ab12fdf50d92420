// Declaration-only stand-in for Firebase encoders ObjectEncoderContext (encoding.EncoderContext) so merged code compiles.
package encoding

interface EncoderContext
