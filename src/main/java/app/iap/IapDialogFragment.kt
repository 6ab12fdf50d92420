/*
 * Shows a full-screen bottom-sheet subscription offer. It reads the triggering IAPEvent from the
 * arguments, asks Qonversion for offerings on behalf of the view model, and builds a feature grid
 * and a product list. Clicks on the continue, restore and close controls, and the view model's
 * analytics, selection, message and premium streams, all feed consumer objects that are handed
 * this fragment, and every subscription is added to the shared disposables. PurchaseResultHandler
 * reads iapEvent, productsAdapter and countdownTimer from here, so those fields must be set before
 * a purchase result arrives.
 */
package app.iap

import app.ui.adapter.SelectionAdapter
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBottomSheetFragment
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.FeaturesItem
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.utils.enums.PreferencesKeys
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.qonversion.android.sdk.Qonversion
import app.ui.binding.FragmentSubscriptionBinding
import com.jakewharton.rxbinding4.view.clicks
import listeners.DialogShowListener
import listeners.PreparedListener
import app.enhance.task.LocalStorage
import app.ui.timer.RepeatingTimer
import app.encoding.ViewUtils
import views.setVideoRaw
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class IapDialogFragment : BaseBottomSheetFragment<IapViewModel, FragmentSubscriptionBinding>(IapViewModel::class.java, SubscriptionBindingInflater) {

    /**
     * Starts out empty and is read by PurchaseResultHandler to get the selected product's SKU
     * after a successful purchase.
     */
    var productsAdapter: SelectionAdapter? = null
    var featuresAdapter: SelectionAdapter? = null
    /**
     * Cancelled by PurchaseResultHandler before it cancels the dialog.
     */
    var countdownTimer: RepeatingTimer? = null

    /**
     * Null when the "type" argument is absent or not an IAPEvent, and used in the screen name and
     * in purchase tracking.
     */
    var iapEvent: IAPEvent? = null

    override fun getTheme(): Int = R.style.SubscriptionBottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(dialog, 1))
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Null while the fragment has no context, and the safe call then skips logging.
        val mFirebaseAnalytics: FirebaseAnalytics? = context?.let { FirebaseAnalytics.getInstance(it) }
        val bundle = Bundle()
        // A null iapEvent is formatted as the text "null", so the screen name becomes
        // "IAP_shown_null".
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, String.format("IAP_shown_%s", iapEvent?.value))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, IapDialogFragment::class.java.simpleName)
        mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun initViews() {
        //setup full height
        dialog?.window?.let { ViewUtils.setFullScreen(it, true) }
        // On API 33 and later, the typed overload returns null for a missing key. Below that, the
        // cast throws on a missing or wrong value, and the catch turns that into null.
        iapEvent = arguments?.let {
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("type", IAPEvent::class.java)
                } else {
                    @Suppress("DEPRECATION") it.getSerializable("type") as IAPEvent
                }
            } catch (e: Exception) {
                null
            }
        }

        Qonversion.getSharedInstance().offerings(OfferingsCallback(viewModel, 0))
    }

    override fun initObservers() {
        binding.btnSubscriptionContinue.bind(viewModel.analytics, disposables)

        viewModel.analytics.observable.subscribe(SubscriptionEventConsumer(this, 0)).run(disposables::add)

        // throttleFirst passes the first tap and drops any further taps for 800 ms, so a double
        // tap starts restore only once.
        binding.tvSubscriptionRestore
            .clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe(SubscriptionEventConsumer(this, 1))
            .run(disposables::add)
        binding.ivSubscriptionClose
            .clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe(SubscriptionEventConsumer(this, 2))
            .run(disposables::add)

        // If initListeners has not created productsAdapter yet, this safe call quietly skips the
        // product-selection subscription.
        productsAdapter?.itemSubject?.subscribe(ProductSelectedConsumer(this))?.run(disposables::add)

        viewModel.selectionItems.subscribe(SubscriptionEventConsumer(this, 3)).run(disposables::add)
        viewModel.messages.subscribe(PurchaseResultHandler(this)).run(disposables::add)
        viewModel.premiumState.subscribe(SubscriptionEventConsumer(this, 4)).run(disposables::add)
    }

    override fun initListeners() {
        // Null when there is no context. The first feature starts selected, and any label is null
        // if the view model has no context.
        featuresAdapter = context?.let { context ->
            SelectionAdapter(
                context, arrayListOf(
                    SelectionItem(true, FeaturesItem(R.drawable.ic_1image, viewModel.context?.getString(R.string.photostudio))),
                    SelectionItem(false, FeaturesItem(R.drawable.ic_1colorize, viewModel.context?.getString(R.string.colorize))),
                    SelectionItem(false, FeaturesItem(R.drawable.ic_1denoise, viewModel.context?.getString(R.string.denoise))),
                    SelectionItem(false, FeaturesItem(R.drawable.ic_1outpaint, viewModel.context?.getString(R.string.outpaint))),
                    SelectionItem(false, FeaturesItem(R.drawable.ic_1inpaint, viewModel.context?.getString(R.string.inpaint))),
                ), 2
            )
        }

        binding.rvSubscriptionFeatures.apply {
            // Five columns place all five feature items in a single row.
            layoutManager = GridLayoutManager(this@IapDialogFragment.context, 5)
            adapter = featuresAdapter
        }

        featuresAdapter?.enableSelection()

        binding.vvSubscriptionFeatures.setVideoRaw(R.raw.intro)
        binding.vvSubscriptionFeatures.setOnPreparedListener(PreparedListener(1))

        // Created with an empty list, so the products must be supplied later.
        productsAdapter = context?.let {
            SelectionAdapter(
                it, ArrayList<Any>(), 3
            )
        }

        binding.rvSubscriptionProducts.apply {
            layoutManager = LinearLayoutManager(this@IapDialogFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = productsAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }

        productsAdapter?.enableSelection()

        // Typed read from local storage; only the Boolean branch applies here
        val key = PreferencesKeys.FreeTryActive.key
        val defaultValue = true
        val preferences = LocalStorage.preferences
        val type: KClass<*> = Boolean::class
        // A missing key yields the default true. A null preferences object makes the result null.
        val freeTryActive: Boolean? = when (type) {
            String::class -> preferences?.getString(key, defaultValue as? String) as Boolean?
            Int::class -> preferences?.getInt(key, (defaultValue as? Int) ?: -1) as Boolean?
            Boolean::class -> preferences?.getBoolean(key, defaultValue)
            Float::class -> preferences?.getFloat(key, (defaultValue as? Float) ?: -1.0F) as Boolean?
            Long::class -> preferences?.getLong(key, (defaultValue as? Long) ?: -1L) as Boolean?
            Set::class -> preferences?.getStringSet(key, defaultValue as? MutableSet<String>) as Boolean?
            else -> throw UnsupportedOperationException("Operation not implemented in LocalStorage")
        }

        // Comparing with true treats a null read as no active free trial, which shows the plain
        // button text.
        if (freeTryActive == true) {
            binding.tvSubscriptionContinue.text = getString(R.string.start_free_trial)

        } else {
            binding.tvSubscriptionContinue.text = getString(R.string.button_text)
        }

        // Kept in a field that every close path cancels. It is not started: started, it would
        // dismiss the sheet 100 ms after it opens.
        countdownTimer = RepeatingTimer({
            dismiss()
        }, 100L)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
