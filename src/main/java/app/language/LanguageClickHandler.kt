/*
 * Handles events from the language sheet, choosing what to do by the kind passed at construction.
 * Kind 0 just cancels the fragment's dialog. Any other kind treats the event as a list item click.
 * It builds a confirmation alert and emits it through the view model's alert subject. Only the
 * alert's first action changes state: it saves the picked language code and restarts the activity
 * task.
 */
package app.language

import android.content.Intent
import app.enhance.task.EncryptedPreferences
import app.ui.base.ItemClickEvent
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.LanguageModel
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.common.AlertModel
import com.ai.enhance.utils.enums.AlertType
import com.ai.enhance.utils.enums.PreferencesKeys
import io.reactivex.rxjava3.functions.Consumer

class LanguageClickHandler(private val fragment: LanguageFragment, private val kind: Int) :
    Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> fragment.dialog?.cancel()
            else -> {
                // An event that is not an ItemClickEvent throws a ClassCastException here.
                val clickEvent = t as ItemClickEvent
                val viewModel = fragment.viewModel
                val model = AlertModel(
                    title = fragment.getString(R.string.logout),
                    message = fragment.getString(R.string.logout_message),
                    btnTextFirst = fragment.getString(R.string.lbl_logout),
                    type = AlertType.CONFIRM,
                    actionFirst = {
                        if ((clickEvent.item as SelectionItem<LanguageModel>).item?.code != EncryptedPreferences.get(
                                PreferencesKeys.CurrentLanguage.key,
                                ""
                            )
                        ) {
                            // Reached only when the picked code differs from the stored one, so
                            // picking the current language again does nothing. A null code is
                            // saved as "en".
                            EncryptedPreferences.put(
                                (clickEvent.item as SelectionItem<LanguageModel>).item?.code ?: "en",
                                PreferencesKeys.CurrentLanguage.key
                            )
                            // With no attached activity there is no restart, though the code has
                            // already been saved.
                            fragment.activity?.let {
                                fragment.startActivity(
                                    Intent.makeRestartActivityTask(
                                        it.intent?.component
                                    )
                                )
                            }
                        }
                    },
                    actionSecond = {}
                )
                viewModel.alertSubject.onNext(model)
            }
        }
    }
}
