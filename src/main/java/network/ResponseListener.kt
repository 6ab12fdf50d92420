package network

import com.ai.enhance.models.common.MBError

/** Receives the outcome of a server call: the parsed body, or the error that ended it. */
interface ResponseListener {
    fun onResponse(o: Any?)
    fun onError(error: MBError)
}
