/*
 * Parcelable payload describing created images: the source image as a file path or Uri, the list
 * of result image paths, and an optional process type and demo and history flags. Each nullable
 * non-String field is written as a presence int, 1 or 0, followed by its value only when present.
 * The Parcel constructor reads them back in exactly that order.
 */
package com.ai.enhance.models.common

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.ai.enhance.utils.enums.ProcessType

data class ImageCreatedModel(
    val oldImageFromFile: String?,
    val oldImageFromUri: Uri?,
    val newImages: List<String>?,
    val processType: ProcessType?,
    val isDemo: Boolean?,
    val isHistory: Boolean?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(ImageCreatedModel::class.java.classLoader),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else ProcessType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldImageFromFile)
        parcel.writeParcelable(oldImageFromUri, flags)
        // A null list stays null, because createStringArrayList returns null for it.
        parcel.writeStringList(newImages)
        this.processType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        this.isDemo?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        this.isHistory?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ImageCreatedModel> {
        override fun createFromParcel(parcel: Parcel) = ImageCreatedModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ImageCreatedModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageCreatedModel> = Creator()
    }
}
