// Declaration-only stand-in for a kotlin-reflect internal (ClassDescriptorBase) so merged code compiles.
package impl

import descriptors.ClassDescriptor

abstract class ClassDescriptorBase : ClassDescriptor
