// Declaration-only stand-in for an R8-renamed Gson internal (ReflectionHelper.RecordHelper / sealed-class method cache) so merged code compiles.
package com.google.firebase.messaging

import java.lang.reflect.Method

class s_2(isSealed: Method?, getPermittedSubclasses: Method?, isRecord: Method?, getRecordComponents: Method?)
