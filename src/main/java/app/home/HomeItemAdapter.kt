/*
 * Backs the home list by copying the given HomeItems into a new ArrayList for the base adapter and
 * inflating one item_media row for each view holder. Each row gets a HomeItemViewHolder, which
 * binds the item and posts taps to itemSubject. It also exposes itemActions for scroll locking and
 * holds the disposeBag that collects the subscriptions view holders create while binding, so
 * disposing that bag ends all of them.
 */
package app.home

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewHolder
import app.ui.binding.ItemMediaBinding
import com.ai.enhance.R
import com.ai.enhance.base.customviews.MBSplitImageView
import com.ai.enhance.models.adapterModel.HomeItem
import app.ui.UiHelpers
import events.EventBus
import io.reactivex.rxjava3.functions.Consumer
import app.ui.base.ItemClickEvent

class HomeItemAdapter(
    context: Context,
    items: List<HomeItem>,
    val disposeBag: CompositeDisposable
) : BaseRecyclerAdapter(context, ArrayList<Any>(items)) {

    val clickSubject: EventBus<Unit> = EventBus.create()

    /** The rows' taps (ItemClickEvent of a HomeItem), under the name the home screen observes. */
    val itemClicks
        get() = itemSubject

    /** The same taps, under the name the split view's image taps are passed on with. */
    val itemClickSubject: Consumer<ItemClickEvent> = Consumer { itemSubject.post(it) }

    /** Whether the list may scroll: false while a row's before/after divider is dragged. */
    val itemActions: EventBus<Boolean> = EventBus.create()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving attachment to the RecyclerView itself.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_media, parent, false)
        val thumbnail = UiHelpers.findView<View>(R.id.thumbnail, root)
        val container = UiHelpers.findView<View>(R.id.container, root)
        val badge = UiHelpers.findView<View>(R.id.badge, root)
        val titleText = UiHelpers.findView<View>(R.id.titleText, root)
        val subtitleText = UiHelpers.findView<View>(R.id.subtitleText, root)
        val actionView = UiHelpers.findView<View>(R.id.actionView, root)

        // Every view ID is checked before the binding is built, and the first missing one throws a
        // NullPointerException naming its resource. A layout that drops one of these views
        // therefore fails here at inflation rather than later in bind.
        return HomeItemViewHolder(this, ItemMediaBinding(root as ConstraintLayout,

        thumbnail as AppCompatImageView? ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.thumbnail)}"),
        container as LinearLayout? ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.container)}"),
        badge as MBSplitImageView? ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.badge)}"),
        titleText as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.titleText)}"),
        subtitleText as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.subtitleText)}"),
        actionView as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.actionView)}")))
    }

}
