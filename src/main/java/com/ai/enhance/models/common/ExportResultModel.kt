/*
 * Carries an export result between Android components as a Parcelable: the source image as a file
 * path or Uri, the result image, a demo flag, the size and the process type. writeToParcel and the
 * Parcel constructor must write and read the fields in the same order, so any field change has to
 * be made in both.
 */
package com.ai.enhance.models.common

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.ai.enhance.utils.enums.ProcessType

data class ExportResultModel(
    val oldImageFromFile: String?,
    val oldImageFromUri: Uri?,
    val newImage: String?,
    val isDemo: Boolean?,
    val width: Int,
    val height: Int,
    val type: ProcessType
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(ExportResultModel::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        ProcessType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldImageFromFile)
        parcel.writeParcelable(oldImageFromUri, flags)
        parcel.writeString(newImage)
        // Presence flag followed by the value when isDemo is set
        isDemo?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ExportResultModel> {
        override fun createFromParcel(parcel: Parcel) = ExportResultModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ExportResultModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExportResultModel> = Creator()
    }
}
