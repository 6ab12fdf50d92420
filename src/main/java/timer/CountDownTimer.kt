package timer

/** The repeating timer (action, period in ms), under the name the subscription sheet uses. */
typealias CountDownTimer = app.ui.timer.RepeatingTimer
