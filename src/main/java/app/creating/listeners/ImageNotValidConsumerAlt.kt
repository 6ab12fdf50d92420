/*
 * Maps every error it receives to a new CreateImageError.ImageNotValid pushed to exportFailed,
 * behaving just like ImageNotValidConsumer and discarding the Throwable's details.
 */
package app.creating.listeners

import app.creating.CreatingAndExportPresenter
import com.ai.enhance.utils.enums.CreateImageError
import io.reactivex.rxjava3.functions.Consumer

/**
 * 图片不合法回调。
 */
class ImageNotValidConsumerAlt(
    private val viewModel: CreatingAndExportPresenter
) : Consumer<Throwable> {

    /**
     * 将错误信息 [CreateImageError.ImageNotValid] 发送出去。
     */
    override fun accept(it: Throwable) {
        viewModel.exportFailed.onNext(CreateImageError.ImageNotValid())
    }
}
