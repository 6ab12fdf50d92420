// Declaration-only stand-in for a kotlin-reflect internal (ImplicitContextReceiver) so merged code compiles.
package typecontext

interface ImplicitContext
