package timers

/** The repeating timer (action, period in ms), under the name the home list uses. */
typealias CountDownTimer = app.ui.timer.RepeatingTimer
