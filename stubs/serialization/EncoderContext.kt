// Declaration-only stand-in for Firebase encoders ObjectEncoderContext (serialization.EncoderContext) so merged code compiles.
package serialization

interface EncoderContext
