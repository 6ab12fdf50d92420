package com.google.android.gms.internal.ads

import android.os.Bundle
import app.iap.IapDialogFragment
import com.ai.enhance.utils.enums.IAPEvent

/** The app's factory of the subscription sheet, merged by R8 under this name. */
object hk {
    /** A subscription sheet opened from the [event] place; the sheet reads it as the "type" argument. */
    @JvmStatic
    fun q(event: IAPEvent): IapDialogFragment {
        val fragment = IapDialogFragment()
        fragment.arguments = Bundle().apply { putSerializable("type", event) }
        return fragment
    }
}
