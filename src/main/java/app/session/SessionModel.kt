/*
 * Gives typed session properties over the Model's name-keyed property storage. Each getter reads
 * one name from the companion. Every getter except sessionId also passes a function object for
 * that property's default: the current time for startTime, zero for both durations, and true for
 * isValid.
 */
package app.session

import com.onesignal.common.modeling.Model

class SessionModel : Model() {
    var sessionId: String
        get() = getStringProperty(SESSION_ID)
        set(value) {
            setStringProperty(SESSION_ID, value)
        }

    var startTime: Long
        get() = getLongProperty(START_TIME, CurrentTimeMillis)
        set(value) {
            setLongProperty(START_TIME, value)
        }

    var activeDuration: Long
        get() = getLongProperty(ACTIVE_DURATION, DefaultActiveDuration)
        set(value) {
            setLongProperty(ACTIVE_DURATION, value)
        }

    var focusTime: Long
        get() = getLongProperty(FOCUS_TIME, DefaultFocusTime)
        set(value) {
            setLongProperty(FOCUS_TIME, value)
        }

    var isValid: Boolean
        get() = getBooleanProperty(IS_VALID, DefaultValid)
        set(value) {
            setBooleanProperty(IS_VALID, value)
        }

    /**
     * These strings are the stored property names; renaming one stops existing stored values from
     * being read under the new name.
     */
    companion object {
        internal const val SESSION_ID = "sessionId"
        internal const val START_TIME = "startTime"
        internal const val ACTIVE_DURATION = "activeDuration"
        internal const val FOCUS_TIME = "focusTime"
        internal const val IS_VALID = "isValid"
    }
}
