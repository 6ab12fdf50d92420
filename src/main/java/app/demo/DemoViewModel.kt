package app.demo

import app.ui.base.BaseViewModel
import com.ai.enhance.models.adapterModel.DemoItem
import com.ai.enhance.service.gallery.GalleryService
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The demo tab's state: the server's demo items for the tab's process type, and a failed load
 * (true for a reply whose status is not "ok", false when the request itself failed).
 */
class DemoViewModel : BaseViewModel() {
    val galleryService = lazy(GalleryServiceFactory)
    val demoItems: BehaviorSubject<List<DemoItem?>> = BehaviorSubject.create()
    val loadFailed: PublishSubject<Boolean> = PublishSubject.create()
}
