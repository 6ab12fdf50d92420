/*
 * Binds one row of a RecyclerView for several adapters and row layouts, all through one holder
 * class. Each constructor stores a fixed view type code, the adapter that made it and the view
 * binding for one layout. Calling bind switches on that code. It fills the views directly for
 * codes 0, 2, 3 and 4, and hands selection rows to bindSelection and settings rows to
 * bindSettings. Every branch assumes that the data, the binding and the listener match the
 * constructor that set the code. Each branch except selection code 8 ends by attaching an
 * ItemClickHandler built from the data, the adapter, this holder, the position and a type code.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import app.encoding.hide
import app.encoding.setMargins
import app.encoding.setOnClick
import app.encoding.show
import app.listener.ItemListenerHolder
import app.settings.SettingsAdapter
import app.ui.base.BaseViewHolder
import app.ui.binding.CardRowBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.ItemFeatureBinding
import app.ui.binding.ItemSettingBinding
import app.ui.binding.ItemSubscriptionBinding
import app.ui.binding.ResultCardBinding
import app.ui.base.BaseRecyclerAdapter
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.DemoItem
import com.ai.enhance.models.adapterModel.ExportProcess
import com.ai.enhance.models.adapterModel.FeaturesItem
import com.ai.enhance.models.adapterModel.HistoryItem
import com.ai.enhance.models.adapterModel.LanguageModel
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.adapterModel.SettingsItem
import com.ai.enhance.models.adapterModel.SubscriptionItem
import com.ai.enhance.utils.enums.ExportProcessType
import com.ai.enhance.utils.enums.SettingType
import com.bumptech.glide.Glide
import java.io.File
import java.text.NumberFormat
import java.util.Currency

/**
 * Keeps its layout choice in viewType rather than in subclasses, so adding a layout means adding a
 * constructor and a branch in bind or in a helper with the same code.
 */
class MultiTypeViewHolder : BaseViewHolder {

    /**
     * Typed as the base ViewBinding, so every branch must cast it back to the concrete binding
     * class its constructor received.
     */
    private val binding: ViewBinding
    /**
     * The constructors give these pairs: 0 ItemFeature/MultiTypeAdapter, 1
     * ItemCard/SelectionAdapter, 2 CardRow/DemoAdapter, 3 CardRow/MultiTypeAdapter, 4
     * ItemCard/MultiTypeAdapter, 5 CardRow/SettingsAdapter, 6 ItemSetting/SettingsAdapter, 7
     * CardRow/SelectionAdapter, 8 ItemFeature/SelectionAdapter, 9 ResultCard/SelectionAdapter, 10
     * ItemSubscription/ItemListenerHolder, 11 ResultCard/ItemListenerHolder.
     */
    private val viewType: Int

    /**
     * The adapter that created this holder. Each branch casts it back to that adapter's own type,
     * both to build click handlers and to read the items size that sets row margins and
     * backgrounds.
     */
    private val listener: BaseRecyclerAdapter

    /**
     * Each constructor passes the binding's root view to BaseViewHolder and fixes viewType for the
     * life of the holder, so a holder is never rebound to a different layout.
     */
    constructor(listener: app.demo.DemoAdapter, binding: CardRowBinding) : super(binding.root) {
        this.viewType = 2
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: MultiTypeAdapter, binding: CardRowBinding) : super(binding.root) {
        this.viewType = 3
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: MultiTypeAdapter, binding: ItemFeatureBinding) : super(binding.root) {
        this.viewType = 0
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: MultiTypeAdapter, binding: ItemCardBinding) : super(binding.root) {
        this.viewType = 4
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: SettingsAdapter, binding: ItemSettingBinding) : super(binding.root) {
        this.viewType = 6
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: SettingsAdapter, binding: CardRowBinding) : super(binding.root) {
        this.viewType = 5
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: SelectionAdapter, binding: ItemCardBinding) : super(binding.root) {
        this.viewType = 1
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: SelectionAdapter, binding: ItemFeatureBinding) : super(binding.root) {
        this.viewType = 8
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: SelectionAdapter, binding: CardRowBinding) : super(binding.root) {
        this.viewType = 7
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: ItemListenerHolder, binding: ItemSubscriptionBinding) : super(binding.root) {
        this.viewType = 10
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: SelectionAdapter, binding: ResultCardBinding) : super(binding.root) {
        this.viewType = 9
        this.listener = listener
        this.binding = binding
    }


    constructor(listener: ItemListenerHolder, binding: ResultCardBinding) : super(binding.root) {
        this.viewType = 11
        this.listener = listener
        this.binding = binding
    }

    /**
     * The data is cast to the model type the branch expects, and a nullable cast lets a null item
     * through. A value of the wrong type throws ClassCastException.
     */
    override fun bind(position: Int, isSelected: Boolean, data: Any?, context: Context) {
        when (viewType) {
            0 -> {
                // These bare casts smart-cast data and binding for the rest of the branch, because
                // binding is a private val. A holder built with another binding would throw here.
                data as ExportProcess?
                binding as ItemFeatureBinding
                binding.tvTitle.text = data?.title
                data?.let {
                    binding.ivPrimary.setImageResource(it.icon)
                }
                // The state only changes the secondary icon. AD shows one icon, SUBS shows
                // another, PREMIUM hides it, and a null item or state hides the primary icon
                // instead.
                when (data?.state) {
                    ExportProcessType.AD -> {
                        binding.ivSecondary.setImageResource(R.drawable.ic_repate)
                        binding.ivSecondary.show()
                    }

                    ExportProcessType.PREMIUM -> {
                        binding.ivSecondary.hide()
                    }

                    ExportProcessType.SUBS -> {
                        binding.ivSecondary.setImageResource(R.drawable.ic_done)
                        binding.ivSecondary.show()
                    }

                    // No branch sets ivPrimary visible again, so this hide applies whenever this
                    // view is later rebound with a non-null state.
                    null -> binding.ivPrimary.hide()

                    else -> {}
                }
                // The click handler gets the possibly null item and this holder's own code, 0.
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as MultiTypeAdapter, this, position, viewType)
                )
            }

            1 -> {
                bindSelection(position, data as SelectionItem<*>?, context)
            }

            2 -> {
                data as DemoItem?
                binding as CardRowBinding
                // Loads the demo item's original image into ivImage, center-cropped and with no
                // transition animation. When data is null the load receives a null model.
                Glide.with(context)
                    .`as`(Drawable::class.java)
                    .load(
                        data?.original
                    )
                    .centerCrop()
                    .dontAnimate()
                    .into(binding.ivImage as AppCompatImageView)
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as app.demo.DemoAdapter, this, position, viewType)
                )
            }

            // A Uri whose path starts with "camera" becomes a tile. The card takes the background
            // colour, clContainer is shown and ivImage is hidden. Any other Uri, including null,
            // gets a white card with the image loaded.
            3 -> {
                data as Uri?
                binding as CardRowBinding
                if (data?.path?.startsWith("camera") == true) {
                    (binding.content as CardView).setCardBackgroundColor(context.getColor(R.color.backGroundColor))
                    binding.clContainer.show()
                    binding.ivImage.hide()
                } else {
                    (binding.content as CardView).setCardBackgroundColor(context.getColor(R.color.white))
                    binding.clContainer.hide()
                    binding.ivImage.show()
                    // load(Uri) also applies the theme and an app version signature to android.resource URIs
                    Glide.get(context)
                        .requestManagerRetriever.get(context)
                        .`as`(Drawable::class.java)
                        .load(data)
                        .centerCrop()
                        .dontAnimate()
                        .into(binding.ivImage as AppCompatImageView)
                }
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as MultiTypeAdapter, this, position, viewType)
                )
            }

            4 -> {
                data as HistoryItem?
                binding as ItemCardBinding
                Glide.with(context)
                    .`as`(Drawable::class.java)
                    .load(
                        File(
                            data?.history?.thumbImage ?: ""
                        ).let {
                            // When the thumbnail path is missing, the path becomes the empty
                            // string. That file does not exist, so Glide receives null rather than
                            // a File that cannot be read.
                            if (it.exists()) it else null
                        }
                    )
                    .centerCrop()
                    .into(binding.content as AppCompatImageView)
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as MultiTypeAdapter, this, position, viewType)
                )
            }

            // Codes 5 and 6 both go to bindSettings, which tells the two layouts apart by viewType
            // again.
            5 -> {
                bindSettings(position, data as SettingsItem?, context)
            }

            6 -> {
                bindSettings(position, data as SettingsItem?, context)
            }

            7 -> {
                bindSelection(position, data as SelectionItem<*>?, context)
            }

            8 -> {
                bindSelection(position, data as SelectionItem<*>?, context)
            }

            9 -> {
                bindSelection(position, data as SelectionItem<*>?, context)
            }

            10 -> {
                bindSelection(position, data as SelectionItem<*>?, context)
            }

            else -> {
                // Code 11 falls through to here, like 1, 7, 8, 9 and 10, so bindSelection must
                // handle all six codes.
                bindSelection(position, data as SelectionItem<*>?, context)
            }
        }
    }

    /**
     * Selection rows wrap a model in SelectionItem. Each branch reads selected for the highlight
     * and casts item to the model type that its layout shows.
     */
    fun bindSelection(position: Int, data: SelectionItem<*>?, context: Context) {
        when (viewType) {
            // The label comes from the position alone, not from the data. Position 0 shows "C1"
            // and position 4 shows "C5".
            1 -> {
                binding as ItemCardBinding
                (binding.content as TextView).text = "C${position + 1}"
                // Both arms set the background and the text colour, so a recycled view never keeps
                // the other state's look.
                if (data?.selected == true) {
                    binding.container.setBackgroundResource(R.drawable.bg_version_item_selected)
                    (binding.content as TextView).setTextColor(context.getColor(R.color.version_text_selected))
                } else {
                    binding.container.setBackgroundResource(R.drawable.bg_version_item)
                    (binding.content as TextView).setTextColor(context.getColor(R.color.version_text_normal))
                }
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as SelectionAdapter, this, position, 1)
                )
            }

            // The price text depends on the subscription type string. The shown text is always the
            // item's price string, or the empty string when it is null, for the monthly, yearly
            // and any other type.
            9 -> {
                // A null data, item or type matches neither string, so the price comes out as the
                // empty string.
                val price = when ((data?.item as SubscriptionItem?)?.type) {
                    "1_month_subscription" -> {
                        val priceMicros = (data?.item as SubscriptionItem?)?.priceMicros
                        val currencyCode = (data?.item as SubscriptionItem?)?.currencyCode
                        val fallbackPrice = (data?.item as SubscriptionItem?)?.price ?: ""
                        // The monthly branch passes a divisor of 4. For a priceMicros of 12000000
                        // the amount formatted is 12000000 / 1000000 / 4 = 3.0 in the currency.
                        formatPrice(
                            priceMicros,
                            currencyCode,
                            4,
                            fallbackPrice
                        )
                        (data?.item as SubscriptionItem?)?.price ?: ""
                    }

                    "1_year_subscription" -> {
                        val priceMicros = (data?.item as SubscriptionItem?)?.priceMicros
                        val currencyCode = (data?.item as SubscriptionItem?)?.currencyCode
                        val fallbackPrice = (data?.item as SubscriptionItem?)?.price ?: ""
                        formatPrice(
                            priceMicros,
                            currencyCode,
                            52,
                            fallbackPrice
                        )
                        (data?.item as SubscriptionItem?)?.price ?: ""
                    }

                    else -> {
                        (data?.item as SubscriptionItem?)?.price ?: ""
                    }
                }

                binding as ResultCardBinding
                // The title, the description and the background are all reset on each bind, so a
                // recycled view never shows another item's text.
                binding.tvTutorialSubsPriceItemPrice.text = price
                binding.tvTutorialSubsPriceItemPeriod.text = (data?.item as SubscriptionItem?)?.textPeriod

                // An empty or null description hides its TextView, so the card shrinks instead of
                // showing a blank line.
                if ((data?.item as SubscriptionItem?)?.textDesc.isNullOrEmpty()) {
                    binding.tvTutorialSubsPriceItemDesc.hide()
                } else {
                    binding.tvTutorialSubsPriceItemDesc.show()
                    binding.tvTutorialSubsPriceItemDesc.text = (data?.item as SubscriptionItem?)?.textDesc
                }

                // A selected card gets a drawable background and a tick, and an unselected one a
                // plain colour and a border icon.
                if (data?.selected == true) {
                    binding.tutorialSubsPriceItemBackground.setBackgroundResource(R.drawable.bg_two)
                    binding.ivTutorialSubsPriceItemCheck.setImageResource(R.drawable.ic_purple_tick)
                } else {
                    binding.tutorialSubsPriceItemBackground.setBackgroundColor(context.getColor(R.color.backGroundColor))
                    binding.ivTutorialSubsPriceItemCheck.setImageResource(R.drawable.ic_purple_border)
                }

                if ((data?.item as SubscriptionItem?)?.titleText.isNullOrEmpty()) {
                    (binding.tvTutorialSubsPriceItemTitle as TextView).hide()
                } else {
                    (binding.tvTutorialSubsPriceItemTitle as TextView).show()
                    (binding.tvTutorialSubsPriceItemTitle as TextView).text =
                        (data?.item as SubscriptionItem?)?.titleText
                }
                // The handler is built with the fixed code 8.
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as SelectionAdapter, this, position, 8)
                )
            }

            // Language rows show ivImage only when selected and put the language title in the
            // content TextView.
            7 -> {
                binding as CardRowBinding
                if (data?.selected == true) {
                    (binding.ivImage as AppCompatImageView).show()
                } else {
                    (binding.ivImage as AppCompatImageView).hide()
                }
                // Every row except the last gets a bottom margin of 1F and the last gets 0. With
                // three items, positions 0 and 1 get 1F and position 2 gets 0.
                if (position != (listener as SelectionAdapter).items.size - 1) {
                    binding.clContainer.setMargins(null, null, null, 1F)
                } else {
                    binding.clContainer.setMargins(null, null, null, 0f)
                }
                (binding.content as TextView).text = (data?.item as LanguageModel?)?.title
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as SelectionAdapter, this, position, 7)
                )
            }

            // Feature toggles swap the primary icon between selected and unselected and show the
            // feature's own icon when one is set. This branch attaches no click handler.
            8 -> {
                binding as ItemFeatureBinding
                if (data?.selected == true) {
                    binding.ivPrimary.setImageResource(R.drawable.ic_select)
                } else {
                    binding.ivPrimary.setImageResource(R.drawable.ic_unselect)
                }
                (data?.item as FeaturesItem?)?.icon?.let {
                    binding.ivSecondary.setImageResource(it)
                }
                binding.tvTitle.text = (data?.item as FeaturesItem?)?.title
            }

            // The subscription layout fills only the description and the period. Selection
            // switches both the border drawable and the check icon, and the handler gets the fixed
            // code 9.
            10 -> {
                binding as ItemSubscriptionBinding
                binding.tvSubscriptionItemDesc.text = (data?.item as SubscriptionItem?)?.textDesc
                binding.tvSubscriptionItemPeriod.text = (data?.item as SubscriptionItem?)?.textPeriod
                if (data?.selected == true) {
                    binding.subscriptionItemBackground.setBackgroundResource(R.drawable.shape_border_gradient)
                    binding.ivSubscriptionItemCheck.setImageResource(R.drawable.ic_double_tick)
                } else {
                    binding.subscriptionItemBackground.setBackgroundResource(R.drawable.shape_border)
                    binding.ivSubscriptionItemCheck.setImageResource(R.drawable.ic_purple_border)
                }
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as ItemListenerHolder, this, position, 9)
                )
            }

            else -> {
                // This branch shows the raw price string with no period-based formatting, and a
                // null price leaves the text empty.
                val price = (data?.item as SubscriptionItem?)?.price
                binding as ResultCardBinding
                binding.tvTutorialSubsPriceItemPrice.text = price
                binding.tvTutorialSubsPriceItemPeriod.text = (data?.item as SubscriptionItem?)?.textPeriod

                if ((data?.item as SubscriptionItem?)?.textDesc.isNullOrEmpty()) {
                    binding.tvTutorialSubsPriceItemDesc.hide()
                } else {
                    binding.tvTutorialSubsPriceItemDesc.show()
                    binding.tvTutorialSubsPriceItemDesc.text = (data?.item as SubscriptionItem?)?.textDesc
                }

                if (data?.selected == true) {
                    binding.tutorialSubsPriceItemBackground.setBackgroundResource(R.drawable.bg_two)
                    binding.ivTutorialSubsPriceItemCheck.setImageResource(R.drawable.ic_purple_tick)
                } else {
                    binding.tutorialSubsPriceItemBackground.setBackgroundColor(context.getColor(R.color.backGroundColor))
                    binding.ivTutorialSubsPriceItemCheck.setImageResource(R.drawable.ic_purple_border)
                }

                if ((data?.item as SubscriptionItem?)?.titleText.isNullOrEmpty()) {
                    (binding.tvTutorialSubsPriceItemTitle as TextView).hide()
                } else {
                    (binding.tvTutorialSubsPriceItemTitle as TextView).show()
                    (binding.tvTutorialSubsPriceItemTitle as TextView).text =
                        (data?.item as SubscriptionItem?)?.titleText
                }
                // The handler is built with the fixed code 10.
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as ItemListenerHolder, this, position, 10)
                )
            }
        }
    }

    /**
     * Settings rows use two layouts. Code 5 is a plain text row, and every other code uses the
     * settings item layout with margins and backgrounds set by position.
     */
    fun bindSettings(position: Int, data: SettingsItem?, context: Context) {
        when (viewType) {
            // The text row shows only the setting's text and passes the fixed code 5 to its
            // handler.
            5 -> {
                binding as CardRowBinding
                (binding.content as TextView).text = data?.text
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as SettingsAdapter, this, position, 5)
                )
            }

            else -> {
                binding as ItemSettingBinding
                // Same margin rule as the language rows: 1F below every row except the last, which
                // gets 0.
                if (position != (listener as SettingsAdapter).items.size - 1) {
                    binding.clSettingsItemContainer.setMargins(null, null, null, 1F)
                } else {
                    binding.clSettingsItemContainer.setMargins(null, null, null, 0f)
                }
                // Only the row at size - 2 and the row at position 0 get a background set here,
                // and other rows keep whatever they had. With 5 items, position 3 gets bg_three
                // and position 0 gets bg_five. With 2 items, position 0 matches size - 2 first and
                // gets bg_three.
                if (position == (listener as SettingsAdapter).items.size - 2) {
                    binding.clSettingsItemContainer.setBackgroundResource(R.drawable.bg_three)
                } else if (position == 0) {
                    binding.clSettingsItemContainer.setBackgroundResource(R.drawable.bg_five)
                }
                binding.tvSettingsItemTitle.text = data?.text
                // The next-page arrow is shown only when isNextPageActive is true. A null item
                // hides it.
                if (data?.isNextPageActive == true) {
                    binding.settingsItemNext.visibility = View.VISIBLE
                } else {
                    binding.settingsItemNext.visibility = View.GONE
                }
                // Only a VERSION setting shows the version text. Every other type, and a null
                // item, sets it to GONE so recycled rows drop it.
                if (data?.type == SettingType.VERSION) {
                    binding.tvSettingsItemVersion.visibility = View.VISIBLE
                    binding.tvSettingsItemVersion.text = "v1.0.17"
                } else {
                    binding.tvSettingsItemVersion.visibility = View.GONE
                }
                // Passes viewType as the code, so this handler gets the code of the holder that
                // built it.
                binding.root.setOnClick(
                    ItemClickHandler(data, listener as SettingsAdapter, this, position, viewType)
                )
            }
        }
    }

    /**
     * Holds formatPrice, which selection code 9 calls for the monthly and yearly subscription
     * types.
     */
    companion object {
        // Formats the price split over the given number of periods; the result is discarded.
        @JvmStatic
        fun formatPrice(
            priceMicros: Long?,
            currencyCode: String?,
            divideBy: Int,
            price: String?
        ) {
            // Uses the default locale's currency format. It is replaced by the item's currency
            // only when a code of exactly three characters is given.
            val format = NumberFormat.getCurrencyInstance()
            // Currency.getInstance throws IllegalArgumentException for a three-character code that
            // is not a known ISO 4217 code, and this call sits outside the try blocks.
            if (!currencyCode.isNullOrEmpty() && currencyCode.length == 3) {
                format.currency = Currency.getInstance(currencyCode)
            }
            try {
                // Converts micros to whole units, then splits them over divideBy. For 52000000
                // micros with divideBy 52 the value is 1.0. A null priceMicros passes null to
                // format, which throws and moves on to the fallback.
                format.format((priceMicros?.toDouble()?.div(1000000)?.div(divideBy)))
            } catch (e: Exception) {
                // The fallback parses the price string with the same currency format, so the
                // string must match that locale and currency. Any failure here is caught and
                // ignored.
                try {
                    // NumberFormat.parse may return a Long for a whole amount, in which case this
                    // cast to Double throws and lands in the empty catch.
                    val amount = (format.parse(price) as Double) / divideBy
                    format.format(amount)
                } catch (e: Exception) {
                }
            }
        }
    }
}
