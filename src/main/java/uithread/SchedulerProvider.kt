package uithread

import io.reactivex.rxjava3.core.Scheduler

/** The main-thread scheduler (RxAndroid). */
object SchedulerProvider {
    @JvmStatic
    fun mainThread(): Scheduler = Ra.b_2.a()
}
