package app.encoding

/** The purchase logger, under the name the second onboarding paywall page imports. */
typealias EventLogger = app.common.AnalyticsLogger
