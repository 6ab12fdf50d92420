package app.creating.listeners

import com.ai.enhance.views.main.creating.CreatingAndExportFragment
import io.reactivex.rxjava3.functions.Consumer

/** A tap on a version in the versions list shows that result (as CreatingExportListener kind 1). */
class VersionClickConsumer(private val fragment: CreatingAndExportFragment) : Consumer<Any> {
    override fun accept(event: Any) {
        CreatingExportListener(fragment, 1).accept(event)
    }
}
