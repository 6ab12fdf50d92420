// Declaration-only stand-in for kotlin-reflect's ReflectJavaClass (reflection.MessageType) so merged code compiles.
package reflection

import names.StorageManager

interface MessageType {
    val klass: Class<*>

    fun fqName(): StorageManager?
}
