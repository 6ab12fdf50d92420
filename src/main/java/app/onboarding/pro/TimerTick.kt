package app.onboarding.pro

import app.onboarding.pro.OnBoardingProFirstFragment

/**
 * A timer's tick; kind picks what it does. Kind 17 (the first paywall page, every 100 ms): while
 * the page is shown, its looping video is kept playing (inf: the only timed thing on the page).
 */
class TimerTick(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                val fragment = target as OnBoardingProFirstFragment
                if (fragment.isResumed && !fragment.binding.video.isPlaying) {
                    fragment.binding.video.start()
                }
            }
        }
    }
}
