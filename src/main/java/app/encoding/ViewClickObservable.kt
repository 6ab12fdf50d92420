package app.encoding

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

/** The taps on a view as a stream (RxBinding). */
object ViewClickObservable {
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
