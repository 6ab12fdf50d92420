package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of the onboarding start page: its root and the content that fades in. */
class FragmentOnBoardingStartBinding(
    private val rootView: View,
    val contentView: View
) : ViewBinding {

    override fun getRoot(): View = rootView
}
