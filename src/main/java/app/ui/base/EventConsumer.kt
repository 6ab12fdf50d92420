/*
 * Rx consumer that turns one of the view model's events into UI for a binding fragment. The type
 * code given at construction decides how each value is cast and shown. Toast and error codes
 * expect strings and share showMessage, and every other code treats the value as an AlertModel.
 */
package app.ui.base

import android.widget.Toast
import com.ai.enhance.models.common.AlertModel
import com.ai.enhance.utils.enums.AlertType
import app.ui.UiHelpers
import io.reactivex.rxjava3.functions.Consumer

class EventConsumer constructor(
    private val fragment: BaseBindingFragment<*, *>,
    private val type: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (type) {
            TOAST_HANDLER -> {
                val message = t as String
                showMessage(message)
            }
            ERROR_HANDLER -> {
                val message = t as String
                showMessage(message)
            }
            else -> {
                // The value must be an AlertModel: SINGLE gives a one-button alert, and any other
                // type gives a two-button choice.
                val alertModel = t as AlertModel
                if (alertModel.type == AlertType.SINGLE) {
                    fragment.context?.let { mContext ->
                        UiHelpers.showAlert(mContext, alertModel.title, alertModel.message, alertModel.actionFirst)
                    }
                } else {
                    fragment.context?.let { mContext ->
                        UiHelpers.showChoice(mContext, alertModel.title, alertModel.btnTextFirst, alertModel.btnTextSecond,
                            alertModel.message, alertModel.actionFirst, alertModel.actionSecond)
                    }
                }

            }
        }
    }

    private fun showMessage(message: String?) {
        var mMessage = message
        // Null and empty strings become null, so nothing is shown; for example, "Saved" with
        // TOAST_HANDLER shows a short toast, while "" shows nothing.
        if (message.isNullOrEmpty()) {
            mMessage = null
        }
        mMessage?.let {
            fragment.context?.let { mContext ->
                if (type == TOAST_HANDLER) {
                    Toast.makeText(mContext, it, Toast.LENGTH_SHORT).show()
                } else {
                    UiHelpers.showError(mContext, it)
                }
            }
        }
    }

    /**
     * Only 0 and 1 are checked by name in accept, so ALERT_HANDLER (2) is handled by its default
     * branch.
     */
    companion object {
        const val TOAST_HANDLER = 0
        const val ERROR_HANDLER = 1
        const val ALERT_HANDLER = 2
    }
}
