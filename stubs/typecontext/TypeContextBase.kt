// Declaration-only stand-in for a kotlin-reflect internal (AbstractReceiverValue) so merged code compiles.
package typecontext

import types.KotlinType

abstract class TypeContextBase(val type: KotlinType)
