/*
 * Runs a drawing screen over a loaded photo. initViews copies the navigation arguments into
 * fields. initObservers sends each toolbar click, the rewarded-ad stream and the view model's save
 * events to a handler object. initListeners loads the photo and sets the draw view's starting
 * brush, eraser, line type, callbacks and colour. The companion holds the brush-size and
 * slider-hiding logic, which the instance wrappers call. initListeners reads imageUri and
 * imagePath, so it depends on initViews having run first.
 */
package com.ai.enhance.views.main.draw

import functions.DefaultActions
import app.ads.RewardedAds
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentDrawBinding
import functions.CallbackFunction
import com.ai.enhance.R
import com.ai.enhance.utils.enums.PreferencesKeys
import drawing.DefaultInitializer
import app.draw.DrawClickHandler
import app.draw.DrawSaveHandler
import app.draw.EmptyEngineListener
import app.draw.EraseCompleteCallback
import drawing.ShowHintRunnable
import com.jakewharton.rxbinding4.view.clicks
import app.encoding.ViewUtils
import java.util.concurrent.TimeUnit
import navigation.DrawArgs
import observers.ConsumerObserver
import app.enhance.task.EncryptedPreferences
import drawing.LineType
import app.ui.args.ChangeBackgroundImageTarget
import io.reactivex.rxjava3.kotlin.addTo

/**
 * The initializer class and the binding's inflate function are passed to BaseBindingFragment.
 * binding, viewModel and disposables are not declared in this class, so the base class supplies
 * them.
 */
class DrawFragment :
    BaseBindingFragment<DefaultInitializer, FragmentDrawBinding>(
        DefaultInitializer::class.java,
        FragmentDrawBinding::inflate
    ) {

    /**
     * Stays null when the fragment has no arguments, unlike isLocked, which falls back to false.
     */
    var isEditMode: Boolean? = null

    var imagePath: String? = null

    var imageUri: Uri? = null

    /**
     * Nothing in this class assigns bitmap, width or height, so their values come from the handler
     * objects that receive this fragment.
     */
    var bitmap: Bitmap? = null

    var imageWidth: Int? = null

    var imageHeight: Int? = null

    /**
     * Set to false by hideDrawSlider. Anything that shows the slider must set it to true so the
     * flag keeps matching the views.
     */
    var isSliderVisible: Boolean = false

    var isLocked:Boolean = false

    /**
     * The loaded photo's size after any resize, set with bitmap.
     */
    var width: Int? = null

    var height: Int? = null

    /**
     * The back button: leaves the screen.
     */
    fun processImage() = handleBackPress()

    /**
     * Calls the companion's two-argument version; the different parameter count keeps the call
     * from resolving to this method.
     */
    fun applyBrushSize(selectedSize: Float) = applyBrushSize(this, selectedSize)

    /**
     * Calls the companion version with this fragment so callers don't need to pass it.
     */
    fun hideDrawSlider() = hideDrawSlider(this)

    override fun initViews() {

        arguments?.let {
            val args = DrawArgs.fromBundle(it)

        }


        // Each field parses the argument bundle again. With no arguments, every nullable field
        // stays null.
        isEditMode = arguments?.let { DrawArgs.fromBundle(it).isEdit }

        imagePath = arguments?.let { DrawArgs.fromBundle(it).path }

        imageUri = arguments?.let { DrawArgs.fromBundle(it).uri }

        arguments?.let {
            DrawArgs.fromBundle(it).options?.let { options ->
                options.toList()
            }
        }

        arguments?.let {
            DrawArgs.fromBundle(it)

        }

        // The comparison with true turns a missing bundle or a null value into false.
        isLocked = arguments?.let { DrawArgs.fromBundle(it).locked } == true

        arguments?.let {
            DrawArgs.fromBundle(it)
        }

        arguments?.let {
            DrawArgs.fromBundle(it)
        }

        // The expected image size, kept nullable so that "not passed" differs from any real size.
        imageWidth = arguments?.let { DrawArgs.fromBundle(it).imageWidth }

        imageHeight = arguments?.let { DrawArgs.fromBundle(it).imageHeight }
    }

    override fun initObservers() {
        with(binding) {

            // Each DrawClickHandler gets this fragment and an index. The index is the only thing
            // that tells the handlers apart: 0 back, 1 erase-complete, 2 select, 3 deselect, 4
            // undo, 5 redo, 6 to 10 the five brushes, 11 the rewarded-ad stream. Errors go to
            // DefaultActions.errorHandler.
            val backObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 0), DefaultActions.errorHandler)
            // throttleFirst passes the first click and drops any others for the next 800 ms, so a
            // double tap on back or erase-complete acts once.
            ivDrawBack.clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(backObserver)
            // Adding the observer to disposables lets it be released along with the other
            // subscriptions. Without this it would keep reacting after the view is gone.
            backObserver.addTo(disposables)

            val eraseCompleteObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 1), DefaultActions.errorHandler)
            btDrawEraseComplete.clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(eraseCompleteObserver)
            eraseCompleteObserver.addTo(disposables)

            val selectObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 2), DefaultActions.errorHandler)
            // Select and deselect use a 100 ms window, and undo and redo use 125 ms. A quick tap
            // still counts, but one press can't fire twice.
            ivDrawSelect.clicks()
                .throttleFirst(100L, TimeUnit.MILLISECONDS)
                .subscribe(selectObserver)
            selectObserver.addTo(disposables)

            val deselectObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 3), DefaultActions.errorHandler)
            ivDrawDeselect.clicks()
                .throttleFirst(100L, TimeUnit.MILLISECONDS)
                .subscribe(deselectObserver)
            deselectObserver.addTo(disposables)

            val undoObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 4), DefaultActions.errorHandler)
            ivDrawUndo.clicks()
                .throttleFirst(125L, TimeUnit.MILLISECONDS)
                .subscribe(undoObserver)
            undoObserver.addTo(disposables)

            val redoObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 5), DefaultActions.errorHandler)
            ivDrawRedo.clicks()
                .throttleFirst(125L, TimeUnit.MILLISECONDS)
                .subscribe(redoObserver)
            redoObserver.addTo(disposables)

            val brushOneObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 6), DefaultActions.errorHandler)
            // The brush buttons are not throttled; every tap reaches the handler.
            ivDrawBrushOne.clicks()
                .subscribe(brushOneObserver)
            brushOneObserver.addTo(disposables)

            val brushTwoObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 7), DefaultActions.errorHandler)
            ivDrawBrushTwo.clicks()
                .subscribe(brushTwoObserver)
            brushTwoObserver.addTo(disposables)

            val brushThreeObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 8), DefaultActions.errorHandler)
            ivDrawBrushThree.clicks()
                .subscribe(brushThreeObserver)
            brushThreeObserver.addTo(disposables)

            val brushFourObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 9), DefaultActions.errorHandler)
            ivDrawBrushFour.clicks()
                .subscribe(brushFourObserver)
            brushFourObserver.addTo(disposables)

            val brushFiveObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 10), DefaultActions.errorHandler)
            ivDrawBrushFive.clicks()
                .subscribe(brushFiveObserver)
            brushFiveObserver.addTo(disposables)

            // Not a view click. It is a shared ad stream, bound to index 11, that emits whenever
            // RewardedAds publishes. The subscription is still disposed with the screen's other
            // subscriptions.
            val adObserver = ConsumerObserver(DrawClickHandler(this@DrawFragment, 11), DefaultActions.errorHandler)
            RewardedAds.adAfterCreateFlow
                .subscribe(adObserver)
            adObserver.addTo(disposables)

            val saveObserver = ConsumerObserver(DrawSaveHandler(this@DrawFragment), DefaultActions.errorHandler)
            // Save events from the view model go to DrawSaveHandler, which gets this fragment so
            // it can reach the drawing state.
            viewModel.saveEvents.subscribe(saveObserver)
            saveObserver.addTo(disposables)
        }
    }

    override fun initListeners() = with(binding) {

        // Shows the hint only on the first two opens. Count 0 runs the hint and stores 1; count 1
        // runs it and stores 2; count 2 or more skips the block. The !! means
        // EncryptedPreferences.preferences must already be set up, or this line throws.
        if (EncryptedPreferences.preferences?.getInt(PreferencesKeys.DrawOpenCount.key, 0)!! < 2){
           // The count is read a second time here, so the stored value is the read value plus one.
           EncryptedPreferences.put(EncryptedPreferences.preferences?.getInt(PreferencesKeys.DrawOpenCount.key, 0)?.plus(1), PreferencesKeys.DrawOpenCount.key)

            // The hint runs one second later on the main looper, after the screen has had time to
            // lay out.
            Handler(Looper.getMainLooper()).postDelayed(ShowHintRunnable(this@DrawFragment, 0), 1000)
        }

        // The URI takes priority, and the path is used only when imageUri is null.
        val imageRequest = Glide.with(this@DrawFragment)
            .asBitmap()
            .load(imageUri ?: imagePath)
        // The decoded bitmap goes to ChangeBackgroundImageTarget with index 1, which receives this
        // fragment.
        imageRequest.into(ChangeBackgroundImageTarget(this@DrawFragment, 1))

        drawLayer.setHasClickableChildren(true)

        drawLayer.engine.addListener(EmptyEngineListener())

        // Brush and eraser both start at 15 dp converted to pixels. When no context is attached,
        // the raw value 15 is used as pixels.
        drawView.setBrushSize(context?.let { ViewUtils.dpToPx(it, 15f) } ?: 15f)

        drawView.setEraserSize(context?.let { ViewUtils.dpToPx(it, 15f) } ?: 15f)

        drawView.setLineType(LineType.SOLID)

        drawView.setDrawViewPressCallback(EraseCompleteCallback(this@DrawFragment))

        // The undo-state callback is the shared CallbackFunction with index 13, so undo/redo state
        // changes go back to this fragment.
        drawView.setUndoStateCallback(CallbackFunction(this@DrawFragment, 13))

        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // line needs an attached fragment, unlike the fallbacks above.
        drawView.setBrushColor(requireContext().getColor(R.color.colorAccentDark))

    }

    companion object {

        const val initialCount = 0

        @JvmStatic
        fun applyBrushSize(context: DrawFragment, selectedSize: Float) = with(context.binding) {

            // selectedSize is in dp. When the fragment has no context, 14 is used as a pixel value
            // without conversion.
            val size = context.context?.let { ViewUtils.dpToPx(it, selectedSize) } ?: 14f


            drawView.setBrushSize(size)

            // The eraser size is computed the same way as the brush size, so both tools always
            // match after this call.
            val newEraserSize = context.context?.let { ViewUtils.dpToPx(it, selectedSize) } ?: 14f


            drawView.setEraserSize(newEraserSize)

            // Highlight the selected brush and reset the others
            when (selectedSize) {
                // Exact float matches. 4, 9, 14, 19 and 24 select brush buttons one to five,
                // giving the chosen one the bg_icon_tool background and its _select icon. The
                // other four get a white background and their _idle icon. Any other value, such as
                // 10f, still changes both sizes but leaves all five buttons as they were.
                4f -> {
                    ivDrawBrushOne.background =
                        context.requireContext().getDrawable(R.drawable.bg_icon_tool)
                    ivDrawBrushTwo.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushThree.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushFour.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushFive.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )

                    ivDrawBrushOne.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_one_select))
                    ivDrawBrushTwo.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_two_idle))
                    ivDrawBrushThree.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_three_idle))
                    ivDrawBrushFour.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_four_idle))
                    ivDrawBrushFive.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_five_idle))
                }

                // The 9f case highlights brush two, following the same pattern.
                9f -> {
                    ivDrawBrushOne.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushTwo.background =
                        context.requireContext().getDrawable(R.drawable.bg_icon_tool)
                    ivDrawBrushThree.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushFour.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushFive.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )

                    ivDrawBrushOne.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_one_idle))
                    ivDrawBrushTwo.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_two_select))
                    ivDrawBrushThree.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_three_idle))
                    ivDrawBrushFour.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_four_idle))
                    ivDrawBrushFive.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_five_idle))
                }

                // The 14f case highlights brush three.
                14f -> {
                    ivDrawBrushOne.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushTwo.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushThree.background =
                        context.requireContext().getDrawable(R.drawable.bg_icon_tool)
                    ivDrawBrushFour.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushFive.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )

                    ivDrawBrushOne.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_one_idle))
                    ivDrawBrushTwo.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_two_idle))
                    ivDrawBrushThree.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_three_select))
                    ivDrawBrushFour.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_four_idle))
                    ivDrawBrushFive.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_five_idle))
                }

                // The 19f case highlights brush four.
                19f -> {
                    ivDrawBrushOne.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushTwo.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushThree.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushFour.background =
                        context.requireContext().getDrawable(R.drawable.bg_icon_tool)
                    ivDrawBrushFive.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )

                    ivDrawBrushOne.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_one_idle))
                    ivDrawBrushTwo.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_two_idle))
                    ivDrawBrushThree.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_three_idle))
                    ivDrawBrushFour.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_four_select))
                    ivDrawBrushFive.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_five_idle))
                }

                // The 24f case highlights brush five, the largest preset.
                24f -> {
                    ivDrawBrushOne.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushTwo.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushThree.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushFour.setBackgroundColor(
                        context.requireContext().getColor(R.color.colorWhite)
                    )
                    ivDrawBrushFive.background =
                        context.requireContext().getDrawable(R.drawable.bg_icon_tool)

                    ivDrawBrushOne.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_one_idle))
                    ivDrawBrushTwo.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_two_idle))
                    ivDrawBrushThree.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_three_idle))
                    ivDrawBrushFour.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_four_idle))
                    ivDrawBrushFive.setImageDrawable(context.requireContext().getDrawable(R.drawable.ic_draw_brush_five_select))
                }
            }
        }

        /**
         * Hides the slider container and both triangle markers together, so no marker is left
         * showing without its slider.
         */
        @JvmStatic
        fun hideDrawSlider(context: DrawFragment) = with(context.binding) {
            ViewUtils.hide(clDrawSliderContainer)
            ViewUtils.hide(ivDrawSelectTriangle)
            ViewUtils.hide(ivDrawDeselectTriangle)
            // Resetting the flag keeps isSliderVisible in line with the hidden views for any later
            // code that toggles the slider.
            context.isSliderVisible = false
        }
    }
}
