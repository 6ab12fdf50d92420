package app.home

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentHomeBinding
import app.ui.binding.ItemMediaBinding
import com.ai.enhance.R
import app.ui.UiHelpers

class FragmentHomeBindingInflater: (LayoutInflater) -> FragmentHomeBinding {

    override fun invoke(p1: LayoutInflater): FragmentHomeBinding {

        // Inflated without a parent; the caller attaches the returned root.
        val home = p1.inflate(R.layout.fragment_home, null, false)
        val root = home
        val recyclerView = UiHelpers.findView<View>(R.id.recyclerView, home)
        val action = UiHelpers.findView<View>(R.id.action, home)

        return FragmentHomeBinding(root as ConstraintLayout,

        recyclerView as RecyclerView? ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerView)}"),
        ItemMediaBinding.bind(action as View? ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(R.id.action)}")))
    }

    companion object {
        /**
         * One shared instance, since the inflater holds no state.
         */
        val instance = FragmentHomeBindingInflater()
    }
}
