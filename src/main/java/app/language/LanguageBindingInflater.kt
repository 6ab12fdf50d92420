/*
 * Supplies the language fragment's view binding as a function object that inflates the layout from
 * the given inflater.
 */
package app.language

import android.view.LayoutInflater
import com.ai.enhance.databinding.FragmentLanguageBinding

object LanguageBindingInflater :
    Function1<LayoutInflater, FragmentLanguageBinding> {
    override fun invoke(inflater: LayoutInflater): FragmentLanguageBinding {
        val binding = FragmentLanguageBinding.inflate(inflater)
        return binding
    }
}
