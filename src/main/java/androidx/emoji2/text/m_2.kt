package androidx.emoji2.text

import android.graphics.Bitmap
import app.imagecreate.CreateImageCallback
import app.imagecreate.MultipartUploadLambda
import app.tasks.BitmapPairTask
import app.worker.AsyncWorker

/**
 * The retry of a remove-object request, merged by R8 into a Runnable of this name: kind 5 sends the
 * image and its mask again, with the same callback.
 */
class m_2(
    private val image: Bitmap?,
    private val mask: Bitmap?,
    private val callback: CreateImageCallback,
    private val kind: Int
) : Runnable {
    override fun run() {
        AsyncWorker(BitmapPairTask(image, 4, mask), MultipartUploadLambda(image, mask, callback)).start()
    }
}
