package app.media

/** The raw-video player, under the name the first onboarding paywall page imports. */
typealias VideoUtils = app.util.VideoUtils
