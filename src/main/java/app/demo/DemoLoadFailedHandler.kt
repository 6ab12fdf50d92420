package app.demo

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** A failed demo load leaves the list empty; it is logged (true: bad status reply, false: no reply). */
object DemoLoadFailedHandler : Consumer<Boolean> {
    override fun accept(badStatus: Boolean) {
        Log.w("DemoFragment", if (badStatus) "demo list: server replied with an error" else "demo list: request failed")
    }
}
