package app.encoding

import app.groups.GroupContainer
import app.groups.GroupElement
import app.groups.GroupItem
import app.items.ActionItem
import app.items.ItemContainer
import app.items.ItemElement
import app.observers.ConsumerObserver
import app.observers.ResponseListener

/**
 * Subclasses supply equality checks at three levels (value, record, item), plus move and interrupt
 * callbacks. Each check comes in an item form and a group form.
 */
abstract class RxSubscriber {

    abstract fun isSameItemValue(container: ItemContainer, value1: Any, value2: Any): Boolean
    abstract fun isSameGroupValue(groupContainer: GroupContainer, value1: Any, value2: Any): Boolean

    abstract fun isSameRecord(container: ItemContainer, element1: ItemElement, element2: ItemElement): Boolean
    abstract fun isSameGroupRecord(groupContainer: GroupContainer, groupElement1: GroupElement, groupElement2: GroupElement): Boolean

    abstract fun isSameItem(container: ItemContainer, item1: ActionItem, item2: ActionItem): Boolean
    abstract fun isSameGroup(groupContainer: GroupContainer, group1: GroupItem, group2: GroupItem): Boolean

    abstract fun onItemMoved(item1: ActionItem, item2: ActionItem)
    abstract fun onGroupMoved(group1: GroupItem, group2: GroupItem)

    abstract fun onItemInterrupted(item: ActionItem, thread: Thread)
    abstract fun onGroupInterrupted(group: GroupItem, thread: Thread)

    /**
     * The listener may be null. This instance is handed to ConsumerObserver along with it, so the
     * subclass must be ready before subscribing.
     */
    fun subscribeOnMain(observable: Sa.d_2, responseListener: ResponseListener?) {
        observable.g(hb.e_2.c)
            .c(Ra.b_2.a())
            .e(ConsumerObserver(responseListener, this))
    }
}
