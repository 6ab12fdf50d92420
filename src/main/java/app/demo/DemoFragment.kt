/*
 * Screen that shows demo images in a three-column grid, loads them for the process type passed in
 * its arguments, and opens a preview when an image is clicked. initListeners creates the adapter
 * only when hosted by MainActivity. initViews asks the gallery service to load images through a
 * PhotoDemoCallback that pushes results into the view model. initObservers subscribes to the view
 * model's item and failure streams and to the adapter's clicks, adding each observer to
 * disposables. The click subscription is made only if the adapter exists when initObservers runs,
 * so initListeners must run first or clicks are never observed.
 */
package app.demo

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import functions.DefaultActions
import observers.ConsumerObserver
import app.ui.base.BaseBindingFragment
import app.ui.binding.RecyclerBinding
import app.util.ArgumentsCompat
import com.ai.enhance.utils.enums.EventScreen
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.Serializable
import io.reactivex.rxjava3.kotlin.addTo

class DemoFragment
  : BaseBindingFragment<DemoViewModel, RecyclerBinding>(DemoViewModel::class.java, DemoBindingInflater) {
  var adapter: DemoAdapter? = null

  var processType: ProcessType? = null

  override fun initViews() {
    val args = arguments
    var type: ProcessType? = null
    if (args != null) {
      var serializable: Serializable? = null
      // Any exception, including a ClassCastException from the cast, is swallowed, and processType
      // stays null.
      try {
        // API 33 and above read the argument through ArgumentsCompat, while older versions read
        // the "type" key directly.
        if (Build.VERSION.SDK_INT >= 33) {
          serializable = ArgumentsCompat.getProcessType(args)
        } else {
          serializable = args.getSerializable("type") as ProcessType
        }
      } catch (e: Exception) {
        // a missing or invalid argument leaves the type unset
      }
      type = serializable as ProcessType?
    }
    processType = type
    // The base class must have set viewModel by now, because !! throws otherwise.
    val demoViewModel = viewModel!!
    demoViewModel.galleryService.value.loadImages(processType, PhotoDemoCallback(demoViewModel))
  }

  override fun initObservers() {
    val itemsObserver = ConsumerObserver(DemoResultConsumer(this, 0), DefaultActions.DEFAULT_ERROR)
    viewModel!!.demoItems.subscribe(itemsObserver)
    itemsObserver.addTo(disposables)

    val loadFailedObserver = ConsumerObserver(DemoLoadFailedHandler, DefaultActions.DEFAULT_ERROR)
    viewModel!!.loadFailed.subscribe(loadFailedObserver)
    loadFailedObserver.addTo(disposables)

    val itemSubject = adapter?.itemSubject
    if (itemSubject != null) {
      val clickObserver = ConsumerObserver(DemoResultConsumer(this, 1), DefaultActions.DEFAULT_ERROR)
      itemSubject.subscribe(clickObserver)
      clickObserver.addTo(disposables)
    }
  }

  override fun onResume() {
    super.onResume()
    val screen = EventScreen.DemoPage
    val currentContext = context
    val screenClass = DemoFragment::class.java.simpleName
    // Without a context there is no analytics instance, and the screen_view event is skipped.
    val analytics = if (currentContext != null) FirebaseAnalytics.getInstance(currentContext) else null
    val bundle = Bundle()
    bundle.putString("screen_name", screen.value)
    bundle.putString("screen_class", screenClass)
    analytics?.logEvent("screen_view", bundle)
  }

  override fun initListeners() {
    val currentContext = context
    var demoAdapter: DemoAdapter? = null
    if (currentContext != null) {
      if (activity is MainActivity) {
        demoAdapter = DemoAdapter(currentContext, ArrayList())
      }
    }
    adapter = demoAdapter

    // Three spans per row. The adapter may still be null here when the host is not MainActivity.
    val gridLayout = GridLayoutManager(context, 3)
    binding!!.list.layoutManager = gridLayout
    binding!!.list.adapter = adapter
  }
}
