// Declaration-only stand-in for an R8-renamed OneSignal internal (com.onesignal.common.modeling.t_2 = SingletonModelStore) so merged code compiles.
package com.onesignal.common.modeling

open class t_2<T : Model>(store: q_2)
