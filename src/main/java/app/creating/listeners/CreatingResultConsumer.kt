/*
 * Turns a finished image-creation result into the fragment's result screen. It hides the progress
 * views and builds one pager page per generated image. When there are two or more images, it also
 * adds a horizontal version picker whose clicks go to VersionClickConsumer. It then logs an
 * analytics event chosen by demo mode and process type, updates daily usage counters and flags in
 * LocalStorage, and refreshes the fragment's process list. All of this works by writing directly
 * into the fragment's binding, adapters and disposables, so it needs the fragment attached with
 * its view binding in place.
 */
package app.creating.listeners

import app.encoding.getImageSizeFromPath
import app.encoding.getImageSizeFromUri
import app.encoding.makeGone
import app.encoding.makeVisibility
import app.enhance.task.LocalStorage
import app.ui.adapter.ResultPagerAdapter
import app.ui.adapter.SelectionAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.common.ExportResultModel
import com.ai.enhance.models.common.ImageCreatedModel
import com.ai.enhance.utils.enums.EventType
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.creating.CreatingAndExportFragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Receives each ImageCreatedModel emission and reads and replaces the fragment's public state
 * rather than keeping any of its own.
 */
class CreatingResultConsumer(val fragment: CreatingAndExportFragment) : Consumer<ImageCreatedModel> {
    override fun accept(model : ImageCreatedModel) {
        fragment.binding.lavCreatingAndExportResultProgress.makeGone()
        fragment.binding.tsCreatingAndExportResultProgress.makeGone()
        fragment.binding.clCreatingAndExportResultContainer.makeVisibility()
        // In demo or ready mode the size comes from the fragment's target dimensions, with 512 for
        // any missing side. Otherwise it is read from the original image, preferring the file path
        // over the URI. Example: targetWidth 1024 and targetHeight null give (1024, 512).
        val widthAndHeight = if (fragment.demoMode == true || fragment.isReady) {
            Pair(fragment.targetWidth ?: 512, fragment.targetHeight ?: 512)
        } else {
            if (model.oldImageFromFile != null) {
                getImageSizeFromPath(model.oldImageFromFile)
            } else {
                getImageSizeFromUri(
                    fragment.requireContext(),
                    model.oldImageFromUri
                )
            }
        }
        val pagerItems = mutableListOf<ExportResultModel>()
        // A null or empty newImages leaves pagerItems empty, so the pager gets no pages and no
        // picker is built. Every page shares the original image references and the same size, and
        // a missing processType falls back to ENHANCE.
        model.newImages?.forEach {
            pagerItems.add(
                ExportResultModel(
                    model.oldImageFromFile,
                    model.oldImageFromUri,
                    it,
                    model.isDemo,
                    widthAndHeight.first,
                    widthAndHeight.second,
                    model.processType ?: ProcessType.ENHANCE
                )
            )
        }
        fragment.pagerAdapter = ResultPagerAdapter(
            fragment.activity as AppCompatActivity,
            pagerItems, 0
        )

        fragment.binding.pager.run {
            // Swiping is turned off, so the user cannot move between pages by gesture.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            adapter = fragment.pagerAdapter
        }

        // The picker is built only for two or more results, and only the first item starts
        // selected. Example: three images give selection flags true, false, false.
        if (pagerItems.size > 1) {
            fragment.selectionAdapter = SelectionAdapter(
                fragment.requireContext(),
                pagerItems.mapIndexed { index, item ->
                    SelectionItem(
                        index == 0,
                        item
                    )
                }.toCollection(ArrayList()), 0
            )
            fragment.binding.rvCreatingAndExportImagesVersions.makeVisibility()
            fragment.binding.rvCreatingAndExportImagesVersions.layoutManager = LinearLayoutManager(
                fragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            fragment.binding.rvCreatingAndExportImagesVersions.adapter = fragment.selectionAdapter
            fragment.selectionAdapter?.enableSelection()
            // The click subscription is added to the fragment's disposables so it is disposed
            // together with the fragment's other subscriptions.
            fragment.selectionAdapter?.itemSubject
                ?.subscribe(
                    VersionClickConsumer(
                        fragment
                    )
                )
                ?.addTo(fragment.disposables)
        }

        // bindImages receives the same size that was given to every pager page.
        fragment.bindImages(widthAndHeight)

        // A null demoMode takes the demo branch here, while the size choice above treats null as
        // not demo. In both branches, process types other than the four listed log nothing, and no
        // event is logged when the fragment has no context.
        if (fragment.demoMode == false) {
            when (fragment.processType) {
                ProcessType.ENHANCE -> {
                    fragment.context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(EventType.CreatedEnhance.value, null)
                    }
                }
                ProcessType.COLORIZE -> {
                    fragment.context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(EventType.CreatedColorize.value, null)
                    }
                }
                ProcessType.REMOVE_OBJECT -> {
                    fragment.context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(EventType.CreatedRemoveObject.value, null)
                    }
                }
                ProcessType.REMOVE_BACKGROUND -> {
                    fragment.context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(EventType.CreatedRemoveBackground.value, null)
                    }
                }
                else -> Unit
            }
        } else {
            when (fragment.processType) {
                ProcessType.ENHANCE -> {
                    fragment.context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(EventType.CreatedEnhanceDemo.value, null)
                    }
                }
                ProcessType.COLORIZE -> {
                    fragment.context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(EventType.CreatedColorizeDemo.value, null)
                    }
                }
                ProcessType.REMOVE_OBJECT -> {
                    fragment.context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(EventType.CreatedRemoveObjectDemo.value, null)
                    }
                }
                ProcessType.REMOVE_BACKGROUND -> {
                    fragment.context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(EventType.CreatedRemoveBackgroundDemo.value, null)
                    }
                }
                else -> Unit
            }
        }
        fragment.isAdShown = false

        // Counts daily free uses and deactivates the offer once the limit is reached
        val isPremium: Boolean? =
            LocalStorage.get(PreferencesKeys.Premium.key, false)
        // The check passes only when Premium is stored as false, which is also the default.
        // Example: a stored count of 2 with the default limit of 3 is written as 3, read back as
        // 3, and since 3 >= 3 the offer is switched off and the count reset to 0.
        if (isPremium == false) {
            val dailyUsingAdCount: Int? =
                LocalStorage.get(PreferencesKeys.DailyUsingAdCount.key, 0)
            LocalStorage.put(dailyUsingAdCount?.plus(1), PreferencesKeys.DailyUsingAdCount.key)
            LocalStorage.put(
                System.currentTimeMillis(),
                PreferencesKeys.DailyAdUsingDate.key
            )

            // The count is read back from storage instead of reusing the incremented local value,
            // so the comparison sees exactly what was written.
            val dailyCount: Int = LocalStorage.get(PreferencesKeys.DailyUsingAdCount.key, 0) ?: 0
            val limit: Int = LocalStorage.get(PreferencesKeys.AdLimit.key, 3) ?: 3

            if (dailyCount >= limit) {
                LocalStorage.put(false, PreferencesKeys.DailyAdActive.key)
                LocalStorage.put(0, PreferencesKeys.DailyUsingAdCount.key)
            }
        }
        // The same count, timestamp and limit scheme runs for CHANGE_BACKGROUND, but regardless of
        // premium status and with a default limit of 2. Example: a stored count of 1 becomes 2,
        // which reaches the limit, so DailyCBActive is set to false and the count goes back to 0.
        if (fragment.processType == ProcessType.CHANGE_BACKGROUND) {
            val dailyUsingCbCount: Int? =
                LocalStorage.get(PreferencesKeys.DailyUsingCBCount.key, 0)
            LocalStorage.put(dailyUsingCbCount?.plus(1), PreferencesKeys.DailyUsingCBCount.key)
            LocalStorage.put(
                System.currentTimeMillis(),
                PreferencesKeys.DailyCBDate.key
            )

            val dailyCount: Int =
                LocalStorage.get(PreferencesKeys.DailyUsingCBCount.key, 0) ?: 0
            val limit: Int = LocalStorage.get(PreferencesKeys.CBLimit.key, 2) ?: 2

            if (dailyCount >= limit) {
                LocalStorage.put(false, PreferencesKeys.DailyCBActive.key)
                LocalStorage.put(0, PreferencesKeys.DailyUsingCBCount.key)
            }
        }


        // This runs after all counters and flags are written, and the call is skipped when
        // itemsAdapter is null.
        fragment.itemsAdapter?.updateItems(
            fragment.viewModel.getProcesses(fragment.processType).toMutableList()
        )
    }

}
