/*
 * Runnable that does one of two jobs, chosen by which constructor built it and recorded in mode.
 * In mode 0 it loads a bitmap from the target on an IO thread and delivers it on the main thread
 * to an ExportStarter built from the same arguments. Load failures in mode 0 go to
 * ImageNotValidHandler. In mode 1 the same untyped fields hold a weak reference, an ad object and
 * an SDK object, which run passes unchanged to u_2.b together with the context and flag. The casts
 * in run depend on mode matching the constructor that filled the fields.
 */
package app.imagecreate

import android.content.Context
import android.net.Uri
import com.applovin.impl.sdk.utils.u_2
import app.encoding.loadBitmapFromSource
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import observers.ConsumerObserver
import io.reactivex.rxjava3.kotlin.addTo

class CreateImageTask : Runnable {
    // 0 reloads the image and starts the request again, 1 hands off to AppLovin
    private val mode: Int
    private val context: Context
    /**
     * Holds the image source in mode 0 and a WeakReference in mode 1; prompt and callback are
     * reused the same way, which is why all three are typed Any?.
     */
    private val target: Any?
    private val prompt: Any?
    private val useFreeRequest: Boolean
    private val callback: Any?

    constructor(
        context: Context,
        callback: CreateImageCallback,
        target: Any?,
        prompt: String,
        useFreeRequest: Boolean
    ) {
        mode = 0
        this.context = context
        this.target = target
        this.prompt = prompt
        this.useFreeRequest = useFreeRequest
        this.callback = callback
    }

    constructor(
        target: WeakReference<*>,
        ad: com.applovin.impl.sdk.ad.e_2,
        sdk: com.applovin.impl.sdk.n_2,
        context: Context,
        flag: Boolean
    ) {
        mode = 1
        this.target = target
        this.prompt = ad
        this.callback = sdk
        this.context = context
        this.useFreeRequest = flag
    }

    override fun run() {
        when (this.mode) {
            0 -> {
                val prompt = this.prompt as String
                val callback = this.callback as CreateImageCallback

                val compositeDisposable = CompositeDisposable()
                val target = this.target
                // The loader is told whether the source is a Uri; a source of any other type is
                // passed on as is.
                val isUri = target is Uri
                val loadImage = loadBitmapFromSource(
                    context,
                    target,
                    isUri,
                    useFreeRequest
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val exportStarter = ExportStarter(context, callback, target, prompt, useFreeRequest)
                // A failed load ends the loading state and reaches the callback as an invalid image.
                val observer = ConsumerObserver(exportStarter, ImageNotValidHandler(callback))
                loadImage.subscribe(observer)
                observer.addTo(compositeDisposable)
            }

            else -> {
                // The casts are nullable, so null fields reach u_2.b instead of failing here.
                val weakReference = this.target as WeakReference<*>?
                val ad = this.prompt as com.applovin.impl.sdk.ad.e_2?
                val sdk = this.callback as com.applovin.impl.sdk.n_2?
                u_2.b(weakReference, ad, sdk, this.context, this.useFreeRequest)
            }
        }
    }
}
