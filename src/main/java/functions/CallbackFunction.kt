/*
 * Bundles many unrelated one-argument callbacks into one class. The integer `kind` picks the
 * behaviour, and `captured` holds whatever object that behaviour works on. `invoke(Any?)`
 * dispatches on `kind`. Kinds 5, 9 and 10 go to `invoke(Throwable?)`, kinds 11, 14 and 17 go to
 * `handleClick`, and kinds 13 and 16 go to `handleCheckedChanged`; every other kind is handled
 * inline. Each branch casts `captured` and the argument to the types it expects, so pairing a kind
 * with the wrong captured object fails with a ClassCastException when the callback first runs.
 * Side-effect kinds return Unit, filter kinds return a Boolean, and factory kinds return the built
 * object, or null when there is nothing to build.
 */
package functions

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageButton
import androidx.activity.h_2
import annotationmapping.AnnotationMapper
import app.iap.EntitlementsCallback
import builtins.DescriptorUtils
import checker.TypeRefiner
import com.ai.enhance.models.adapterModel.ExportProcess
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.draw.DrawFragment
import com.google.android.gms.internal.measurement.K0_2
import com.nabilmh.lottieswiperefreshlayout.r8.LottieSwipeRefreshLayout
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.products.QProduct
import com.websitebeaver.documentscanner.DocumentScannerActivity
import com.websitebeaver.documentscanner.R
import app.ui.binding.FragmentDrawBinding
import datastore.FailureMessage
import datastore.FileStore
import descriptors.CallableMemberDescriptor
import descriptors.ModuleInfo
import dialoghost.DialogHost
import app.ui.compare.AlertDialogBuilder
import app.ui.compare.AlertDialogWrapper
import export.ExportHandler
import geometry.CornerPoint
import impl.FunctionImpl
import impl.ParameterImpl
import impl.VariableImpl
import javastructure.AnnotationModel
import javastructure.ClassModel
import javastructure.ClassifierTypeModel
import jdkmembers.SignatureBuildingComponents
import lazyresolve.LazyAnnotations
import lazyresolve.ResolverComponents
import lazyresolve.TypeParameterResolver
import lazyvalues.LazyValue
import mapping.BuiltinSignatures
import mapping.PackageMapping
import names.FqName
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.NavBackStackEntry
import navigation.NavigationState
import navigation.StateEntry
import org.opencv.android.Utils
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc
import app.onboarding.pro.AltPaywallViewModel
import app.onboarding.pro.OnBoardingProSecondFragment
import app.pipeline.PipelineOwner
import reflection.ReflectJavaClassifierType
import reflection.ReflectJavaClass
import reflection.ReflectMethod
import reflection.TypeParameterModel
import reflection.ValueParameterModel
import resolution.ClassMemberIndex
import resolution.ClassMemberScope
import resolution.LazyClass
import resolution.LazyTypeParameter
import resolvecontext.ResolverContext
import app.crop.DocumentCorners
import app.crop.PhotoCropRequest
import signatures.FunctionSignatureBuilder
import signatures.Qualifiers
import tasks.TaskFuture
import utils.ContextUtils
import utils.NameUtils
import app.encoding.PointExtensions
import app.encoding.RxUtils
import utils.SignatureUtils
import app.encoding.ViewUtils
import androidx.core.view.ViewCompat
import app.worker.JobListenableFuture
import java.io.File
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.Unit

/**
 * `kind` is fixed at construction, so one instance always runs the same branch on every call.
 */
class CallbackFunction(
    val captured: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Completion handler for kinds 5, 9 and 10. A null argument means normal completion, and a
     * non-null one carries the failure.
     */
    fun invoke(p1: Throwable?) {
        when (kind) {
            5 -> {
                if (p1 != null) {
                    // Kind 5 hands the failure to the store's actor before the cleanup below.
                    val code = (captured as FileStore).actor
                    val result = FailureMessage(p1)
                    code.offer(result)
                }
                val store = captured as FileStore
                // Runs on success and on failure alike, so the file's absolute path is always
                // released from `activeFiles`. The removal runs under the shared lock.
                synchronized(FileStore.activeFilesLock) { FileStore.activeFiles.remove(store.file().getAbsolutePath()) }
            }
            9 -> {
                val code = captured as JobListenableFuture
                if (p1 == null) {
                    // On normal completion the wrapped future must already be done; otherwise
                    // `require` throws IllegalArgumentException.
                    require(code.underlying.isDone)
                } else if (p1 is CancellationException) {
                    // Cancellation is passed through with interruption allowed.
                    code.underlying.cancel(true)
                } else {
                    val bulkCancellable = code.underlying
                    // Unwraps one level, so a wrapper exception with a cause reports the cause,
                    // and one without a cause reports itself.
                    val result = p1.cause ?: p1
                    bulkCancellable.setException(result)
                }
            }

            else -> {
                val code = captured as TaskFuture
                // Kind 10, and any other kind that reaches here, cancels the task without
                // interrupting it.
                code.cancel(false)
            }
        }
    }

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 fans the same argument out to every listed function, in list order.
                val functions = captured as List<*>
                val size = functions.size
                for (i in 0 until size) {
                    val function = functions[i] as Function1<Any?, Any?>
                    function.invoke(it)
                }
                Unit
            }

            23 -> {
                val name = it as FqName
                val values = (captured as PackageMapping).values
                val matching = LinkedHashMap<Any?, Any?>()
                for (entry in values.entries) {
                    val key = entry.key as FqName
                    // Only the name itself and its immediate parent can match, so at most two
                    // entries are collected. A root name has no parent, so only an exact key can
                    // match it.
                    if (name == key || (if (name.isRoot()) null else name.parent()) == key) {
                        matching[entry.key] = entry.value
                    }
                }
                if (matching.isEmpty()) {
                    null
                } else {
                    // the entry whose key leaves the shortest remainder of the name
                    matching.entries
                        .minByOrNull { entry ->
                            NameUtils.tail(entry.key as FqName, name).asString().length
                        }
                        ?.value
                }
            }

            11 -> handleClick(it as View)
            22 -> {
                // The descriptor argument is only cast. The lookup uses the signature of the
                // captured function alone.
                it as CallableMemberDescriptor
                BuiltinSignatures.signatureMap.containsKey(SignatureUtils.signature(captured as FunctionImpl))
            }
            19 -> run MField@{
                it as String
                val activity = captured as DocumentScannerActivity
                // The path is stored before any work that can fail, so later steps read it from
                // the activity.
                activity.originalPhotoPath = it
                val cornerPoints = activity.f

                // When the size of `activity.f` equals `activity.b` minus one, the new-photo
                // button is made unclickable and invisible.
                if (cornerPoints.size == activity.b - 1) {
                    activity.findViewById<ImageButton>(R.id.new_photo_button).apply {
                        setClickable(false)
                        setVisibility(View.INVISIBLE)
                    }
                }

                val rotatedImage = Imgcodecs.imread(
                    activity.originalPhotoPath
                )
                Imgproc.f(rotatedImage, rotatedImage, 4)
                val bitmap = Bitmap.createBitmap(
                    rotatedImage.b(),
                    rotatedImage.l(),
                    Bitmap.Config.ARGB_8888
                )
                Utils.b(bitmap, rotatedImage)

                val documentCorners: DocumentCorners = try {
                    val corners = DocumentScannerActivity.j(activity, bitmap)
                    // Corners come back in the order top-left, top-right, bottom-left,
                    // bottom-right, but DocumentCorners takes them as top-left, top-right,
                    // bottom-right, bottom-left, so the last two are swapped when passed on.
                    val topLeftCorner = corners[0] as CornerPoint
                    val topRightCorner = corners[1] as CornerPoint
                    val bottomLeftCorner = corners[2] as CornerPoint
                    val bottomRightCorner = corners[3] as CornerPoint
                    val topLeftPointF = PointExtensions.toPointF(topLeftCorner)
                    val topRightPointF = PointExtensions.toPointF(topRightCorner)
                    val bottomRightPointF = PointExtensions.toPointF(bottomRightCorner)
                    val bottomLeftPointF = PointExtensions.toPointF(bottomLeftCorner)
                    DocumentCorners(
                        topLeftPointF,
                        topRightPointF,
                        bottomRightPointF,
                        bottomLeftPointF
                    )
                } catch (e: Exception) {
                    // If detection fails, the message goes to `activity.m` and the branch returns
                    // Unit, skipping both the crop request and the preview.
                    activity.m(e.message + "unable to get document corners: ")
                    return@MField Unit
                }

                // When `activity.c` is false, the photo and its corners are queued as a crop
                // request, `activity.l()` is called, and the preview below is skipped.
                if (!activity.c) {
                    activity.f.add(
                        PhotoCropRequest(
                            activity.originalPhotoPath,
                            documentCorners
                        )
                    )
                    activity.l()
                    return@MField Unit
                }

                try {
                    val imageView = activity.imageView
                    val deviceScreenWidth = RxUtils.screenWidth(activity)

                    // set cropper height based on image's aspect ratio
                    val bitmapAspectRatio = bitmap.getWidth()
                        .toFloat() /
                            bitmap.getHeight().toFloat()
                    // On a 1080-wide screen, a 1000x2000 image has ratio 0.5 and gives 2160. A
                    // 2000x1000 image has ratio 2.0 and gives 540. A square image takes the else
                    // branch and gets the screen width.
                    val imageViewHeight =
                        if (bitmap.getHeight() > bitmap.getWidth()) {
                            (deviceScreenWidth / bitmapAspectRatio).toInt()
                        } else {
                            (deviceScreenWidth / bitmapAspectRatio).toInt()
                        }

                    // The height is kept in `imageView.h` and copied into the layout params.
                    // `requestLayout` is needed because changing the params alone does not
                    // remeasure the view.
                    imageView.h = imageViewHeight
                    imageView.getLayoutParams().height = imageView.h
                    imageView.requestLayout()

                    activity.imageView
                        .setImageBitmap(bitmap)
                    activity.imageView
                        .setCropper(documentCorners)
                } catch (e: Exception) {
                    activity.m(e.message + "unable get image preview ready: ")
                }
                Unit
            }

            27 -> {
                it as TypeRefiner
                val captured = captured as LazyClass
                // The last-but-one flag is true only when the lazy class has a parent.
                ClassMemberScope(
                    captured.context,
                    captured,
                    captured.jClass,
                    captured.parent != null,
                    captured.declaredScope
                )
            }
            14 -> handleClick(it as View)
            25 -> {
                val typeParameter = it as TypeParameterModel
                val resolver = captured as TypeParameterResolver
                // A null index means the parameter is not declared by this resolver, so the branch
                // returns null.
                val index = resolver.typeParameters[typeParameter] as Int?
                if (index != null) {
                    val context = resolver.context
                    // The child context reuses the components and qualifiers but names this
                    // resolver as its type-parameter resolver.
                    val childContext = ResolverContext(
                        context.components as ResolverComponents,
                        resolver,
                        context.qualifiers as LazyValue
                    )
                    val owner = resolver.containingDeclaration
                    // The absolute index is the offset plus the local index. For example, an
                    // offset of 2 and a local index of 1 gives 3.
                    LazyTypeParameter(
                        ContextUtils.withAnnotations(childContext, owner.annotations),
                        typeParameter,
                        resolver.indexOffset + index,
                        owner
                    )
                } else {
                    null
                }
            }

            3 -> {
                K0_2.v(it)
                throw NullPointerException()
            }
            15 -> {
                (captured as ExportHandler).fileListener.onFileReady(it as File)
                Unit
            }
            20 -> {
                val module = it as ModuleInfo
                // Returns the module's built-in array type whose element type comes from the
                // captured value.
                module.builtIns().getArrayType((captured as DescriptorUtils).elementType())
            }
            26 -> run MField@{
                it as ReflectMethod

                // Kind 26 keeps a reflected method only if the member filter accepts it and it is
                // not one of the Object-like methods excluded below.
                if (!((captured as ClassMemberIndex).memberFilter.invoke(it) as Boolean)) {
                    return@MField false
                }

                val javaClass = (it.member() as Method).getDeclaringClass()
                // The exclusions apply only to methods declared on interfaces. For classes,
                // anything the filter accepts is kept.
                if (javaClass.isInterface) {
                    if (it.name().asString() == "toString"
                        && (it.valueParameters() as ArrayList<*>).isEmpty()
                    ) {
                        return@MField false
                    }

                    if (it.name().asString() == "hashCode"
                        && (it.valueParameters() as ArrayList<*>).isEmpty()
                    ) {
                        return@MField false
                    }

                    if (it.name().asString() == "equals") {
                        val parameter = it.valueParameters().firstOrNull() as ValueParameterModel?
                        val argument = parameter?.type as? ClassifierTypeModel
                            ?: return@MField true
                        val type = (argument as ReflectJavaClassifierType).type

                        if (type is ClassModel) {
                            val fqName = (type as ReflectJavaClass).fqName()
                            // Only `equals(java.lang.Object)` is dropped. An `equals` taking any
                            // other class is kept.
                            if (fqName != null && fqName.asString() == "java.lang.Object") {
                                return@MField false
                            }
                        }
                    }
                }

                true
            }

            8 -> {
                val entry = it as NavBackStackEntry
                h_2(captured as DialogFragmentNavigator, 2, entry)
            }
            5 -> invoke(it as Throwable?)
            10 -> invoke(it as Throwable?)
            16 -> handleCheckedChanged(it as Boolean)
            21 -> run MField@{
                it as Method

                // Kind 21 drops synthetic methods for every class.
                if (it.isSynthetic()) {
                    return@MField false
                }

                val clazz = (captured as ReflectJavaClass).klass
                // Non-enum classes keep every non-synthetic method.
                if (!clazz.isEnum()) {
                    return@MField true
                }

                if (it.name == "values") {
                    // On enums, `values()` with no parameters is dropped, but an overload that
                    // takes parameters is kept.
                    return@MField it.getParameterTypes().size != 0
                }

                // Apart from the cases above, the only enum method dropped is `valueOf` whose sole
                // parameter is String.
                if (it.name != "valueOf"
                    || !it.parameterTypes.contentEquals(arrayOf(String::class.java))
                ) {
                    return@MField true
                }

                false
            }

            9 -> invoke(it as Throwable?)
            13 -> handleCheckedChanged(it as Boolean)
            18 -> {
                // Sets the progress of the view that `LottieSwipeRefreshLayout.g` returns, using
                // the argument converted to Float.
                LottieSwipeRefreshLayout.g(captured as LottieSwipeRefreshLayout)
                    .setProgress(
                        (it as Number)
                            .toFloat()
                    )
                Unit
            }

            12 -> run MField@{
                it as ExportProcess

                // The captured process type may be null, in which case the check matches only
                // processes whose type is null.
                it.type == captured as ProcessType?
            }

            17 -> handleClick(it as View)
            24 -> run MField@{
                it as AnnotationModel
                val annotations = captured as LazyAnnotations

                return@MField AnnotationMapper.mapAnnotation(annotations.context, it, annotations.declarationLevel)
            }

            6 -> run MField@{
                it as Map.Entry<*, *>
                (captured as Collection<*>).contains(
                    ViewCompat.getTransitionName(it.value as View)
                )
            }

            7 -> run MField@{
                it as String
                val state = captured as NavigationState
                val allowedPackages = state.pendingKeys
                val entries = ArrayList<Any?>()
                // Collects the keys of every state entry, then adds the pending keys and the lazy
                // keys to that set.
                for (entry in (state.lazyStates.value as Map<*, *>).values) {
                    entries.addAll((entry as StateEntry).keys)
                }
                val files = entries.plus(allowedPackages)
                val packages = (state.lazyKeys.value as List<Any?>)
                    .plus(files)

                // True only for a string that appears in none of those key sets.
                it !in packages
            }

            28 -> {
                val builder = it as FunctionSignatureBuilder
                val signature = SignatureBuildingComponents.classSignature("Spliterator")
                // Adds a parameter of the named class signature, with the STANDARD qualifier in
                // both qualifier positions.
                builder.parameter(signature, Qualifiers.STANDARD, Qualifiers.STANDARD)
                Unit
            }

            else -> {
                it as CallableMemberDescriptor
                // The default branch returns the type of the descriptor's value parameter at the
                // captured parameter's index. An index past the parameter list throws.
                val valueType = (it.valueParameters()[(captured as ParameterImpl).index] as VariableImpl)
                    .getType()
                valueType
            }
        }
    }

    fun handleClick(view: View) {
        when (kind) {
            // Kinds 14 and 11 both cancel a dialog and differ only in the object that holds it.
            14 -> ((captured as DialogHost).dialog as AlertDialogWrapper).cancel()
            11 -> ((captured as AlertDialogBuilder).dialog as AlertDialogWrapper).cancel()
            else -> {
                val fragment = (captured as OnBoardingProSecondFragment)
                (fragment.viewModel as AltPaywallViewModel).selectedItem?.let { item ->
                    fragment.activity?.let { activity ->
                        val uiData = (fragment.viewModel as AltPaywallViewModel)
                        val product: QProduct = item.pack
                        Qonversion.shared
                            .purchase(
                                activity,
                                product.toPurchaseModel(),
                                EntitlementsCallback(uiData, 1)
                            )
                    }
                }
            }
        }
    }

    fun handleCheckedChanged(p1: Boolean) {
        when (kind) {
            // Kind 13 hides the ad view and the complete button when the switch turns off, and
            // does nothing when it turns on.
            13 -> if (!p1) {
                val fragment = captured as DrawFragment
                ViewUtils.hide((fragment.binding as FragmentDrawBinding).ivDrawEraseCompleteAd)
                val view = (fragment.binding as FragmentDrawBinding).btDrawEraseComplete
                ViewUtils.hide(view)
            }

            else -> (captured as PipelineOwner).listener
                .onChanged(p1)
        }
    }
}
