// Declaration-only stand-in for a kotlin-reflect internal (ReceiverValue) so merged code compiles.
package typecontext

import types.KotlinType

interface TypeHolder {
    val type: KotlinType
}
