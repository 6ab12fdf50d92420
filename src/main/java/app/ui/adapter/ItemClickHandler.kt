/*
 * Turns a click on a list row into an ItemClickEvent posted to the owning adapter's itemSubject.
 * One handler holds a row's item, adapter, holder, position and mode. As a Function1<View, Unit>
 * it can be passed wherever a (View) -> Unit click callback is accepted, and invoke forwards to
 * onClick. The mode fixes the types that the untyped fields are cast to, so a mode that does not
 * match the adapter or item ends in a ClassCastException when the row is clicked.
 */
package app.ui.adapter

import android.net.Uri
import android.view.View
import app.demo.DemoItemAdapter
import app.listener.ItemListenerHolder
import app.settings.SettingsAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewHolder
import app.ui.base.ItemClickEvent
import com.ai.enhance.models.adapterModel.DemoItem
import com.ai.enhance.models.adapterModel.ExportProcess
import com.ai.enhance.models.adapterModel.HistoryItem
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.adapterModel.SettingsItem
import kotlin.jvm.internal.Lambda

/**
 * position is stored when the handler is built and is posted unchanged, so it is the row's index
 * at that moment, not at click time.
 */
class ItemClickHandler (val item : Any?, val adapter : BaseRecyclerAdapter,
                        val viewHolder : BaseViewHolder, val position : Int,
                        val mode: Int) : Lambda<Unit>(1), Function1<View, Unit>  {

    override fun invoke(view : View) {
        // Every branch, else included, calls onClick, so the mode is only acted on there.
        when(mode) {
            0 -> onClick(view)
            1 -> onClick(view)
            2 -> onClick(view)
            3 -> onClick(view)
            4 -> onClick(view)
            5 -> onClick(view)
            6 -> onClick(view)
            7 -> onClick(view)
            8 -> onClick(view)
            9 -> onClick(view)
            else -> onClick(view)
        }
    }

    // Posts the clicked item to the owning adapter's subject; the mode selects item and adapter types
    fun onClick(view : View) {
        // The safe calls mean that a null item, or an adapter whose itemSubject is null, posts
        // nothing. In every mode the event carries the holder's itemView, the cast item and the
        // stored position.
        when(mode) {
            0 -> (item as ExportProcess?)?.let { item ->
                (adapter as DemoAdapter).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView, item, position))
            }
            1 -> (item as SelectionItem<*>?)?.let { item ->
                (adapter as SelectionAdapter).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView, item, position))
            }
            2 -> (item as DemoItem?)?.let { item ->
                (adapter as DemoItemAdapter).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView, item, position))
            }
            // Modes 3 and 4 post to a DemoAdapter, as mode 0 does, but they carry a Uri or a
            // HistoryItem instead of an ExportProcess.
            3 -> (item as Uri?)?.let { item ->
                (adapter as DemoAdapter).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView,
                    item, position))
            }
            4 -> (item as HistoryItem?)?.let { item ->
                (adapter as DemoAdapter).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView,
                    item, position))
            }
            // Modes 5 and 6 take the same path, as do modes 1, 7 and 8.
            5 -> (item as SettingsItem?)?.let { item ->
                (adapter as SettingsAdapter).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView,
                    item, position))
            }
            6 -> (item as SettingsItem?)?.let { item ->
                (adapter as SettingsAdapter).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView,
                    item, position))
            }
            7 -> (item as SelectionItem<*>?)?.let { item ->
                (adapter as SelectionAdapter).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView,
                    item, position))
            }
            8 -> (item as SelectionItem<*>?)?.let { item ->
                (adapter as SelectionAdapter).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView,
                    item, position))
            }
            // Mode 9 and any unlisted mode cast the adapter only to ItemListenerHolder, so the
            // adapter needs only that type to receive SelectionItem clicks.
            9 -> (item as SelectionItem<*>?)?.let { item ->
                (adapter as ItemListenerHolder).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView,
                    item, position))
            }
            else -> (item as SelectionItem<*>?)?.let { item ->
                (adapter as ItemListenerHolder).itemSubject?.post(ItemClickEvent((viewHolder as MultiTypeViewHolder).itemView,
                    item, position))
            }
        }
    }
}
