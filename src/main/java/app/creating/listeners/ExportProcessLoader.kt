/*
 * Loads a result image and builds the list of export processes offered for it, while exposing four
 * event buses through which results are published. loadThumbnail either posts
 * ExportProcessLoaderRunnable after a short delay or hands a Glide bitmap load to
 * SaveBitmapTarget, passing this loader along. buildProcessList reads nested typed arrays from
 * resources, tags every entry with the user's access tier from encrypted preferences, then drops
 * entries through two filters.
 */
package app.creating.listeners

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ui.base.BaseViewModel
import functions.CallbackFunction
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.ExportProcess
import com.ai.enhance.models.common.ExportResultModel
import com.ai.enhance.models.common.ImageCreatedModel
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.ExportProcessType
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.bumptech.glide.Glide
import events.EventBus
import handlers.DefaultItemHandler
import handlers.ItemHandler
import app.enhance.task.EncryptedPreferences
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class ExportProcessLoader : BaseViewModel() {

    // The four streams: a created result, results read back from history, a failed process,
    // and the outcome of saving a result to the device.
    val imageLoaded = EventBus.create<ImageCreatedModel>()
    val exportDone = EventBus.create<List<ExportResultModel>>()
    val exportFailed = EventBus.create<CreateImageError>()
    val savedToDevice = EventBus.create<Boolean>()

    // The names the image callbacks and the split view use for the first two.
    val eventBus get() = imageLoaded
    val exportResults get() = exportDone

    /**
     * These are column positions inside each per-process typed array; column 0 holds the
     * ProcessType name.
     */
    val nameIndex = 1
    val resourceIndex = 2

    /**
     * With a null or empty URL nothing is loaded, and ExportProcessLoaderRunnable with code 0 runs
     * on the main thread after 100 ms.
     */
    fun loadThumbnail(url: String?, type: ProcessType?, context: Context) {
        if (url.isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed(ExportProcessLoaderRunnable(this, 0), 100)
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            // The name is the type name, a dash and a 14-digit day-first timestamp down to the
            // second, so a null type gives "null-" plus the digits and two calls in one second get
            // the same name.
            val format: DateFormat = SimpleDateFormat("ddMMyyyyHHmmss")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTimeMillis
            val date = format.format(calendar.time)
            val path = "${type?.name}-$date"
            val request =
                Glide.with(context).asBitmap().load(url)

            request.into(
                SaveBitmapTarget(
                    context,
                    path,
                    this@ExportProcessLoader
                )
            )
        }
    }

    /**
     * When the view model has no context, the list stays empty but still passes through both
     * filters below.
     */
    fun buildProcessList(type: ProcessType?): ArrayList<ExportProcess> {
        val result = ArrayList<ExportProcess>()
        context?.let {
            val processResources = it.resources.obtainTypedArray(R.array.process_values)

            val premiumUser: Boolean =
                if (EncryptedPreferences.prefs?.getBoolean(PreferencesKeys.Premium.key, false) == true) true else false

            // Premium wins; otherwise the daily-ad flag, which defaults to true, picks AD over
            // SUBS, and with no preference store at all the tier is SUBS.
            val type: ExportProcessType = if (premiumUser) {
                ExportProcessType.PREMIUM
            } else {
                if (EncryptedPreferences.prefs?.getBoolean(PreferencesKeys.DailyAdActive.key, true) == true) ExportProcessType.AD
                else ExportProcessType.SUBS
            }

            /* Populate the List */
            val count: Int = processResources.length()
            (0 until count).toList().forEach { index ->
                val id = processResources.getResourceId(index, 0)
                val item = it.resources.obtainTypedArray(id)
                val handler: ItemHandler = DefaultItemHandler()
                handler.prepare()
                handler.commit()
                // valueOf throws if column 0 is missing or is not an exact ProcessType name.
                result.add(
                    ExportProcess(
                        item.getResourceId(resourceIndex, 0),
                        ProcessType.valueOf(item.getString(0).toString()),
                        item.getString(nameIndex),
                        type
                    )
                )
            }
        }

        /*
         * If our machine is explicitly not active,
         * remove Remove Object and
         * Remove Background from the list.
         * */
        if (EncryptedPreferences.prefs?.getBoolean(PreferencesKeys.OurMachineActive.key, true) == false)
            // A missing preference store or key keeps both entries; only a stored false removes
            // them.
            result.removeAll(RemovableProcessFilter)

        // Here type is the method's ProcessType parameter, not the tier computed above, which is
        // scoped to the let block.
        result.run { removeAll { CallbackFunction(type, 12).invoke(it) as Boolean } }

        return result
    }

    /**
     * Each call rebuilds the list from resources and current preferences.
     */
    fun getProcesses(type: ProcessType?): ArrayList<ExportProcess> = buildProcessList(type)
}
