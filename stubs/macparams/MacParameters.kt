// Declaration-only stand-in for Tink's HmacParameters (macparams.MacParameters) so merged code compiles.
package macparams

interface MacParameters
