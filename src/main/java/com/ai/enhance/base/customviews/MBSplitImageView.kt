/*
 * Shows two images split by a draggable, animated divider. The constructor inflates the layout,
 * caches its child views and applies styled attributes. bind stores a HomeItemBinder and routes
 * touch streams from the touch area and the centre handle to separate handlers; the touch area's
 * handler gets three mutable float refs created per bind, plus this view itself. runSplitAnimation
 * moves the upper guideline in 0.001 steps, steered by the expanding and reverseDirection flags,
 * and may fade in the reveal layout at the end. bind must run before any touch, because
 * boundBinder dereferences the stored binder.
 */
package com.ai.enhance.base.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import binder.HomeItemBinder
import com.ai.enhance.R
import com.jakewharton.rxbinding4.view.touches
import app.ui.compare.ImageClickListener
import compare.ImageReadyRunnable
import app.ui.compare.InitializeListener
import app.ui.compare.SplitImageConsumer
import app.ui.compare.SplitImageEventHandler
import app.ui.compare.ViewClickHandler
import rx.BehaviorRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.enhance.task.LocalStorage
import utils.ViewVisibilityHelper

/*
MBSplitImageView shows two images side by side, split by guidelines
that can be dragged and animated.
 */
class MBSplitImageView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    // Base view
    var touchAreaLayout: ConstraintLayout? = null
    /**
     * The two compared images; both receive the same aspect ratio, or MATCH_PARENT height, from
     * the styled attributes.
     */
    var leftImage: ImageView? = null
    var rightImage: ImageView? = null
    /**
     * The divider moved by runSplitAnimation and by the short-layout adjustment posted from the
     * constructor.
     */
    var upperGuideline: Guideline? = null
    private var leftHandle: ImageView? = null
    var handleImage: ImageView? = null

    // Reveal view
    var revealLayout: ConstraintLayout? = null
    var lowerGuideline: Guideline? = null
    private var leftLabel: TextView? = null
    private var rightLabel: TextView? = null
    private var arrowImage: ImageView? = null
    private var damaImage: ImageView? = null
    private var rightHandle: ImageView? = null

    /**
     * Null until bind runs, so boundBinder throws a NullPointerException if it is read before
     * then, and the posted short-layout check does nothing.
     */
    private var splitImageBinder: HomeItemBinder? = null

    /** The bound state that the touch handlers feed; set by bind before any touch. */
    val boundBinder: HomeItemBinder
        get() = splitImageBinder!!

    /** Mirrors the divider's position (guidePercent 0.25 becomes 0.75). */
    var isReversed = false
    /**
     * Narrows the animation swing from 0.45–0.55 to 0.48–0.52.
     */
    var shortAnimActive = false
    var imageClickListner: ImageClickListener? = null

    /**
     * Read from saved storage in the constructor; when the saved language is "ar", the arrow is
     * turned 180 degrees, but only in the attribute branch.
     */
    var isArabic = false

    init {
        // Inflating with this view as the root attaches the layout to it and returns this view, so
        // root is the split view itself.
        val root = View.inflate(context, R.layout.view_mb_splitimageview, this)
        root.isClickable = true
        root.isFocusable = true

        touchAreaLayout = root.findViewById(R.id.slider_touch_area)
        root.findViewById<ConstraintLayout>(R.id.slider_layout)

        leftImage = root.findViewById(R.id.reveal_left_image)
        rightImage = root.findViewById(R.id.reveal_right_image)

        upperGuideline = root.findViewById(R.id.reveal_handle_guideline)

        leftHandle = root.findViewById(R.id.reveal_handle_left)
        handleImage = root.findViewById(R.id.reveal_handle_center)

        root.findViewById<ConstraintLayout>(R.id.reveal_container)
        revealLayout = root.findViewById(R.id.reveal_layout)
        lowerGuideline = root.findViewById(R.id.reveal_guideline)


        leftLabel = root.findViewById(R.id.reveal_text_left)
        rightLabel = root.findViewById(R.id.reveal_text_right)
        arrowImage = root.findViewById(R.id.reveal_arrow_right)
        damaImage = root.findViewById(R.id.dama_img)

        rightHandle = root.findViewById(R.id.reveal_handle_right)

        isArabic = LocalStorage.getSavedLanguage() == "ar"

        // Attributes from external XML
        attributeSet?.let {
            // The reads below use positional indices into the MBSplitImageView styleable array, so
            // those positions must match the declared attribute order.
            val styleable = context.obtainStyledAttributes(attributeSet, R.styleable.MBSplitImageView, 0, 0)
            // A zero default means "not set", so a size, padding or guide percent of exactly 0 can
            // never be applied from XML.
            val showReveal = styleable.getBoolean(8, false)
            val showRightHandle = styleable.getBoolean(1, true)
            val lowerGridGuide = styleable.getFloat(7, 0f)
            val upperGridGuide = styleable.getFloat(6, 0f)
            val handleSize = styleable.getDimensionPixelSize(0, 0)
            val handleBandWidth = styleable.getDimensionPixelSize(2, 0)
            val labelPadding = styleable.getDimensionPixelSize(4, 0)
            val labelTextSize = styleable.getDimensionPixelSize(5, 0)
            val imageRatio = styleable.getString(3)


            if(showReveal) {
                revealLayout?.let {
                    ViewVisibilityHelper.show(it)
                }
            }
            if(!showRightHandle) {
                // With the right handle turned off, its background is painted with a colour
                // instead of being removed from the layout.
                rightHandle?.setBackgroundColor(context.getColor(R.color.landing5))
            }
            handleImage?.setImageResource(R.drawable.ic_reveal_pointer)

            if(handleSize != 0) {
                // Size of center handle
                val lp = handleImage?.layoutParams as ConstraintLayout.LayoutParams
                lp.width = handleSize
                lp.height = handleSize
                handleImage?.layoutParams = lp
            }
            if(labelPadding != 0) {
                // Padding of both labels
                leftLabel?.let {
                    ViewVisibilityHelper.setTextPadding(it, labelPadding)
                }
                rightLabel?.let {
                    ViewVisibilityHelper.setTextPadding(it, labelPadding)
                }
            }
            if(labelTextSize != 0) {
                // Label text size in pixels
                leftLabel?.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize.toFloat())
                rightLabel?.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize.toFloat())
            }
            // The arrow is flipped for right-to-left reading.
            if(isArabic) arrowImage?.rotation = 180f
            
            if(handleBandWidth != 0) {
                // Width of vertical handles shown left and right side of center
                val leftLp = leftHandle?.layoutParams as ConstraintLayout.LayoutParams
                leftLp.width = handleBandWidth
                leftHandle?.layoutParams = leftLp
                val rightLp = rightHandle?.layoutParams as ConstraintLayout.LayoutParams
                rightLp.width = handleBandWidth
                rightHandle?.layoutParams = rightLp
            }
            if(lowerGridGuide != 0f) {
                // Position of lower guideline
                val lp = lowerGuideline?.layoutParams as ConstraintLayout.LayoutParams
                lp.guidePercent = lowerGridGuide
                lowerGuideline?.layoutParams = lp
            }
            if(upperGridGuide != 0f) {
                // Position of upper guideline
                val lp = upperGuideline?.layoutParams as ConstraintLayout.LayoutParams
                lp.guidePercent = upperGridGuide
                upperGuideline?.layoutParams = lp
            }
            // Posting defers the check until after layout, so rootView.height holds a measured
            // value in pixels.
            touchAreaLayout?.post {
                // On short layouts, skip the animation and place the split just below the centre
                val windowHeight = rootView.height
                if (windowHeight < 760) {
                    splitImageBinder?.let {
                        val currentMedian = it.currentMedian.value
                        // Example: a height of 700 with a binder currentMedian of 0.52 falls
                        // inside 0.5–0.55, so the divider is set to 0.499, the reveal stays
                        // hidden, and the animation is turned off.
                        if (currentMedian <= upperRatioMax && currentMedian >= centerRatio) {
                            val lp = upperGuideline?.layoutParams as ConstraintLayout.LayoutParams
                            lp.guidePercent = centerRatio - 0.001f
                            upperGuideline?.layoutParams = lp
                            animationEnabled = false
                            revealOnComplete = false

                            // Clearing this together with animationEnabled means a later
                            // runSplitAnimation call moves the divider only a step or two and
                            // returns.
                            reverseDirection = false // Skip from animation range to exact point
                        }
                    }
                }
            }
            // The ratio string is passed straight to ConstraintLayout's dimensionRatio, so it must
            // follow that format, such as "3:4".
            if(!imageRatio.isNullOrEmpty()) {
                // Aspect ratio
                val leftLp = leftImage?.layoutParams as ConstraintLayout.LayoutParams
                leftLp.dimensionRatio = imageRatio
                leftImage?.layoutParams = leftLp
                val rightLp = rightImage?.layoutParams as ConstraintLayout.LayoutParams
                rightLp.dimensionRatio = imageRatio
                rightImage?.layoutParams = rightLp
            } else {
                // Without a ratio the images fill the parent height
                val leftLp = leftImage?.layoutParams as ConstraintLayout.LayoutParams
                leftLp.height = ViewGroup.LayoutParams.MATCH_PARENT
                leftImage?.layoutParams = leftLp
                val rightLp = rightImage?.layoutParams as ConstraintLayout.LayoutParams
                rightLp.height = ViewGroup.LayoutParams.MATCH_PARENT
                rightImage?.layoutParams = rightLp
            }
            // The TypedArray is recycled only on this attribute path, after every value has been
            // read.
            styleable.recycle()
        }
    }

    /**
     * Each call creates fresh refs and new subscriptions in bag; RxBinding's touches() sets the
     * view's single touch listener, so a later bind replaces the earlier listener.
     */
    fun bind(splitImageBinder: HomeItemBinder, bag: CompositeDisposable) {
        this.splitImageBinder = splitImageBinder

        val touchStartX = Ref.FloatRef()
        val dragOffset = Ref.FloatRef()
        val guidelineStartX = Ref.FloatRef()

        // The three refs persist across every event of this subscription, so position state
        // survives between touch events.
        touchAreaLayout?.let {
            it.touches()
                .subscribe(
                    SplitImageConsumer(
                        touchStartX,
                        guidelineStartX,
                        this,
                        dragOffset
                    )
                )
                .addTo(bag)
        }
        handleImage?.let {
            it.touches()
                .subscribe(
                    SplitImageEventHandler(this, 0)
                )
                .addTo(bag)
        }
    }

    /**
     * The renamed getter avoids a JVM signature clash with the explicit getBottomLimit below.
     */
    @get:JvmName("bottomLimitValue")
    var bottomLimit = 0f
    var smallSplitAreaActive = false
    /**
     * Bounds of the swing: the divider goes up past 0.55, down below 0.45, then settles just above
     * centreRatio.
     */
    val upperRatioMax = 0.55f
    val upperRatioMin = 0.45f
    val upperRatioAltMax = 0.52f
    val upperRatioAltMin = 0.48f

    val centerRatio =  0.5f

    // Control the progress of animation
    var expanding = true
    /**
     * Set once the upward phase ends; while true, each call steps the divider down until it drops
     * below the lower ratio.
     */
    var reverseDirection = false

    /**
     * When the final phase ends above centre, the reveal layout is shown and faded to full alpha
     * over 250 ms.
     */
    var revealOnComplete = true
    /**
     * When false, a call makes at most a few steps and returns without delay or recursion.
     */
    var animationEnabled = true

    @get:JvmName("horizontalLimitValue")
    var horizontalLimit = 16f
    @get:JvmName("verticalLimitValue")
    var verticalLimit = 16f

    // The limits in dp, as the touch handlers read them.
    fun getBottomLimit(): Float = bottomLimit

    fun getHorizontalLimit(): Float = horizontalLimit

    fun getVerticalLimit(): Float = verticalLimit

    var imageLoadCompleted: BehaviorRelay<Boolean> = BehaviorRelay()

    /**
     * It must run on the main thread because it sets layout params. Example from 0.5: about 50
     * steps up to just past 0.55, about 100 down to just below 0.45, then about 50 back past 0.5.
     * That is roughly 200 steps at 2 ms each, so at least 0.4 s of delays.
     */
    tailrec suspend fun runSplitAnimation() {
        val lp = upperGuideline?.layoutParams as ConstraintLayout.LayoutParams

        val uRatio: Float = if(shortAnimActive) upperRatioAltMax else upperRatioMax

        if (lp.guidePercent <= uRatio && expanding) {
            lp.guidePercent = lp.guidePercent + 0.001f
            // Reassigning the same mutated params is what makes the guideline request a new
            // layout.
            upperGuideline?.layoutParams = lp
            if(animationEnabled) {
                delay(2)
                runSplitAnimation()
            }
        } else {
            if(expanding) reverseDirection = true
            expanding = false
        }

        val lRatio: Float =
            if(shortAnimActive) upperRatioAltMin
            else upperRatioMin

        if(lp.guidePercent >= lRatio && reverseDirection) {
            lp.guidePercent = lp.guidePercent - 0.001f
            upperGuideline?.layoutParams = lp
            if(!animationEnabled) return
            delay(2)
            runSplitAnimation()
        } else {
            reverseDirection = false
            if(lp.guidePercent <= centerRatio) {
                lp.guidePercent = lp.guidePercent + 0.001f
                upperGuideline?.layoutParams = lp
                if(!animationEnabled) return
                delay(2)
                runSplitAnimation()
            } else if (revealOnComplete){
                revealLayout?.let {
                    ViewVisibilityHelper.show(it)
                }
                revealLayout?.animate()?.alpha(1.0f)?.setDuration(250L)
            }
        }
    }

    fun setDamaImageVisibility(isVisible: Boolean) {
        // Visibility goes through the helper's show and hide, passed as function references.
        if (isVisible) damaImage?.let(ViewVisibilityHelper::show)
        else damaImage?.let(ViewVisibilityHelper::hide)
    }

    /**
     * Setting true attaches ViewClickHandler to both images, index 0 for the left and 1 for the
     * right; setting false only stores the flag, and any handlers attached earlier stay.
     */
    var imageClickActive = false
        set(value) {
            field = value
            if(value) {
                leftImage?.let {
                    ViewVisibilityHelper.setClickAction(it, ViewClickHandler(this, 0))
                }
                rightImage?.let {
                    ViewVisibilityHelper.setClickAction(it, ViewClickHandler(this, 1))
                }
            }
        }

    fun setMaxVerticalPercent(percent: Float) {

    }

    fun setSwipeEnable(isEnable: Boolean) {
        // A disabled view does not pass events to its touch listener, so this stops the touch
        // area's stream; the centre handle's stream keeps running.
        touchAreaLayout?.isEnabled = isEnable
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Does nothing unless both drawables are non-null. Otherwise it emits true on the caller's
         * thread, then posts ImageReadyRunnable to the main looper 100 ms later, so the hand-off
         * always runs on the main thread.
         */
        @JvmStatic
        fun onImagesReady(view: MBSplitImageView, left: Drawable?, right: Drawable?) {
            if(left != null && right != null) {
                view.imageLoadCompleted.accept(true)
                Handler(Looper.getMainLooper()).postDelayed(ImageReadyRunnable(view, left, right, 0), 100)
            }
        }
    }

    /** Shows the loaded images once both are there (see the companion's onImagesReady). */
    fun onImagesReady(left: Drawable?, right: Drawable?) {
        onImagesReady(this, left, right)
    }

    fun setInitializeListener(listener: InitializeListener) {

    }

}
