/*
 * Matches processes of type Remove Object or Remove Background, so removeAll on a list drops both.
 */
package app.creating.listeners

import com.ai.enhance.models.adapterModel.ExportProcess
import com.ai.enhance.utils.enums.ProcessType

object RemovableProcessFilter : Function1<ExportProcess, Boolean> {

    override fun invoke(it: ExportProcess): Boolean =
        it.type == ProcessType.REMOVE_OBJECT || it.type == ProcessType.REMOVE_BACKGROUND
}
