package app.compat

import android.os.Bundle
import com.ai.enhance.models.common.ExportResultModel

/** The result a result page was opened with, under the key "data" (API 33's typed lookup). */
object BundleHelper {
    @JvmStatic
    fun getData(bundle: Bundle): ExportResultModel? = bundle.getParcelable("data", ExportResultModel::class.java)
}
