/*
 * Inflates layout initial_activity and hands its root and four children, found by id, to the
 * constructor, so the launch screen reads them as typed fields instead of looking them up.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ai.enhance.R
import com.ai.enhance.base.customviews.MBFormButtonView

/** View binding of layout initial_activity. */
class InitialActivityBinding(
    private val rootView: ConstraintLayout,
    val btnInitial: MBFormButtonView,
    val clInitialAnimation: ConstraintLayout,
    val clInitialLogo: ConstraintLayout,
    val tvInitialTermsAndPrivacy: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): InitialActivityBinding {
            // Inflated with no parent and not attached, so the caller must set the returned root
            // as its content itself; the cast holds only while the layout's root is a
            // ConstraintLayout.
            val root = inflater.inflate(R.layout.initial_activity, null, false) as ConstraintLayout
            return InitialActivityBinding(
                root,
                root.findViewById(R.id.btn_initial),
                root.findViewById(R.id.cl_initial_animation),
                root.findViewById(R.id.cl_initial_logo),
                root.findViewById(R.id.tv_initial_terms_and_privacy)
            )
        }
    }
}
