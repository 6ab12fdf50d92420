// Declaration-only stand-in for an ML Kit firelog logger internal (a transport supplier) so merged code compiles.
package shared

class TransportSupplier(factory: runtime.SenderFactory, kind: Int)
