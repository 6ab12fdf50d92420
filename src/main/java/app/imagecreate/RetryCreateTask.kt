/*
 * A Runnable that the reply callbacks post to re-enter ImageCreateHelper after a delay, either to
 * resend a create request or to poll a task.
 */
package app.imagecreate

import com.ai.enhance.utils.enums.ProcessType

// retryCount 0, 1 and 2 restart the create request; any other value polls for the result.
internal class RetryCreateTask(
    private val processType: ProcessType?,
    private val taskId: String?,
    private val callback: CreateImageCallback,
    private val retryCount: Int
) : Runnable {

    /**
     * Used for polling. It fixes the code at 3, and here taskId is a real task id rather than the
     * image URL the create callbacks pass.
     */
    constructor(
        callback: CreateImageCallback,
        processType: ProcessType?,
        taskId: String?
    ) : this(processType, taskId, callback, 3)

    override fun run() {
        when (retryCount) {
            0, 1, 2 -> ImageCreateHelper.startRequest(callback, processType, taskId)
            else -> ImageCreateHelper.pollResult(callback, processType, taskId)
        }
    }
}
