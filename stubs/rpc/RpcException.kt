// Declaration-only stand-in for gRPC's StatusException (rpc.RpcException) so merged code compiles.
package rpc

class RpcException(@JvmField val status: Any?) : Exception()
