/*
 * Inflates the creating-and-export screen binding without a parent and unattached, as a function
 * object taking a LayoutInflater.
 */
package app.creating.listeners

import android.view.LayoutInflater
import app.ui.binding.FragmentCreatingAndExportBinding

object CreatingBindingInflater : Function1<LayoutInflater, FragmentCreatingAndExportBinding> {

    override fun invoke(inflater: LayoutInflater): FragmentCreatingAndExportBinding =
        FragmentCreatingAndExportBinding.inflate(inflater, null, false)
}
