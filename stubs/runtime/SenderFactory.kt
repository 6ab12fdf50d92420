// Declaration-only stand-in for datatransport TransportFactory (runtime.SenderFactory) so merged code compiles.
package runtime

interface SenderFactory
