/*
 * Helpers that move bitmaps between memory, cache files and Glide loads, and that read image
 * dimensions without decoding pixels. The size readers decode bounds only, then swap width and
 * height when the EXIF orientation is a quarter turn. loadBitmapFromSource returns its
 * BitmapSingle at once and hands it to the listener given to Glide. resizeBitmapToMax caps the
 * longer side and keeps the aspect ratio.
 */
package app.encoding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import com.bumptech.glide.Glide
import exif.ExifOrientationReader
import app.enhance.task.SingleResultListener
import rx.BitmapSingle
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.UUID

fun bitmapToJpegStream(bitmap: Bitmap):ByteArrayInputStream{

    val stream = ByteArrayOutputStream()
    // Quality 70 trades fidelity for size, and the whole JPEG is held in memory before it is
    // wrapped as an input stream.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)

    return stream.toByteArray().inputStream()


}


fun saveBitmapToCache(context: Context, bitmap: Bitmap,format:Bitmap.CompressFormat): File?
{

    val cacheDir = context.cacheDir
    var storePath : File? = null
    try
    {
        // A failed mkdir is swallowed here; if the directory is still missing, opening the output
        // stream below throws and the function returns null.
        if (!cacheDir.isDirectory || !cacheDir.exists())
        {
            cacheDir.mkdir()
        }

    }
    catch (ex: Exception)
    {

    }

    try
    {
        // A random UUID name gives each call a new file, and nothing here deletes files written by
        // earlier calls.
        storePath = File(
            context.cacheDir,
            UUID.randomUUID().toString()+ (if(format == Bitmap.CompressFormat.PNG) ".png" else ".jpg")
        )
        if (storePath.exists())
        {
            storePath.delete()
            storePath.createNewFile()
        }
        val out = FileOutputStream(storePath)

        // Quality 100 is the highest for JPEG; PNG is lossless and ignores the quality argument.
        bitmap.compress(format, 100, out)


        out.flush()
        out.close()
    }
    catch (e: Exception)
    {
        e.printStackTrace()
        storePath = null
    }

    // Null when the file could not be written.
    return storePath
}




fun getImageSizeFromPath(selectedFileUri: String): Pair<Int, Int>
{
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(selectedFileUri, options)
    var file = File(selectedFileUri)
    var exif = ExifOrientationReader(file).readOrientation()

    // Images rotated by 90 or 270 degrees report swapped dimensions
    return when(exif)
    {
        ExifInterface.ORIENTATION_NORMAL -> Pair(options.outWidth,options.outHeight)
        ExifInterface.ORIENTATION_ROTATE_180 -> Pair(options.outWidth,options.outHeight)
        // For example, a 4000x3000 image tagged ROTATE_90 is reported as (3000, 4000), its
        // displayed size.
        ExifInterface.ORIENTATION_ROTATE_90 -> Pair(options.outHeight,options.outWidth)
        ExifInterface.ORIENTATION_ROTATE_270 -> Pair(options.outHeight,options.outWidth)
        else -> Pair(options.outWidth,options.outHeight)

    }
}

fun loadBitmapFromSource(context: Context?, image_source: Any?, isUri: Boolean,isPath:Boolean): BitmapSingle
{
    val bmpSingle:BitmapSingle = BitmapSingle()
    context?.let {

        Glide.with(it)
            .asBitmap()
            .load( if(isUri) image_source as Uri else if(isPath) image_source as String else File(image_source as String))
            .listener(SingleResultListener(bmpSingle))
            .submit()
    } ?: run {
        // With no context, the single fails at once, so the caller still gets a result.
        bmpSingle.onError(Throwable("URI To Bitmap Convert Error"))
    }
    return bmpSingle
}

fun resizeBitmapToMax(
    imageSize:Int,
    source: Bitmap
):Bitmap{
    return try {

        if(source.height >= source.width)
        {
            if(source.height <=  imageSize)
                // A source already within the limit is returned as the same instance.
                return  source

            var newHeight = imageSize
            // The shorter side is scaled by the same ratio: a 3000x4000 source with imageSize 1000
            // becomes 750x1000, and toInt truncates any fraction.
            var newWidth = (imageSize * (source.width.toDouble()/ source.height)).toInt()
            Bitmap.createScaledBitmap(source, newWidth, newHeight, false)
        }
        else
        {
            if(source.width <=  imageSize)
                return  source

            var newWidth = imageSize
            var newHeight = (imageSize * (source.height.toDouble()/ source.width)).toInt()

            Bitmap.createScaledBitmap(source, newWidth, newHeight, false)
        }
    }catch (e:Exception)
    {
        // If scaling throws, the original bitmap is returned unscaled.
        source
    }

}


fun getImageSizeFromUri(context: Context?, uri: Uri?): Pair<Int, Int>
{
    uri?.let {
        try {


            var fileDesc = context?.run {
                contentResolver?.run {
                    uri?.let {
                        openFileDescriptor(it, "r")
                    }
                }
            }

            val fileDescriptor: FileDescriptor = fileDesc!!.fileDescriptor
            val option = BitmapFactory.Options()
            option.inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, option)
            // The same descriptor also feeds the orientation read, so the close must come after
            // both reads.
            var exif = ExifOrientationReader(fileDescriptor).readOrientation()
            fileDesc.close()


            return when(exif)
            {
                ExifInterface.ORIENTATION_NORMAL -> Pair(option.outWidth,option.outHeight)
                ExifInterface.ORIENTATION_ROTATE_180 -> Pair(option.outWidth,option.outHeight)
                ExifInterface.ORIENTATION_ROTATE_90 -> Pair(option.outHeight,option.outWidth)
                ExifInterface.ORIENTATION_ROTATE_270 -> Pair(option.outHeight,option.outWidth)
                else -> Pair(option.outWidth,option.outHeight)

            }

        } catch (e: FileNotFoundException) {
            // A missing file falls back to 512x512, the same size returned when uri is null.
            return Pair(512, 512)
        }
    }

    return Pair(512, 512)
}
