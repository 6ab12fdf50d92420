/*
 * Feeds DemoFragment's adapter with loaded items, or turns a click event into a PreviewDialog. The
 * list or the click is cast from the untyped value, so a null list, a null click or a null click
 * item throws through the !! assertions.
 */
package app.demo

import app.preview.PreviewDialog
import app.reactive.functions.Consumer
import app.ui.base.ItemClickEvent
import com.ai.enhance.models.adapterModel.DemoItem

/**
 * Type 0 receives the loaded demo items, any other type receives item clicks.
 */
class DemoResultConsumer(private val fragment: DemoFragment, type: Int) : Consumer<Any?> {
  private val type: Int

  init {
    this.type = type
  }

  @Throws(Throwable::class)
  override fun accept(value: Any?) {
    when (type) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val demoItems: List<DemoItem?>? = value as List<DemoItem?>?
        fragment.adapter?.updateItems(demoItems!!)
      }

      else -> {
        val itemDemoClick = value as ItemClickEvent?
        val context = fragment.context

        // Without a context the click is dropped. The dialog gets the item's original, width and
        // height, and the fragment's processType.
        if (context != null) {
          val demoItem = itemDemoClick!!.item as DemoItem?
          val previewDialog = PreviewDialog(
            context, false, demoItem!!.original,
            null, fragment.processType, demoItem.width, demoItem.height, true, false,
            PreviewClickListener(fragment, itemDemoClick)
          )
          previewDialog.dialog.show()
        }
      }
    }
  }
}
