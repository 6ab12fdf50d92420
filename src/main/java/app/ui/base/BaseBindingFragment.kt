/*
 * Base for screens built from a view binding and a view model. onCreate fetches the
 * fragment-scoped view model and gives it the activity, and onCreateView inflates the binding.
 * onViewCreated then wires the loading dialog, subscribes to the toast, error and alert subjects,
 * and calls initViews, initListeners and initObservers. Back presses navigate up, except on the
 * home screen, where two presses within 2.5 seconds end the process.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.ai.enhance.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.interop.TypedDelegate
import kotlin.system.exitProcess
import io.reactivex.rxjava3.kotlin.addTo

abstract class BaseBindingFragment<VM : BaseViewModel, B : ViewBinding> constructor(
    private val viewModelClass: Class<VM>,
    private val bindingFactory: (LayoutInflater) -> B) : Fragment(), BackPressHandler {

    lateinit var binding: B
    lateinit var viewModel: VM
    private var isDialogShowing: Boolean = false
    /**
     * Set by the first back press on the home screen and reset by exitTimer 2500 ms later; a
     * second press while it is true ends the process.
     */
    private var exitRequested: Boolean = false
    private var dialogWrapper: TypedDelegate? = null
    val disposables = CompositeDisposable()

    /** Whether the loading dialog is showing, under the name the history screen reads. */
    val isShowing: Boolean
        get() = isDialogShowing

    /** The loading dialog's holder, under the name the history screen reads. */
    val alertDialogUtils: TypedDelegate?
        get() = dialogWrapper

    /** Whether the loading dialog is showing, under the name the draw screen uses. */
    val isProcessing: Boolean
        get() = isDialogShowing

    /** The loading dialog's holder, under the name the draw screen uses. */
    val alertDelegate: TypedDelegate?
        get() = dialogWrapper
    /**
     * Fires once: the tick interval equals the whole 2500 ms, so onTick has nothing to do and only
     * onFinish matters.
     */
    private val exitTimer = object : CountDownTimer(2500, 2500) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            exitRequested = false
        }
    }

    abstract fun initViews()

    abstract fun initObservers()

    abstract fun initListeners()

    fun navigate(directions: NavDirections) {
        // If the fragment is detached, activity is null and the navigation is dropped.
        activity?.runOnUiThread { findNavController().navigate(directions) }
    }

    override fun handleBackPress() {
        // Matched by simple class name, so only a subclass named exactly HomeFragment gets the
        // double-press exit; every other screen pops the back stack.
        if (this::class.java.simpleName.equals("HomeFragment")) {
            run {
                if (exitRequested) {
                    exitProcess(2)
                }
                // The hint goes through the error subject, so the error consumer shows it.
                viewModel.errorSubject.onNext(getString(R.string.msg_back_exit))
                exitRequested = true
                exitTimer.start()
            }
        } else {
            activity?.runOnUiThread { findNavController().navigateUp() }
        }
    }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model outlives view
        // recreation.
        viewModel = ViewModelProvider(this).get(viewModelClass)
        viewModel.context = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = bindingFactory(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let {
            // Without a context, dialogWrapper keeps its old value, and the listeners below are
            // set only if the holder's target is a Dialog.
            dialogWrapper = TypedDelegate(it)
        }

        (dialogWrapper?.target as? Dialog)?.setOnShowListener {
            isDialogShowing = true
            viewModel.loadingSubject.onNext(isDialogShowing)
        }

        (dialogWrapper?.target as? Dialog)?.setOnCancelListener {
            isDialogShowing = false
            viewModel.loadingSubject.onNext(isDialogShowing)
        }

        // Each consumer is tied to this fragment and a handler code; adding it to disposables lets
        // onDestroyView drop it.
        viewModel.toastSubject.subscribe(EventConsumer(this, EventConsumer.TOAST_HANDLER)).addTo(disposables)

        viewModel.errorSubject.subscribe(EventConsumer(this, EventConsumer.ERROR_HANDLER)).addTo(disposables)

        viewModel.alertSubject.subscribe(EventConsumer(this, EventConsumer.ALERT_HANDLER)).addTo(disposables)

        // Runs after the base subscriptions exist, in the fixed order views, listeners, observers.
        initViews()
        initListeners()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Same teardown as the bottom sheet: both bags are cleared and stay usable for the view
        // that is made when the fragment comes back from the back stack.
        if (!disposables.isDisposed) {
            disposables.clear()
            if (!viewModel.disposables.isDisposed) {
                viewModel.disposables.clear()
            }
        }
    }
    // endregion
}
