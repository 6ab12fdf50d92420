/*
 * Shows the result of an export as a before/after split image inside a zoomable container.
 * initViews reads an ExportResultModel from the fragment arguments into `exportResult`.
 * initListeners uses that model to size the container, load both images through Glide and attach a
 * ZoomListener. initObservers runs ZoomActiveConsumer on the main thread when the split view
 * reports its images loaded, and binds the view model's source. ZoomActiveConsumer and
 * ZoomListener receive this fragment and read `exportResult` and `binding` through it.
 */
package app.export.result

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import app.compat.BundleHelper
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentExportResultBinding
import app.ui.compare.ImageLoadListener
import com.ai.enhance.models.common.ExportResultModel
import com.ai.enhance.utils.enums.ProcessType
import com.bumptech.glide.Glide
import java.io.File
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import observers.ConsumerObserver
import functions.DefaultActions
import io.reactivex.rxjava3.kotlin.addTo

class ExportResultFragment :
    BaseBindingFragment<ExportResultViewModel, FragmentExportResultBinding>(ExportResultViewModel::class.java, ExportResultBindingInflater) {
    var exportResult: ExportResultModel? = null

    override fun initViews() {
        // Stays null when there are no arguments. On API 33 and above the model comes from
        // BundleHelper, and below that from the deprecated getParcelable under key "data". Any
        // exception while reading also yields null.
        exportResult = arguments?.let {
            val parcelable: Parcelable? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleHelper.getData(it) as Parcelable?
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("data")
                }
            } catch (e: Exception) {
                null
            }
            parcelable as ExportResultModel?
        }
    }

    override fun initObservers() {
        val imageLoaded = binding.mbSplitImageView.imageLoadCompleted
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
        // Each emission from the split view goes to ZoomActiveConsumer. Adding the observer to
        // `disposables` ties its lifetime to the same container that is passed to bind below.
        val observer = ConsumerObserver(ZoomActiveConsumer(this), DefaultActions.fallback)
        imageLoaded.subscribe(observer)
        observer.addTo(disposables)

        binding.mbSplitImageView.bind(viewModel.source, disposables)
    }

    override fun initListeners() {
        val lp = binding.zlExportResultZoomContainer.layoutParams as ConstraintLayout.LayoutParams
        // Sets the container's aspect ratio to the result's size, for example width 1080 and
        // height 1920 gives "1080:1920". With no model the string becomes "null:null".
        lp.dimensionRatio = "${exportResult?.width}:${exportResult?.height}"

        binding.zlExportResultZoomContainer.layoutParams = lp

        // When both are set, the file-based original wins over the Uri.
        val original = exportResult?.oldImageFromFile ?: exportResult?.oldImageFromUri
        val newImage = exportResult?.newImage
        val isDemo = exportResult?.isDemo ?: false
        val splitImageView = binding.mbSplitImageView

        // Both holders are passed to both listeners in swapped order, with 0 marking the original
        // and 1 the new image.
        val originDrawable = Ref.ObjectRef<Drawable?>()
        val targetDrawable = Ref.ObjectRef<Drawable?>()

        // The original image must be a String for demos, otherwise a file path or a Uri
        if (isDemo) {
            original as String
        } else if (original is String) {
            File(original)
        } else {
            // A non-demo original that is neither a String nor a Uri, null included, throws at
            // this cast.
            original as Uri
        }

        Glide.with(splitImageView.context).`as`(Drawable::class.java).load(original).listener(
            ImageLoadListener(originDrawable, splitImageView, targetDrawable, 0)
        ).submit()
        Glide.with(splitImageView.context).`as`(Drawable::class.java).load(newImage)
            .listener(ImageLoadListener(targetDrawable, splitImageView, originDrawable, 1)).submit()

        splitImageView.horizontalLimit = 0f
        // Passes true only for REMOVE_BACKGROUND results.
        splitImageView.setDamaImageVisibility(exportResult?.type == ProcessType.REMOVE_BACKGROUND)

        // ZoomListener turns swiping off while the zoom engine updates and back on when it goes
        // idle.
        binding.zlExportResultZoomContainer.engine.addListener(ZoomListener(this))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }


}
