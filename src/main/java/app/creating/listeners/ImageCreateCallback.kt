/*
 * Receives the outcome of one image-creation request and routes it to the presenter. A non-empty
 * result list is posted as an ImageCreatedModel on the event bus and may then be exported in a
 * coroutine. An empty list or a reported error ends up on exportFailed as a CreateImageError.
 */
package app.creating.listeners

import android.net.Uri
import app.creating.CreatingAndExportPresenter
import app.imagecreate.CreateImageCallback
import com.ai.enhance.models.common.ImageCreatedModel
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.ProcessType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A [app.imagecreate.CreateImageCallback] implementation.
 */
class ImageCreateCallback(
    private val viewModel: CreatingAndExportPresenter,
    private val requestId: String?,
    private val imageUri: Uri?,
    private val processType: ProcessType?,
    private val skipSave: Boolean?
) : CreateImageCallback {

    /**
     * 当 AI 处理成功后回调此方法，传入增强后的结果数据。
     */
    override fun onSuccess(outputs: List<String>) {
        // An empty list is treated as a server failure, so listeners get ServerError("failed")
        // rather than a model with no outputs.
        if (outputs.isNotEmpty()) {
            viewModel.eventBus.post(
                ImageCreatedModel(
                    requestId,
                    imageUri,
                    outputs,
                    processType,
                    skipSave,
                    false
                )
            )
            // 如果跳过保存为 false，说明需要自动保存：
            if (skipSave == false) {
                // Only an explicit false triggers the export; null or true skips it. The model is
                // posted first, so listeners see the result even if the export fails. The
                // coroutine is cancelled when the presenter is cleared.
                viewModel.viewModelScope.launch {
                    outputs.processImageCoroutineAlt(requestId, imageUri, processType, viewModel)
                }
            }
        } else {
            viewModel.exportFailed.onNext(CreateImageError.ServerError("failed"))
        }
    }

    /**
     * 当 AI 处理失败回调此方法，错误信息在 [CreateImageError] 中。
     */
    override fun onError(message: CreateImageError) {
        viewModel.exportFailed.onNext(message)
    }

    /**
     * 请求成功更新 request id 时回调此方法。
     */
    override fun onStarted(id: String) {
    }
}
