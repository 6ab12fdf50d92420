/*
 * Shows a bottom sheet that lists the app's languages and lets the user switch between them.
 * initListeners builds the adapter from resource arrays and attaches it to the RecyclerView.
 * initObservers sends back-button taps and item clicks to LanguageClickHandler. Item clicks are
 * only subscribed when adapter is already set, so they are observed only if initListeners ran
 * first.
 */
package app.language

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.enhance.task.EncryptedPreferences
import app.ui.adapter.SelectionAdapter
import app.ui.base.BaseBottomSheetFragment
import com.ai.enhance.R
import com.ai.enhance.databinding.FragmentLanguageBinding
import com.ai.enhance.models.adapterModel.LanguageModel
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.utils.enums.PreferencesKeys
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Locale
import java.util.concurrent.TimeUnit

class LanguageFragment :
    BaseBottomSheetFragment<LanguageViewModel, FragmentLanguageBinding>(
        LanguageViewModel::class.java,
        LanguageBindingInflater
    ) {

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    var adapter: SelectionAdapter? = null

    override fun initViews() {
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.host_wallet_fragment_bg)
    }

    override fun initObservers() {
        // Only the first tap in each 800 ms window passes, so rapid taps cancel the dialog once.
        disposables += binding.ivLanguageBack.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
                LanguageClickHandler(this, 0)
            )
        adapter?.itemSubject?.subscribe(
            LanguageClickHandler(this, 1)
        )?.let {
            disposables += it
        }
    }

    override fun initListeners() {
        // The adapter stays null without a context. The list is empty when the view model has no
        // context.
        adapter = context?.let { context ->
            val languageViewModel = viewModel
            val list = ArrayList<SelectionItem<LanguageModel>>()
            languageViewModel.context?.let { appContext ->
                // Every entry of the languages array points to a typed array describing one language
                val languages = appContext.resources.obtainTypedArray(R.array.languages)
                for (index in 0 until languages.length()) {
                    // Each inner array holds the display name at index 0 and the language code at
                    // the view model's valueIndex.
                    val language = appContext.resources.obtainTypedArray(languages.getResourceId(index, 0))
                    list.add(
                        SelectionItem(
                            selected = EncryptedPreferences.get(
                                PreferencesKeys.CurrentLanguage.key, Locale.getDefault().language
                            ) == (language.getString(languageViewModel.valueIndex) ?: ""),
                            item = LanguageModel(
                                language.getString(0) ?: "",
                                language.getString(languageViewModel.valueIndex) ?: ""
                            )
                        )
                    )
                    // Each inner typed array is recycled after reading, and the outer one is
                    // recycled after the loop.
                    language.recycle()
                }
                languages.recycle()
            }
            SelectionAdapter(context, ArrayList(list), viewType = 1)
        }
        binding.run {
            rvLanguages.layoutManager = LinearLayoutManager(context)
            rvLanguages.adapter = adapter
            rvLanguages.setHasFixedSize(true)
        }
    }
}
