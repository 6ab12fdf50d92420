package rx

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.subjects.SingleSubject

/**
 * A bitmap that arrives later: the loader calls onSuccess or onError once, and every subscriber,
 * before or after that, gets the same outcome.
 */
class BitmapSingle : Single<Bitmap>() {
    private val subject = SingleSubject.create<Bitmap>()

    override fun subscribeActual(observer: SingleObserver<in Bitmap>) {
        subject.subscribe(observer)
    }

    fun onSuccess(bitmap: Bitmap) {
        subject.onSuccess(bitmap)
    }

    fun onError(error: Throwable) {
        subject.onError(error)
    }
}
