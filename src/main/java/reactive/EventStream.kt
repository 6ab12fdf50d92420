package reactive

/** The stream of onboarding step events, as the event bus hands it out. */
typealias EventStream = io.reactivex.rxjava3.core.Observable<events.OnBoardingStepEvent>
