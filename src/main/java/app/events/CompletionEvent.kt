package app.events

/** Posted when the creating screen has finished and saved a result; message is shown to the user. */
class CompletionEvent(val message: String?)
