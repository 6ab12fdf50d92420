// Declaration-only stand-in for the document scanner's DocumentScannerActivity with its R8-renamed members (f = queued crop requests, b = max photos, c = crop preview on, j = find corners, l = next step, m = report error, imageView.h = height) so merged code compiles.
package com.websitebeaver.documentscanner

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.crop.DocumentCorners

abstract class DocumentScannerActivity : Activity() {
    @JvmField var originalPhotoPath: String = ""
    @JvmField val f: MutableList<Any?> = ArrayList()
    @JvmField var b: Int = 0
    @JvmField var c: Boolean = false
    lateinit var imageView: CropImageView

    fun l(): Unit = throw UnsupportedOperationException("declaration-only stand-in")

    fun m(message: String): Unit = throw UnsupportedOperationException("declaration-only stand-in")

    abstract class CropImageView(context: Context) : ImageView(context) {
        @JvmField var h: Int = 0

        fun setCropper(corners: DocumentCorners): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }

    companion object {
        @JvmStatic
        fun j(activity: DocumentScannerActivity, bitmap: Bitmap): List<Any?> =
            throw UnsupportedOperationException("declaration-only stand-in")
    }
}
