package base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseViewModel

/**
 * Base of the launch screen: the onboarding screen's base ([BaseActivity]) under the names the
 * launch screen uses. Its three hooks run in order once the binding and view model are made.
 */
abstract class LaunchBaseActivity<B : ViewBinding, VM : BaseViewModel>(
    viewModelClass: Class<VM>,
    bindingFactory: (LayoutInflater) -> B
) : BaseActivity<VM, B>(viewModelClass, bindingFactory) {

    fun viewModel(): VM = vm

    fun binding(): B = binding

    abstract fun initDevice()

    abstract fun observeViewModel()

    abstract fun showStartAnimation()

    final override fun loadOfferings() = initDevice()

    final override fun observeSubscriptions() = observeViewModel()

    final override fun setupTutorialPages() = showStartAnimation()
}
