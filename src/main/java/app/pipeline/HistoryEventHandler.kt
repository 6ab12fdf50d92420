/*
 * Acts as one RxJava Consumer class for every stream on the history screen, with the type fixed at
 * construction choosing the branch that accept takes. Click types open settings or the
 * subscription sheet, or start saving all history thumbnails after the storage or media permission
 * check. The result types toggle the empty and list views or close the loading dialog and report
 * the save outcome. Every branch works through the fragment's binding, viewModel, adapter and
 * dialog holder.
 */
package app.pipeline

import com.ai.enhance.R
import android.content.pm.PackageManager
import android.os.Build
import functions.CallbackFunction
import app.settings.SettingsFragment
import app.signal.SaveToDownloadsTask
import app.ui.base.BaseBottomSheetFragment
import app.ui.compare.AlertDialogBuilder
import app.ui.compare.AlertDialogWrapper as LoadingDialog
import com.ai.enhance.models.adapterModel.HistoryItem
import com.ai.enhance.models.dbEntity.History
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.views.main.MainActivity
import app.navigation.ScreenFactory
import permissionrequests.ActivityPermissions
import permissions.ContextPermissions
import io.reactivex.rxjava3.functions.Consumer
import tasks.TaskRunner
import app.encoding.hide as gone
import app.encoding.show

// Types 0-2 handle clicks, 3 and 5 handle results, 4 handles the loaded history list.
class HistoryEventHandler(val fragment: HistoryFragment, val type: Int) : Consumer<Any?> {

    /**
     * Type 3 ignores the value and shows the empty state. Any other type treats the value as the
     * save outcome, which must be non-null, because a null makes the !! throw
     * NullPointerException.
     */
    fun handleResult(result: Boolean?) {
        fragment.run {
            when (type) {
                3 -> {
                    binding.clHistoryEmpty.show()
                    binding.clHistoryContainer.gone()
                }
                else -> {
                    // Closes the loading dialog that handleClick shows before starting the save.
                    if (isShowing) {
                        val dialogHolder = alertDialogUtils
                        if (dialogHolder != null) {
                            (dialogHolder.target as LoadingDialog).cancel()
                        }
                    }
                    // Success opens a confirmation dialog; failure posts the text to the
                    // viewModel's message stream instead.
                    if (result!!) {
                        val context = requireContext()
                        val string = getString(R.string.history_saved)
                        (AlertDialogBuilder(context, null, string, true).dialog as LoadingDialog).show()
                    } else {
                        val string = getString(R.string.save_failed)
                        viewModel.message.post(string)
                    }
                }
            }
        }
    }

    override fun accept(value: Any?) {
        when (type) {
            // Click streams emit Unit, so the value carries nothing and only the type matters.
            0, 1, 2 -> handleClick(value as Unit?)
            3 -> handleResult(value as Boolean?)
            4 -> {
                val list = value as List<History>?
                fragment.run {
                    // A null or empty list shows the empty state; otherwise each History is
                    // wrapped in a HistoryItem with the flag false and handed to the adapter.
                    if (list != null && !list.isEmpty()) {
                        binding.clHistoryEmpty.gone()
                        binding.clHistoryContainer.show()
                        val adapter = adapter
                        // Without an adapter, which happens when the fragment had no context
                        // during initListeners, the container is still shown but stays unfilled.
                        if (adapter != null) {
                            adapter.updateItems(list.map { history -> HistoryItem(history, false) })
                        }
                    } else {
                        binding.clHistoryEmpty.show()
                        binding.clHistoryContainer.gone()
                    }
                }
            }
            else -> handleResult(value as Boolean?)
        }
    }

    fun handleClick(unit: Unit?) {
        fragment.run {
            when (type) {
                0 -> {
                    val dialog: BaseBottomSheetFragment<*, *> = SettingsFragment()
                    dialog.showDialog(childFragmentManager, "Settings")
                }
                1 -> {
                    val dialog: BaseBottomSheetFragment<*, *> = ScreenFactory.subscriptionSheet(IAPEvent.Toolbar)
                    dialog.showDialog(childFragmentManager, "Subscription")
                }
                else -> {
                    val mainActivity = activity as MainActivity
                    // From API 33 the check is for READ_MEDIA_IMAGES, and below it for
                    // WRITE_EXTERNAL_STORAGE. When the permission is missing the handler requests
                    // it and returns, so this handler does not start the save after the grant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextPermissions.checkSelfPermission(mainActivity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                            ActivityPermissions.requestPermissions(
                                mainActivity,
                                arrayOf("android.permission.READ_MEDIA_IMAGES"),
                                MainActivity.MEDIA_REQUEST
                            )
                            return
                        }
                    } else if (ContextPermissions.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityPermissions.requestPermissions(
                            mainActivity,
                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                            MainActivity.STORAGE_REQUEST
                        )
                        return
                    }
                    // Shows the loading dialog only if it is not already up, so repeated taps do
                    // not stack it.
                    if (!isShowing) {
                        val dialogHolder = alertDialogUtils
                        if (dialogHolder != null) {
                            (dialogHolder.target as LoadingDialog).show()
                        }
                    }
                    val viewModel = viewModel
                    val context = context
                    // Null when there is no adapter; an entry is null when its item is not a
                    // HistoryItem or has no history.
                    val thumbImages = adapter?.items?.map { item -> (item as HistoryItem?)?.history?.thumbImage }
                    // The save runs through TaskRunner, and CallbackFunction with the viewModel
                    // and 16 receives its result.
                    TaskRunner(SaveToDownloadsTask(thumbImages, 5, context), CallbackFunction(viewModel, 16)).execute()
                }
            }
        }
    }
}
