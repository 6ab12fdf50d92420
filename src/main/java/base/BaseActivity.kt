package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.language.SavedLanguage
import app.ui.base.BaseViewModel
import com.ai.enhance.utils.enums.AlertType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.UiHelpers

/**
 * Base of the onboarding and launch screens: shows them in the language picked in the language
 * sheet, inflates the binding, makes the view model (its context is this
 * activity), shows the view model's alerts, then runs the three hooks in order.
 */
abstract class BaseActivity<VM : BaseViewModel, B : ViewBinding>(
    private val viewModelClass: Class<VM>,
    private val bindingFactory: (LayoutInflater) -> B
) : AppCompatActivity() {

    val disposables = CompositeDisposable()
    lateinit var vm: VM
        private set
    lateinit var binding: B
        private set

    /** The same view model as [vm], under the names the pages use. */
    val viewModel: VM
        get() = vm

    val activityViewModel: VM
        get() = vm

    abstract fun loadOfferings()

    abstract fun observeSubscriptions()

    abstract fun setupTutorialPages()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SavedLanguage.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        vm = ViewModelProvider(this)[viewModelClass]
        vm.context = this
        disposables.add(vm.alertSubject.subscribe { alert ->
            if (alert.type == AlertType.SINGLE) {
                UiHelpers.showAlert(this, alert.title, alert.message, alert.actionFirst)
            } else {
                UiHelpers.showChoice(this, alert.title, alert.btnTextFirst, alert.btnTextSecond,
                    alert.message, alert.actionFirst, alert.actionSecond)
            }
        })
        loadOfferings()
        observeSubscriptions()
        setupTutorialPages()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
