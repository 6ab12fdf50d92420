// Declaration-only stand-in for a library value holder (holders.ValueHolder) so merged code compiles.
package holders

class ValueHolder(@JvmField val value: Any?, @JvmField val kind: Int)
