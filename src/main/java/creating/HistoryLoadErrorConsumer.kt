package creating

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** A saved result that can't be read back (no such row, or a database error) is only logged. */
object HistoryLoadErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.w("CreatingAndExport", "history entry not loaded", t)
    }
}
