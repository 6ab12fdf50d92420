/*
 * Bottom-sheet counterpart of the binding fragment, with all view setup done in setupDialog.
 * There, the binding becomes the dialog's content, the loading dialog is wired, the toast, error
 * and alert subjects are handled inline, and initViews, initListeners and initObservers run last.
 * The view model comes from a provider scoped to this fragment in onCreate, which the fragment
 * lifecycle runs before setupDialog. showDialog adds the sheet through a transaction that may
 * commit even after state is saved.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ai.enhance.utils.enums.AlertType
import app.ui.UiHelpers
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.interop.TypedDelegate
import io.reactivex.rxjava3.kotlin.addTo

abstract class BaseBottomSheetFragment<VM : BaseViewModel, B : ViewBinding>(
    private val viewModelClass: Class<VM>,
    private val bindingFactory: (LayoutInflater) -> B) : BottomSheetDialogFragment() {

    lateinit var binding: B
    lateinit var viewModel: VM
    var isShowing: Boolean = false
    var dialogWrapper: TypedDelegate? = null
    val disposables = CompositeDisposable()

    abstract fun initViews()

    abstract fun initObservers()

    abstract fun initListeners()

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(viewModelClass)
        viewModel.context = activity
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // The binding is created here rather than in onCreateView, so it is ready when the init
        // hooks run at the end of this method.
        binding = bindingFactory(layoutInflater)
        dialog.setContentView(binding.root)

        context?.let {
            // Without a context, dialogWrapper keeps its old value, and the listeners below are
            // set only if the holder's target is a Dialog.
            dialogWrapper = TypedDelegate(it)
        }

        (dialogWrapper?.target as? Dialog)?.setOnShowListener {
            isShowing = true
            // The shown listener emits true and the cancel listener emits false.
            viewModel.loadingSubject.onNext(true)
        }

        (dialogWrapper?.target as? Dialog)?.setOnCancelListener {
            isShowing = false
            viewModel.loadingSubject.onNext(false)
        }

        viewModel.toastSubject.subscribe {
            // Null or empty messages are ignored, and so is any message that arrives while the
            // fragment has no context.
            if (!it.isNullOrEmpty()) {
                context?.let { mContext ->
                    Toast.makeText(mContext, it, Toast.LENGTH_SHORT).show()
                }
            }
        }.addTo(disposables)

        viewModel.errorSubject.subscribe {
            if (!it.isNullOrEmpty()) {
                context?.let { mContext ->
                    UiHelpers.showError(mContext, it)
                }
            }
        }.addTo(disposables)

        // A SINGLE alert shows one button wired to actionFirst; any other type shows a two-button
        // choice with both texts and both actions.
        viewModel.alertSubject.subscribe { alertModel ->
            if (alertModel.type == AlertType.SINGLE) {
                context?.let { mContext ->
                    UiHelpers.showAlert(mContext, alertModel.title, alertModel.message, alertModel.actionFirst)
                }
            } else {
                context?.let { mContext ->
                    UiHelpers.showChoice(mContext, alertModel.title, alertModel.btnTextFirst, alertModel.btnTextSecond,
                        alertModel.message, alertModel.actionFirst, alertModel.actionSecond)
                }
            }
        }.addTo(disposables)

        // Runs after the subscriptions above, in the fixed order views, listeners, observers.
        initViews()
        initListeners()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscriptions of this view and of the view model are cleared; both bags stay usable,
        // so a new view (and the retained view model) can subscribe again.
        if (!disposables.isDisposed) {
            disposables.clear()
            if (!viewModel.disposables.isDisposed) {
                viewModel.disposables.clear()
            }
        }
    }
    // endregion

    fun showDialog(fragmentManager: FragmentManager, tag: String) {
        // commitAllowingStateLoss does not throw when called after onSaveInstanceState, as a plain
        // commit would.
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(this, tag)
            .commitAllowingStateLoss()
    }
}
