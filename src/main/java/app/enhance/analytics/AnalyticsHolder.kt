package app.enhance.analytics

/**
 * The analytics holder that App exposes as eventHolder. The app's code reads it (the AppLovin
 * start-up callback, app.services.ServiceInitializer) but calls nothing on it.
 */
class AnalyticsHolder
