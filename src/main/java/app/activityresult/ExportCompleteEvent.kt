package app.activityresult

/** Posted when the onboarding video page has finished: the index of the page it showed. */
class ExportCompleteEvent(val index: Int)
