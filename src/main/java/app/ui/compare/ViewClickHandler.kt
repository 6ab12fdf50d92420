/*
 * Click callback for a split image view that turns a tap into an ItemClickEvent on the adapter's
 * item-click subject, built from the listener's holder view, home item and position. Both kinds do
 * the same thing, and nothing is emitted when the listener, its home item or the subject is null.
 */
package app.ui.compare

import android.view.View
import app.home.HomeImageClickListener
import app.ui.base.ItemClickEvent
import com.ai.enhance.base.customviews.MBSplitImageView

class ViewClickHandler : Function1<View, Unit> {
    constructor(view: MBSplitImageView, kind: Int) {
        this.kind = kind
        this.view = view
    }

    val kind: Int
    val view: MBSplitImageView

    /**
     * The event carries the holder's itemView, not the view that was clicked.
     */
    override fun invoke(clickedView: View): Unit {
        when (this.kind) {
            0 -> {
                (this.view.imageClickListner as HomeImageClickListener?)?.let { listener ->
                    listener.homeItem?.let { homeItem ->
                        listener.adapter.itemClickSubject?.accept(ItemClickEvent(listener.holder.itemView, homeItem, listener.position))
                    }

                }

            }
            else -> {
                (this.view.imageClickListner as HomeImageClickListener?)?.let { listener ->
                    listener.homeItem?.let { homeItem ->
                        listener.adapter.itemClickSubject?.accept(ItemClickEvent(listener.holder.itemView, homeItem, listener.position))
                    }

                }

            }
        }
    }
}
