// Declaration-only stand-in for the document scanner's take-picture contract (app.contracts.CaptureContract) so merged code compiles.
package app.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CaptureContract : ActivityResultContract<Intent, Any?>() {
    override fun createIntent(context: Context, input: Intent): Intent =
        throw UnsupportedOperationException("declaration-only stand-in")

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        throw UnsupportedOperationException("declaration-only stand-in")
}
