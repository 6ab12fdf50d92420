/*
 * Handles events for the subscription dialog, and action chooses the reaction for each instance.
 * Actions 0 to 2 expect Unit and go through onUnitEvent, which starts a purchase of the selected
 * product, restores earlier purchases, or closes the dialog. Action 3 takes a product list, and
 * any other action takes a Boolean completion flag.
 */
package app.iap

import app.ui.base.ItemClickEvent
import app.ui.compare.AlertDialogWrapper
import com.qonversion.android.sdk.Qonversion
import io.reactivex.rxjava3.functions.Consumer

class SubscriptionEventConsumer(
    val fragment: IapDialogFragment,
    val action: Int,
) : Consumer<Any> {
    fun onUnitEvent(unit: Unit) {
        when (action) {
            0 -> {
                val activity = fragment.activity
                activity ?: return
                // Each early return leaves the purchase unstarted: this happens when there is no
                // activity, no adapter or no selected product.
                val adapter = fragment.productsAdapter ?: return
                val product = adapter.getSelectedProduct() ?: return
                val viewModel = fragment.viewModel as IapViewModel
                Qonversion.getSharedInstance()
                    .purchase(activity, product.toPurchaseModel(), EntitlementsCallback(viewModel, 0))
            }

            1 -> {
                if (!fragment.isShowing) {
                    // The progress dialog is shown before the restore request unless it is already
                    // showing.
                    fragment.dialogWrapper?.let { (it.target as AlertDialogWrapper).show() }
                }
                val viewModel = fragment.viewModel as IapViewModel
                Qonversion.getSharedInstance()
                    .restore(PremiumCallback(viewModel))
            }

            else -> {
                fragment.countdownTimer?.cancel()
                fragment.dialog?.cancel()
            }
        }
    }

    override fun accept(t: Any) {
        when (action) {
            0 -> onUnitEvent(t as Unit)
            1 -> onUnitEvent(t as Unit)
            2 -> onUnitEvent(t as Unit)
            3 -> {
                val list = t as List<*>
                if (list.isNotEmpty()) {
                    fragment.productsAdapter?.updateItems(list)
                    val adapter = fragment.productsAdapter
                    if (adapter != null) {
                        // After the list loads, the last product is posted as a click event so
                        // that it becomes the selection. For example, a list of three products
                        // posts index 2.
                        adapter.itemSubject?.post(ItemClickEvent(null, list.last(), list.size - 1))
                    }
                }
            }

            else -> {
                val isDone = t as Boolean?
                if (fragment.isShowing) {
                    fragment.dialogWrapper?.let { (it.target as AlertDialogWrapper).cancel() }
                }
                // The progress dialog is hidden for either value of the flag, and only true also
                // stops the timer and closes the dialog.
                if (isDone!!) {
                    fragment.countdownTimer?.cancel()
                    fragment.dialog?.cancel()
                }
            }
        }
    }
}
