package app.imagecreate

import android.graphics.Bitmap
import app.tasks.BitmapPairTask
import app.worker.AsyncWorker

/**
 * The retry of a remove-object request, merged by R8 into one Runnable class: kind 5 sends the
 * image and its mask again, with the same callback.
 */
class RetryRemoveObjectTask(
    private val image: Bitmap?,
    private val mask: Bitmap?,
    private val callback: CreateImageCallback,
    private val kind: Int
) : Runnable {
    override fun run() {
        AsyncWorker(BitmapPairTask(image, 4, mask), MultipartUploadLambda(image, mask, callback)).start()
    }
}
