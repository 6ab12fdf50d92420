/*
 * Writes a loaded bitmap as a PNG into Downloads/Haze/<folderName> on shared storage and asks the
 * media scanner to index it. It then schedules DelayedFragmentTask on the main thread after 100
 * ms. A load success posts the task with 2 and a load failure with 1, so a follow-up runs whether
 * or not a file was written.
 */
package app.creating.listeners

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import app.creating.CreatingAndExportPresenter
import app.image.BitmapTarget
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * 保存图片的自定义 [BitmapTarget] 实现类。
 */
class SaveBitmapTarget(
    private val context: Context?,
    private val folderName: String,
    private val viewModel: CreatingAndExportPresenter
) : BitmapTarget() {

    /**
     * 当资源准备完成时，保存图片至本地文件夹。
     */
    override fun onBitmapLoaded(resource: Any) {
        // A resource that is not a Bitmap throws ClassCastException here, before any folder is
        // created.
        val resourceBitmap = resource as Bitmap

        // 1) 将图片包装为列表
        val bitmapList: List<Bitmap?>? = listOf(resourceBitmap)

        // 2) 在公共目录 "Haze/folderName" 下创建文件夹，创建失败则跳过保存
        val hazeFolder = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ),
            "Haze"
        )
        // exists() is checked first because mkdirs() returns false for a directory that is already
        // there. If both the check and the creation fail, saving is skipped, but the delayed task
        // is still posted.
        if (hazeFolder.exists() || hazeFolder.mkdirs()) {
            val targetFolder = File(hazeFolder, folderName)
            // Each image gets the first five characters of a random UUID as its name, for example
            // "3f9a1.png", which allows 16^5 = 1,048,576 names.
            if ((targetFolder.exists() || targetFolder.mkdirs()) && bitmapList != null) {
                // 3) 依次保存列表中的图片
                bitmapList.forEach { bitmapItem ->
                    try {
                        // 生成一个随机文件名
                        val baseFileName = UUID.randomUUID().toString().substring(0, 5)
                        // 拼接得到完整文件
                        val outputFile = File(targetFolder, "$baseFileName.png")

                        // 将这个 bitmapItem 保存到 outputFile
                        val fos = FileOutputStream(outputFile)
                        // PNG is lossless, so the quality value 100 has no effect. The file
                        // already exists once the stream is opened, even if compress writes
                        // nothing.
                        bitmapItem?.compress(Bitmap.CompressFormat.PNG, 100, fos)

                        // 广播扫描新文件，以便在相册中可见
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        val outUri = Uri.fromFile(outputFile)
                        intent.data = outUri
                        // Exceptions from the broadcast or the close are swallowed here. Those
                        // thrown while opening or writing are caught by the outer try, so one
                        // failed image does not stop the loop.
                        try {
                            context?.sendBroadcast(intent)
                            fos.close()
                        } catch (ignored: Exception) {
                            // Ignore
                        }
                    } catch (ignored: Exception) {
                        // 忽略单张图片保存时的异常
                    }
                }
            }
        }

        // 4) 操作完成，延迟 100ms 后执行回调任务
        Handler(Looper.getMainLooper()).postDelayed(DelayedFragmentTask(viewModel, 2), 100L)
    }

    /**
     * 当加载失败时，延迟 100ms 后执行回调任务
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // On failure, the same task is posted with 1 instead of 2, also 100 ms later on the main
        // looper, and storage is not touched.
        Handler(Looper.getMainLooper()).postDelayed(DelayedFragmentTask(viewModel, 1), 100L)
    }
}
