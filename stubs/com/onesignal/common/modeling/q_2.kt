// Declaration-only stand-in for an R8-renamed OneSignal internal (com.onesignal.common.modeling.q_2 = persisted model store) so merged code compiles.
package com.onesignal.common.modeling

import preferences.PreferenceStore

class q_2(factory: () -> Model, name: String, prefs: PreferenceStore)
