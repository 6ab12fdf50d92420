/*
 * Chains two bitmap loads before an image-creation upload. A consumer built with a String token
 * (branch 1) receives a first bitmap and loads a second one for its requestId on the IO scheduler.
 * On the main thread, it hands that bitmap to a new consumer built with a Bitmap token (branch 0).
 * That consumer pairs the first bitmap with the second as its mask and starts an AsyncWorker whose
 * upload reports to an ImageCreateCallback. Load errors go to ImageNotValidConsumer.
 */
package app.creating.listeners

import android.graphics.Bitmap
import android.net.Uri
import app.creating.CreatingAndExportPresenter
import app.imagecreate.ImageCreateHelper
import app.imagecreate.MultipartUploadLambda
import app.encoding.loadBitmapFromSource
import app.tasks.BitmapPairTask
import app.worker.AsyncWorker
import com.ai.enhance.utils.enums.ProcessType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.addTo

/**
 * 图片载入之后被调用。
 */
class ImageLoadConsumer : Consumer<Bitmap> {

    /**
     * Selects the accept path and fixes the runtime type of token. With 0, token must be a Bitmap;
     * with any other value, it must be a String. The public constructors pass 0 and 1 to match.
     */
    private val branch: Int
    private val viewModel: CreatingAndExportPresenter
    private val requestId: String?
    private val imageUri: Uri?
    private val processType: ProcessType?
    private val skipSave: Boolean?
    private val token: Any?

    // 携带 Token 的构造器
    constructor(
        viewModel: CreatingAndExportPresenter,
        requestId: String?,
        token: String?,
        imageUri: Uri?,
        processType: ProcessType?,
        skipSave: Boolean?
    ) : this(1, viewModel, requestId, imageUri, processType, skipSave, token)

    // 携带 Bitmap 的构造器
    constructor(
        token: Bitmap?,
        viewModel: CreatingAndExportPresenter,
        requestId: String?,
        imageUri: Uri?,
        processType: ProcessType?,
        skipSave: Boolean?
    ) : this(0, viewModel, requestId, imageUri, processType, skipSave, token)

    // private 构造器：通过不同的分支调用
    private constructor(
        branch: Int,
        viewModel: CreatingAndExportPresenter,
        requestId: String?,
        imageUri: Uri?,
        processType: ProcessType?,
        skipSave: Boolean?,
        token: Any?
    ) {
        this.branch = branch
        this.viewModel = viewModel
        this.requestId = requestId
        this.imageUri = imageUri
        this.processType = processType
        this.skipSave = skipSave
        this.token = token
    }

    /**
     * 处理请求的逻辑，通过不同分支加载图片或创建图片。
     */
    override fun accept(bitmap: Bitmap) {
        when (branch) {
            0 -> {
                // 分支 0：以保存的图片和传入的遮罩创建图片
                val currentBitmap = this.token as Bitmap
                val mask = bitmap!!
                val callback = ImageCreateCallback(
                    viewModel = this.viewModel,
                    requestId = this.requestId,
                    imageUri = this.imageUri,
                    processType = this.processType,
                    skipSave = this.skipSave,
                )
                // The retry counter lives on ImageCreateHelper, not on this instance, so it is set
                // back to 0 before each new upload starts.
                ImageCreateHelper.retryCount = 0
                val task = BitmapPairTask(currentBitmap, 4, mask)
                val lambda = MultipartUploadLambda(currentBitmap, mask, callback)
                AsyncWorker(task, lambda).start()
            }
            else -> {
                // 默认分支：通过 requestId 加载 Bitmap
                val single = loadBitmapFromSource(
                    viewModel.context, requestId, false, false
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // The String token becomes the next stage's requestId, while this.requestId was
                // the load key. For example, requestId "a" and token "b" load from source "a" and
                // report results under "b".
                val token = this.token as String
                // The bitmap accepted here becomes the base image of the branch-0 consumer, and
                // the freshly loaded one reaches its accept as the mask.
                val observer = ConsumerSingleObserver(
                    ImageLoadConsumer(
                        requestId = token,
                        viewModel = this.viewModel,
                        token = bitmap,
                        imageUri = this.imageUri,
                        processType = this.processType,
                        skipSave = this.skipSave
                    ),
                    ImageNotValidConsumer(viewModel = viewModel)
                )
                single.subscribe(observer)
                // Adding the observer to the presenter's disposables means disposing that
                // container also cancels a load still in flight.
                observer.addTo(viewModel.disposables)
            }
        }
    }
}
