package events

/**
 * "Go on from this page": posted on [EventBusHolder] by an onboarding page with its own position
 * (the pages name it PositionEvent, StepEvent or ScreenEvent); the onboarding screen then shows the
 * page after it.
 */
data class OnBoardingStepEvent(val position: Int)
