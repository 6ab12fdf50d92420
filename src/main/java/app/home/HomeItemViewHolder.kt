/*
 * Binds one HomeItem into an item_media row and forwards its taps to the adapter.
 * CHANGE_BACKGROUND items show the thumbnail and cycle through loopImages on a RepeatingTimer
 * every 850 ms, while any other type shows the split badge with the item's two images and its
 * binder. Taps cancel the loop and post an ItemClickEvent with the bind position to the adapter's
 * itemSubject. The binder's primary and secondary event streams feed ItemProcessConsumer
 * subscriptions kept in the adapter's disposeBag.
 */
package app.home

import app.ui.timer.RepeatingTimer
import observers.ConsumerObserver
import app.ui.base.BaseViewHolder
import app.ui.base.ItemClickEvent
import app.ui.binding.ItemMediaBinding
import com.ai.enhance.models.adapterModel.HomeItem
import com.ai.enhance.utils.enums.ProcessType
import app.encoding.hide
import extensions.setClickListener
import app.encoding.show
import functions.DefaultActions
import android.content.Context
import io.reactivex.rxjava3.kotlin.addTo

class HomeItemViewHolder(val adapterRef: HomeItemAdapter,
    val binding: ItemMediaBinding) : BaseViewHolder(binding.actionView) {

    /**
     * loopIndex keeps counting across binds and timer ticks, and the modulo keeps it inside
     * loopImages: with 3 images, indexes 0, 1, 2, 3, 4 show images 0, 1, 2, 0, 1.
     */
    var loopIndex = 0

    var loopTimer: RepeatingTimer? = null

    override fun bind(position: Int, isSelected: Boolean, item: Any?, context: Context) {
        // A rebound holder stops the loop of the item it showed before.
        loopTimer?.cancel()
        val homeItem = item as HomeItem?
        binding.subtitleText.text = homeItem?.title
        binding.titleText.text = homeItem?.desc
        when (homeItem?.type) {
            ProcessType.CHANGE_BACKGROUND ->{
                binding.thumbnail.show()
                binding.badge.hide()
                homeItem?.loopImages?.let { images ->
                    binding.thumbnail.setImageResource(images[loopIndex++ % images.size])
                }
                loopTimer = RepeatingTimer({
                    homeItem?.loopImages?.let { images ->
                        binding.thumbnail.setImageResource(images[loopIndex++ % images.size])
                    }
                }, 850L).apply {
                    start()
                }
                binding.thumbnail.setClickListener {
                    homeItem?.let {
                        loopTimer?.cancel()
                        adapterRef.itemSubject?.post(ItemClickEvent(itemView, it, position))
                    }
                }
            }else -> {
                binding.thumbnail.hide()
                binding.badge.show()
                binding.badge.verticalLimit = 10f
                binding.badge.horizontalLimit = 10f
                binding.badge.smallSplitAreaActive = true
                binding.badge.imageClickActive = true
                binding.badge.setDamaImageVisibility(homeItem?.type == ProcessType.REMOVE_BACKGROUND)

                homeItem?.binder?.let {
                    binding.badge.bind(it, adapterRef.disposeBag)
                }

                val imageOne = homeItem?.imageOne
                val imageTwo = homeItem?.imageTwo
                imageOne?.let {
                    // imageOne and imageTwo are converted with toInt and used as drawable resource
                    // IDs.
                    binding.badge.leftImage?.setImageResource(it.toInt())
                }
                imageTwo?.let {
                    binding.badge.rightImage?.setImageResource(it.toInt())
                }

                binding.badge.imageClickListner = ImageClickListener(homeItem, adapterRef, this, position)
            }
        }

        val mainScheduler = DefaultActions.mainScheduler
        homeItem?.binder?.primaryEvents?.let { events ->
            val observer = ConsumerObserver(ItemProcessConsumer(adapterRef, 0), mainScheduler)
            events.subscribe(observer)
            observer.addTo(adapterRef.disposeBag)
        }

        homeItem?.binder?.secondaryEvents?.let { events ->
            val observer = ConsumerObserver(ItemProcessConsumer(adapterRef, 1), mainScheduler)
            events.subscribe(observer)
            observer.addTo(adapterRef.disposeBag)
        }

        // The action view and the container repeat the thumbnail's tap handling, so a tap on any
        // of them stops the loop before the event is posted.
        binding.actionView.setClickListener {
            homeItem?.let {
                loopTimer?.cancel()
                adapterRef.itemSubject?.post(ItemClickEvent(itemView, it, position))
            }
        }

        binding.container.setClickListener {
            homeItem?.let {
                loopTimer?.cancel()
                adapterRef.itemSubject?.post(ItemClickEvent(itemView, it, position))
            }
        }
    }
}
