/*
 * Carries the chosen ProcessType as the argument of the home-to-gallery navigation action.
 * toBundle stores it under the "processType" key, using putParcelable or putSerializable depending
 * on which interface the ProcessType class implements, and actionId names the action to run.
 * Equality and hashing use only processType, so two instances with the same type compare equal.
 */
package app.home

import navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.ai.enhance.R
import com.ai.enhance.utils.enums.ProcessType
import java.io.Serializable

class ActionHomeToGallery(val processType: ProcessType): NavArgs {

    override fun toBundle(): Bundle {

        val bundle = Bundle()
        // If ProcessType implements neither interface, the bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(ProcessType::class.java)) {

            bundle.putParcelable("processType", this.processType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProcessType::class.java)) {

            bundle.putSerializable("processType", this.processType as Serializable?)
        }
        return bundle
    }

    override val actionId: Int
    get() = R.id.action_home_fragment_to_gallery_fragment

    override fun hashCode(): Int {
        return this.processType.hashCode()
    }

    override fun toString(): String {
        return "ActionHomeFragmentToGalleryFragment(processType=${this.processType})"
    }

    override fun equals(other: Any?): Boolean {

        return if (this === other) {
            true
        } else if (other is ActionHomeToGallery) {
            processType == other.processType
        } else {
            false
        }
    }
}
