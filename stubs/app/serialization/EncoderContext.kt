// Declaration-only stand-in for Firebase encoders ObjectEncoderContext (app.serialization.EncoderContext) so merged code compiles.
package app.serialization

interface EncoderContext
