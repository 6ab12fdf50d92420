package events

/** Posted when a server process starts (true) or reaches its end, with or without a result (false). */
data class LoadingStateEvent(val isLoading: Boolean)
