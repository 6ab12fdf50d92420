/*
 * Matches home items whose ProcessType is REMOVE_OBJECT or REMOVE_BACKGROUND. The shared instance
 * can be passed wherever a (HomeItem) -> Boolean is expected.
 */
package app.home

import com.ai.enhance.models.adapterModel.HomeItem
import com.ai.enhance.utils.enums.ProcessType

class RemovableItemPredicate: (HomeItem) -> Boolean {

    override fun invoke(item: HomeItem): Boolean {
        return item.type == ProcessType.REMOVE_OBJECT || item.type == ProcessType.REMOVE_BACKGROUND
    }

    companion object {
        val instance = RemovableItemPredicate()
    }
}
