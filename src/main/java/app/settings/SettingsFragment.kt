/*
 * Shows the settings list as a rounded bottom sheet and logs a screen view each time it resumes.
 * The close button, the pro card and the list items are wired to SettingsClickHandler instances in
 * modes 0, 1 and 2. initListeners builds the adapter from resource arrays and attaches it to the
 * RecyclerView. initObservers subscribes throttled clicks and adds each observer to the inherited
 * disposables. The item-click subscription needs adapter to be set already, so list clicks are
 * handled only if initListeners runs before initObservers.
 */
package app.settings

import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBottomSheetFragment
import app.ui.binding.SettingsBinding
import app.util.loadVideo
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.SettingsItem
import com.ai.enhance.utils.enums.EventScreen
import com.ai.enhance.utils.enums.SettingType
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

class SettingsFragment : BaseBottomSheetFragment<SettingsViewModel, SettingsBinding>(
    viewModelClass = SettingsViewModel::class.java,
    bindingFactory = SettingsBinding::inflate
    ) {

    private var adapter: SettingsAdapter? = null

    companion object {
        const val REQUEST_ID = 0
    }

    override fun getTheme(): Int {
        return R.style.RoundBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(listeners.DialogShowListener(dialog, 0))
        return dialog
    }

     override fun onResume() {
        super.onResume()

        val eventScreen: EventScreen = EventScreen.SettingsPage
        val screenClass = SettingsFragment::class.java.simpleName
        // Analytics is skipped when the fragment has no context; the screen_view event carries the
        // EventScreen value and the class's simple name.
        val analytics = context?.let { FirebaseAnalytics.getInstance(it) }
        val bundle = Bundle().apply {
            putString("screen_name", eventScreen.value)
            putString("screen_class", screenClass)
        }
        analytics?.logEvent("screen_view", bundle)
    }

    override fun initViews() {
        // Lets the dialog window's content extend behind the system bars.
        dialog?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
    }

    override fun initObservers() {
        // throttleFirst passes the first click and drops the rest for 800 ms, so taps at 0 and 300
        // ms act once and a tap at 900 ms acts again.
        val closeClicks = binding.ivSettingsClose.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
        val closeObserver = observers.ConsumerObserver(SettingsClickHandler(this, 0), functions.DefaultActions.errorHandler)
        closeClicks.subscribe(closeObserver)
        // Registered in disposables so it is disposed together with the other click subscriptions.
        closeObserver.addTo(disposables)

        val proClicks = binding.cvSettingsPro.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
        val proObserver = observers.ConsumerObserver(SettingsClickHandler(this, 1), functions.DefaultActions.errorHandler)
        proClicks.subscribe(proObserver)
        proObserver.addTo(disposables)

        // When adapter is still null this block is skipped and no list-item clicks are subscribed.
        adapter?.itemSubject?.let { itemClicks ->
            val itemObserver = observers.ConsumerObserver(SettingsClickHandler(this, 2), functions.DefaultActions.errorHandler)
            itemClicks.subscribe(itemObserver)
            itemObserver.addTo(disposables)
        }
    }

    override fun initListeners() {
        val context = context
        adapter = if (context != null) {
            // Each entry of the settings array points to a typed array describing one item.
            val items = ArrayList<SettingsItem>()
            val vm = viewModel
            val vmContext = vm.context
            if (vmContext != null) {
                // Each outer entry holds a resource id for an inner array; index 0 of the inner
                // array is the title, and the flag and type positions come from the view model.
                val settingsArray = vmContext.resources.obtainTypedArray(R.array.settings_items)
                val length = settingsArray.length()
                for (index in 0 until length) {
                    val resourceId = settingsArray.getResourceId(index, 0)
                    val itemArray = vmContext.resources.obtainTypedArray(resourceId)
                    val title = itemArray.getString(0) ?: ""
                    val flag = itemArray.getBoolean(vm.flagIndex, false)
                    // valueOf throws IllegalArgumentException when the string names no SettingType
                    // constant, which stops the whole list from being built.
                    val type = SettingType.valueOf(itemArray.getString(vm.typeIndex).toString())
                    items.add(SettingsItem(title, flag, type))
                }
            }
            SettingsAdapter(context, items.toMutableList())
        } else {
            null
        }
        binding.rvSettings.apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = this@SettingsFragment.adapter
            this.setHasFixedSize(true)
        }
        binding.vvSettingsProVideo.loadVideo(R.raw.settings_pro)
        binding.vvSettingsProVideo.setOnPreparedListener(listeners.PreparedListener(0))
    }
}
