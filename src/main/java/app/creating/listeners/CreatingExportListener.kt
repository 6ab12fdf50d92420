/*
 * Sends values from several RxJava streams on the creating-and-export screen to fragment actions,
 * and the constructor's kind decides which cast and branch each incoming value takes. One class
 * serves every stream, so each subscriber must pass the kind that matches the type it emits, or
 * the cast in accept throws ClassCastException. Kind 2 builds the result pager and, when there are
 * several results, the selection strip, then subscribes a kind-1 instance to its clicks. Kinds 3
 * and 8 share handleBooleanResult and kinds 5 and 6 share handleActionRequest, and each helper
 * branches on kind again. All state read or written here lives on the fragment: loading, ad and
 * exit flags, adapters and the loading dialog.
 */
package app.creating.listeners

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.ResultPagerAdapter
import app.ui.adapter.SelectionAdapter
import app.ui.base.ItemClickEvent
import app.ui.binding.FragmentCreatingAndExportBinding
import app.ui.compare.AlertDialogBuilder
import app.ui.compare.AlertDialogWrapper
import app.encoding.ImageProcessArgsFactory
import app.encoding.ViewUtils
import app.events.ExportEvent
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.common.AdAfterCreate
import com.ai.enhance.models.common.AlertModel
import com.ai.enhance.models.common.ExportResultModel
import com.ai.enhance.utils.enums.AlertType
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.PermissionType
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.MainActivity
import com.ai.enhance.views.main.creating.CreatingAndExportFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Holds no state besides the fragment and kind, which are both fixed at construction, so one
 * instance handles one kind of value for its whole life.
 */
class CreatingExportListener(val fragment: CreatingAndExportFragment, val kind: Int) : Consumer<Any> {
    /**
     * Reads fragment.binding on every access instead of caching it, so it always uses the binding
     * the fragment holds at that moment.
     */
    private val binding: FragmentCreatingAndExportBinding
        get() = fragment.binding

    @Throws(Exception::class)
    override fun accept(value: Any) {
        // Kinds 0 and 1 both treat the value as a click on a result thumbnail, and the else branch
        // takes every kind not listed, including 9 and above and negatives, as an AdAfterCreate.
        when (kind) {
            0 -> {
                selectExportedImage(value as ItemClickEvent)
            }


            1 -> {
                selectExportedImage(value as ItemClickEvent)
            }


            2 -> {
                // The cast is unchecked, so the element type is only checked when an element is
                // read.
                val data = value as List<ExportResultModel>
                fragment.isLoading = false
                // Initialize and set adapter for pager
                fragment.pagerAdapter = ResultPagerAdapter(fragment.activity as AppCompatActivity, data, 0)
                // Swiping is turned off, so the page changes only through setCurrentItem, such as
                // in selectExportedImage.
                binding.pager.isUserInputEnabled = false
                binding.pager.adapter = fragment.pagerAdapter
                // If there are multiple images, display selection list
                if (data.size > 1) {
                    val ctx = fragment.requireContext()
                    // Only index 0 is marked as selected, which matches the pager's starting page;
                    // three results give the flags true, false, false.
                    val selectionItems = data.mapIndexed { index, model ->
                        SelectionItem(index == 0, model)
                    }.toCollection(ArrayList())
                    fragment.selectionAdapter = SelectionAdapter(ctx, selectionItems, 0)
                    ViewUtils.show(binding.rvCreatingAndExportImagesVersions)
                    val manager = LinearLayoutManager(
                        fragment.context, LinearLayoutManager.HORIZONTAL, false
                    )
                    binding.rvCreatingAndExportImagesVersions.layoutManager = manager
                    binding.rvCreatingAndExportImagesVersions.adapter = fragment.selectionAdapter
                    fragment.selectionAdapter?.enableSelection()
                    // The kind-1 listener moves the pager when a thumbnail is tapped, and its
                    // subscription is added to fragment.disposables so that disposing that
                    // collection ends it; a null adapter or subject means nothing is subscribed.
                    fragment.selectionAdapter?.itemSubject?.subscribe(
                        CreatingExportListener(fragment, 1)
                    )?.addTo(fragment.disposables)
                }
                // Set image size and update process list
                val width = data.firstOrNull()?.width
                // Only the first result's dimensions are used, and the process list is rebuilt
                // only when both of them are present.
                val height = data.firstOrNull()?.height
                if (width != null && height != null) {
                    fragment.setImageSize(Pair(width, height))
                    fragment.recyclerAdapter?.updateItems(
                        fragment.viewModel.buildProcessList(fragment.processType).toMutableList()
                    )
                }
            }


            3 -> {
                handleBooleanResult(value as Boolean)
            }


            4 -> {
                val error = value as CreateImageError
                // Setting isImageCreated lets a later kind-3 ad result post the follow-up
                // runnable.
                fragment.isLoading = false
                fragment.isImageCreated = true
                // If ad was completed and dismissed, finish creating
                if (fragment.adCompleted == true && fragment.isAdDismissed) {
                    fragment.finishCreating()
                } else if (fragment.adCompleted == false) {
                    fragment.finishCreating()
                }
            }


            5 -> {
                handleActionRequest(value as Unit)
            }


            6 -> {
                handleActionRequest(value as Unit)
            }


            7 -> {
                val event = value as ExportEvent
                // ACCESS reloads the thumbnail for the page on screen, OPEN_SETTING opens this
                // app's system details screen, and any other permission type does nothing.
                if (event.permissionType == PermissionType.ACCESS) {
                    // Pass the currently selected image to the presenter
                    fragment.viewModel.loadThumbnail(
                        (fragment.pagerAdapter?.payload as List<ExportResultModel>?)?.get(
                            binding.pager.currentItem
                        )?.newImage,
                        fragment.processType,
                        fragment.requireContext()
                    )
                } else if (event.permissionType == PermissionType.OPEN_SETTING) {
                    // Open the app's settings screen
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", fragment.context?.packageName, null)
                    intent.data = uri
                    // Request code 1000 is the code returned with this settings activity's result.
                    fragment.startActivityForResult(intent, 1000)
                }
            }


            8 -> {
                handleBooleanResult(value as Boolean)
            }


            else -> {
                val adAfterCreate = value as AdAfterCreate
                // Missing fields fall back to ENHANCE, no ad, not demo and a 0 by 0 size before
                // the arguments are built.
                val imageProcessArgs = ImageProcessArgsFactory.create(
                    adAfterCreate.type ?: ProcessType.ENHANCE,
                    adAfterCreate.adActive ?: false,
                    adAfterCreate.oldImageFromFile,
                    adAfterCreate.oldImageFromUri,
                    adAfterCreate.demoImages?.toTypedArray(),
                    adAfterCreate.isDemo ?: false,
                    adAfterCreate.width ?: 0,
                    adAfterCreate.height ?: 0
                )
                // Navigate to the next screen with the provided arguments
                fragment.navigate(imageProcessArgs)
            }
        }
    }


    /**
     * Branches on kind a second time: 8 is a save outcome, 3 is an ad result, and any other kind
     * does nothing.
     */
    fun handleBooleanResult(result: Boolean) {
        when (kind) {
            8 -> {
                // Hide the progress dialog and report the result
                fragment.isExitRequested = true
                if (fragment.isProgressShown) {
                    // The dialog's target is cast to AlertDialogWrapper and cancelled only while
                    // isProgressShown reports it as shown.
                    fragment.loadingDialog?.let { (it.target as AlertDialogWrapper).cancel() }
                }
                if (result) {
                    (AlertDialogBuilder(
                        fragment.requireContext(),
                        null,
                        fragment.getString(R.string.export_saved_to_downloads),
                        true
                    ).dialog as AlertDialogWrapper).show()
                } else {
                    // A failed save is reported as a message through errorSubject instead of a
                    // dialog.
                    fragment.viewModel.errorSubject.onNext(
                        fragment.getString(R.string.save_failed)
                    )
                }
            }


            3 -> {
                // Handle ad result
                fragment.isAdDismissed = true
                // If kind 4 has already marked the image as created, runnable code 5 is posted to
                // the main thread after 150 ms; otherwise kind 4 later sees isAdDismissed and
                // finishes by itself.
                if (fragment.isImageCreated) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        CreatingAndExportRunnable(fragment, 5), 150
                    )
                }
            }
        }
    }


    /**
     * Branches on kind again: 5 is a close request and every other kind is a save request.
     */
    fun handleActionRequest(data: Unit) {
        when (kind) {
            5 -> {
                // Show a confirmation alert, otherwise run the follow-up action on the UI thread
                if (fragment.isRewarded == false && fragment.isAdFailed == false && !fragment.isExitRequested) {
                    fragment.viewModel.alertSubject.onNext(
                        AlertModel(
                            message = fragment.getString(R.string.creating_close_confirm),
                            btnTextFirst = fragment.getString(R.string.creating_close_yes),
                            btnTextSecond = fragment.getString(R.string.creating_close_no),
                            actionFirst = { fragment.showRemoveAdOption() },
                            actionSecond = {}, type = AlertType.CONFIRM
                        )
                    )
                } else {
                    // Otherwise the flParent view is asked to lay itself out again, on the UI
                    // thread.
                    fragment.activity?.runOnUiThread {
                        (fragment.requireView().findViewById(R.id.flParent) as View).requestLayout()
                    }
                }
            }


            else -> {
                // Handle save request
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            fragment.activity as MainActivity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            (fragment.activity as MainActivity), arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES
                            ), MainActivity.MEDIA_REQUEST
                        )
                        return
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(
                            fragment.activity as MainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            (fragment.activity as MainActivity), arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), MainActivity.STORAGE_REQUEST
                        )
                        return
                    }
                }
                // Shows the loading dialog only when it is not already shown, so it never gets a
                // second show call.
                if (!fragment.isProgressShown) {
                    fragment.loadingDialog?.let { (it.target as AlertDialogWrapper).show() }
                }
                // The save runs through loadThumbnail with the current page's image, the same call
                // kind 7 makes once access is granted.
                fragment.viewModel.loadThumbnail(
                    (fragment.pagerAdapter?.payload as List<ExportResultModel>?)?.get(
                        binding.pager.currentItem
                    )?.newImage,
                    fragment.processType,
                    fragment.requireContext()
                )
            }
        }
    }


    // Helper method for handling item selection in the selection list
    fun selectExportedImage(event: ItemClickEvent) {
        // Updates the strip's selection and animates the pager to the same position, which keeps
        // the two in step because the pager cannot be swiped.
        fragment.selectionAdapter?.selectItem(event.position)
        binding.pager.setCurrentItem(event.position, true)
    }
}
