/*
 * Carries one onboarding page's three image resources, its text, flags, type and description
 * pairs, and lets it travel in Android parcels. writeToParcel and CREATOR.createFromParcel must
 * stay in step: every field is written and read back in the same order, so adding or reordering a
 * field means changing both.
 */
package com.ai.enhance.models.adapterModel

import android.os.Parcel
import android.os.Parcelable
import com.ai.enhance.utils.enums.OnBoardingType
import java.io.Serializable

data class TutorialItem(
    val imageOne: Int,
    val imageTwo: Int,
    val imageMask: Int,
    val text: String,
    var isButtonAnimateComplete: Boolean = false,
    var isDamaVisible: Boolean,
    var type: OnBoardingType,
    var descs: List<Pair<String, Int>> = listOf(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(imageOne)
            writeInt(imageTwo)
            writeInt(imageMask)
            writeString(text)
            // Booleans are written as 1 or 0 and read back as nonzero checks.
            writeInt(if (isButtonAnimateComplete) 1 else 0)
            writeInt(if (isDamaVisible) 1 else 0)
            // The enum is stored by its name, so renaming a constant makes valueOf fail when
            // reading a parcel that holds the old name.
            writeString(type.name)
            val fileItemsSerializable: MutableList<Serializable?> = mutableListOf()
            fileItemsSerializable.addAll(descs)

            // The count goes first so the reader knows how many entries follow; two pairs write 2,
            // then two serialized Pair objects.
            writeInt(fileItemsSerializable.size)
            fileItemsSerializable.forEach {
                writeSerializable(it)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialItem> {
        override fun createFromParcel(parcel: Parcel): TutorialItem {
            val imageOne = parcel.readInt()
            val imageTwo = parcel.readInt()
            val imageMask = parcel.readInt()
            val text = parcel.readString()!!
            val isButtonAnimateComplete = parcel.readInt() != 0
            val isDamaVisible = parcel.readInt() != 0
            val type = OnBoardingType.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val serializableList = ArrayList<Serializable?>(size)
            for (i in 0 until size) {
                serializableList.add(parcel.readSerializable())
            }
            // The entries are added unchecked, as they were written
            @Suppress("UNCHECKED_CAST")
            return TutorialItem(
                imageOne,
                imageTwo,
                imageMask,
                text,
                isButtonAnimateComplete,
                isDamaVisible,
                type,
                serializableList as List<Pair<String, Int>>
            )
        }

        /**
         * Android uses this to allocate arrays of parcelled items, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<TutorialItem?> {
            return arrayOfNulls(size)
        }
    }

}
