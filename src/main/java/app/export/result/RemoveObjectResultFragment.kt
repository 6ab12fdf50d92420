/*
 * Shows one remove-object result: the original image in the before view, with the result, loaded
 * separately, laid over it inside a zoom container kept to the result's proportions. initViews
 * reads the result model from the arguments and picks the original's source, a file path first and
 * a Uri otherwise. initListeners reads both of these fields, so it relies on initViews having run.
 * initObservers links taps on the before/after switch to BeforeAfterConsumer.
 */
package app.export.result

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingFragment
import com.ai.enhance.models.common.ExportResultModel
import com.bumptech.glide.Glide
import app.ui.binding.FragmentExportResultRemoveObjectBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

class RemoveObjectResultFragment :
    BaseBindingFragment<RemoveObjectResultViewModel, FragmentExportResultRemoveObjectBinding>(
        RemoveObjectResultViewModel::class.java,
        RemoveObjectBindingInflater
    ) {
    /**
     * This is null when the arguments hold no "data" or reading it failed. Later reads use safe
     * calls, so the loads then get null sources.
     */
    var model: ExportResultModel? = null
    var pendingLoad = true
    /**
     * Holds either a String path or a Uri, both of which are Comparable.
     */
    var imageSource: Comparable<*>? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViews() {
        // API 33 and above use the typed lookup and older versions the deprecated one; any
        // exception leaves the model null.
        val parcelable: Parcelable? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("data", ExportResultModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable("data")
            }
        } catch (e: Exception) {
            null
        }
        model = parcelable as ExportResultModel?
        imageSource =
            if (model != null && model?.oldImageFromFile != null) model?.oldImageFromFile else model?.oldImageFromUri
    }

    override fun initObservers() {
        val disposable = binding.llExportResultRemoveObjectBeforeAfter.clicks()
            .subscribe(BeforeAfterConsumer(this))
        disposable.addTo(disposables)
    }

    override fun initListeners() {
        Glide.with(requireContext()).`as`(Drawable::class.java).load(imageSource)
            .into(binding.ivExportResultRemoveObjectBefore)
        val params = binding.zlExportResultRemoveObjectZoomContainer.layoutParams as ConstraintLayout.LayoutParams
        // The ratio keeps the container in the image's proportions, e.g. width 1080 and height
        // 1920 give "1080:1920".
        params.dimensionRatio = "${model?.width}:${model?.height}"
        binding.zlExportResultRemoveObjectZoomContainer.layoutParams = params
        // submit() fetches the result without a view target, so the image reaches the page only
        // through NewImageLoadListener.
        Glide.with(requireContext()).`as`(Drawable::class.java).load(model?.newImage)
            .listener(NewImageLoadListener(this)).submit()
        // Zoom changes of the container go to ZoomStateListener.
        binding.zlExportResultRemoveObjectZoomContainer.engine.addListener(ZoomStateListener(this))
    }
}
