/*
 * Turns a gallery response into DemoItem values for DemoViewModel. A success pushes the item list
 * to demoItems, a status other than "ok" pushes true to loadFailed, and onError pushes false.
 */
package app.demo

import network.ResponseListener
import com.ai.enhance.models.adapterModel.DemoItem
import com.ai.enhance.models.common.MBError
import com.ai.enhance.models.response.gallery.PhotoDemoListResponse

class PhotoDemoCallback(private val viewModel: DemoViewModel) : ResponseListener {
  override fun onResponse(response: Any?) {
    val photoDemoListResponse = response as PhotoDemoListResponse?

    val isSuccess = photoDemoListResponse?.status.equals("ok", false)

    // The match is case-sensitive, and a null response or a null status counts as failure.
    if (isSuccess) {
      val items: MutableList<DemoItem?> = ArrayList()
      val imageList = photoDemoListResponse?.data?.imageList
      if (imageList != null) {

        for (image in imageList) {
          // Missing fields fall back to an empty original, an empty recreated list, and 512 for
          // width or height. A null image still yields an item.
          val original = image?.original ?: ""
          val optimizedList = image?.recreated ?: listOf()
          val width = (if (image?.width != null) image.width else 512)!!
          val height = (if (image?.height != null) image.height else 512)!!

          val item = DemoItem(original, optimizedList, width, height)
          items.add(item)
        }
      }

      // An "ok" response with no image list still emits an empty list.
      viewModel.demoItems.onNext(items)
    } else {
      viewModel.loadFailed.onNext(true)
    }
  }

  override fun onError(error: MBError) {
    viewModel.loadFailed.onNext(false)
  }
}
