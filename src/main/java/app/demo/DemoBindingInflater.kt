/*
 * Inflates the demo fragment layout and wraps its root and list view in a RecyclerBinding. It
 * fails fast when the list view is absent.
 */
package app.demo

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerBinding
import com.ai.enhance.R
import app.ui.UiHelpers

object DemoBindingInflater : Function1<LayoutInflater, RecyclerBinding> {
  override fun invoke(inflater: LayoutInflater): RecyclerBinding {
    // The null parent and false attach flag leave the root detached. The cast at the return
    // assumes the root is a ConstraintLayout.
    val rootView: View = inflater.inflate(R.layout.fragment_demo, null, false)
    val list: RecyclerView? = UiHelpers.findView(R.id.list, rootView) as RecyclerView?
    if (list == null) {
      val missingId: String = rootView.resources.getResourceName(R.id.list)
      throw NullPointerException("Missing required view with ID: $missingId")
    }
    return RecyclerBinding(rootView as ConstraintLayout, list)
  }

}
