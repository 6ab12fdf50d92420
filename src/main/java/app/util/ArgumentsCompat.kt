package app.util

import android.os.Bundle
import com.ai.enhance.utils.enums.ProcessType
import java.io.Serializable

/** Typed reads of fragment arguments (API 33 and later). */
object ArgumentsCompat {
    /** The process type stored under "type", or null. */
    fun getProcessType(args: Bundle): Serializable? = args.getSerializable("type", ProcessType::class.java)
}
