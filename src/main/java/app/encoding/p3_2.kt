package app.encoding

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

/** RxBinding's view clicks, under the name R8 gave the merged helper. */
object p3_2 {
    /** The taps on the view, one Unit each. */
    @JvmStatic
    fun c(view: View): Observable<Unit> = view.clicks()
}
