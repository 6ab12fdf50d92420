package schedulers

import io.reactivex.rxjava3.core.Scheduler

/** The scheduler for blocking work (RxJava's io scheduler). */
object BackgroundSchedulers {
    @JvmField
    val io: Scheduler = hb.e_2.c
}
