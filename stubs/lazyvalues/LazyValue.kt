// Declaration-only stand-in for kotlin-reflect's lazy type qualifiers (lazyvalues.LazyValue) so merged code compiles.
package lazyvalues

interface LazyValue
