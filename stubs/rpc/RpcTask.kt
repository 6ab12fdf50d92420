// Declaration-only stand-in for a library task run on success (rpc.RpcTask) so merged code compiles.
package rpc

interface RpcTask {
    fun run()
}
