// Declaration-only stand-in for Tink's Key (keymodel.Key) so merged code compiles.
package keymodel

interface Key
