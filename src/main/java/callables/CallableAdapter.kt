package callables

import java.util.concurrent.Callable

/** Runs the wrapped callable; the kind is the merged class's and changes nothing here. */
class CallableAdapter(private val callable: Callable<*>, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = callable.call()
}
