// Declaration-only stand-in for Firebase encoders ObjectEncoderContext (encoders.EncoderContext) so merged code compiles.
package encoders

interface EncoderContext
