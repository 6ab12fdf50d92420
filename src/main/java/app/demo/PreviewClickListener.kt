package app.demo

import app.events.ProcessRequestEvent
import app.ui.base.ItemClickEvent
import com.ai.enhance.models.adapterModel.DemoItem
import events.EventBusHolder

/**
 * Starting a demo photo from its preview: the process runs on the demo path, with the original's URL,
 * its processed versions and its size; demo results come from the server's lists, so no ad or
 * subscription is asked for.
 */
class PreviewClickListener(private val fragment: DemoFragment, private val event: ItemClickEvent) :
    app.preview.PreviewClickListener {

    override fun onPreviewClicked() = post(false)

    override fun onWatchAdClicked() = post(true)

    private fun post(isAd: Boolean) {
        val item = event.item as DemoItem
        EventBusHolder.post(
            ProcessRequestEvent(
                fragment.processType, isAd, item.original, null, item.recreated, true,
                item.width, item.height, true
            )
        )
    }
}
