// Declaration-only stand-in for gRPC's StatusRuntimeException (rpc.RpcRuntimeException) so merged code compiles.
package rpc

class RpcRuntimeException(@JvmField val status: Any?) : RuntimeException()
