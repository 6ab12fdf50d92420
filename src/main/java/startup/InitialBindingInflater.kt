package startup

import android.view.LayoutInflater
import databinding.InitialActivityBinding

/** Inflates the launch screen's binding for its base activity. */
class InitialBindingInflater private constructor() : (LayoutInflater) -> InitialActivityBinding {

    override fun invoke(inflater: LayoutInflater): InitialActivityBinding = InitialActivityBinding.inflate(inflater)

    companion object {
        @JvmField
        val INSTANCE = InitialBindingInflater()
    }
}
