package callbacks

import android.util.Log
import com.ai.enhance.models.common.MBError
import com.ai.enhance.models.response.BaseResponse
import network.ResponseListener

/** The device save's answer is only logged: the launch goes on whatever the server says. */
class SaveDeviceCallback : ResponseListener {

    override fun onResponse(o: Any?) {
        Log.i("SaveDevice", "saved: " + (o as BaseResponse?)?.status)
    }

    override fun onError(error: MBError) {
        Log.w("SaveDevice", "not saved: ${error.code} ${error.message}")
    }
}
