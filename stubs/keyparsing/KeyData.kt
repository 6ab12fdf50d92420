// Declaration-only stand-in for Tink's Serialization (keyparsing.KeyData) so merged code compiles.
package keyparsing

interface KeyData
