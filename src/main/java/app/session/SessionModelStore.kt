/*
 * Builds a store of session models by passing SessionModelFactory, the name "session" and the
 * preference store to q_2, wrapped in t_2.
 */
package app.session

import com.onesignal.common.modeling.q_2
import com.onesignal.common.modeling.t_2
import preferences.PreferenceStore

class SessionModelStore(
    prefs: PreferenceStore,
) : t_2<SessionModel>(
    q_2(SessionModelFactory, "session", prefs)
)
