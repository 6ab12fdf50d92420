package app.enhance.task

import com.ai.enhance.models.common.MBError

/**
 * Error codes that get a fixed error in place of the server's own. None is listed: every error
 * keeps the code and message it came with.
 */
object ErrorMapping {
    val map: Map<String?, MBError> = emptyMap()
}
