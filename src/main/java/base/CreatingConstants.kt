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

/**
 * Base of the launch screen: inflates the binding, makes the view model (its context is this
 * activity), shows the view model's alerts, then runs the three hooks in order.
 */
abstract class CreatingConstants<B : ViewBinding, VM : BaseViewModel>(
    private val viewModelClass: Class<VM>,
    private val bindingFactory: (LayoutInflater) -> B
) : AppCompatActivity() {

    val disposables = CompositeDisposable()
    private lateinit var viewModel: VM
    private lateinit var binding: B

    fun viewModel(): VM = viewModel

    fun binding(): B = binding

    abstract fun initDevice()

    abstract fun observeViewModel()

    abstract fun showStartAnimation()

    /** Shows the screen in the language picked in the language sheet, if any. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SavedLanguage.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[viewModelClass]
        viewModel.context = this
        disposables.add(viewModel.alertSubject.subscribe { alert ->
            if (alert.type == AlertType.SINGLE) {
                com.bumptech.glide.d_2.f(this, alert.title, alert.message, alert.actionFirst)
            } else {
                com.bumptech.glide.d_2.g(this, alert.title, alert.btnTextFirst, alert.btnTextSecond,
                    alert.message, alert.actionFirst, alert.actionSecond)
            }
        })
        initDevice()
        observeViewModel()
        showStartAnimation()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
