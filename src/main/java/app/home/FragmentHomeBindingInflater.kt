/*
 * Inflates the home fragment layout without a parent and builds a FragmentHomeBinding from its
 * root, the list and the embedded item view. If either view is not found, it throws a
 * NullPointerException that names the missing ID. The shared instance lets callers pass one
 * inflater wherever a (LayoutInflater) -> FragmentHomeBinding function is expected.
 */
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

    override fun invoke(inflater: LayoutInflater): FragmentHomeBinding {

        val root = inflater.inflate(R.layout.fragment_home, null, false)
        val recyclerView = UiHelpers.findView<View>(R.id.recyclerView, root)
        val action = UiHelpers.findView<View>(R.id.action, root)

        return FragmentHomeBinding(root as ConstraintLayout,

        recyclerView as RecyclerView? ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerView)}"),
        ItemMediaBinding.bind(action as View? ?: throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(R.id.action)}")))
    }

    companion object {
        val instance = FragmentHomeBindingInflater()
    }
}
