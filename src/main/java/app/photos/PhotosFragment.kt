package app.photos

import com.ai.enhance.R
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.RewardedAds
import app.encoding.setContent
import app.enhance.task.EncryptedPreferences
import events.CameraPermissionEvent
import events.EventBusHolder
import events.GalleryPermissionEvent
import app.events.ExportEvent
import app.events.PhotosPermissionResult
import app.encoding.hide
import app.encoding.show
import app.preview.PreviewDialog
import app.ui.adapter.DemoAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentPhotosBinding
import com.ai.enhance.utils.enums.EventScreen
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

class PhotosFragment :
    BaseBindingFragment<PhotosViewModel, FragmentPhotosBinding>(PhotosViewModel::class.java, FragmentPhotosInflater) {

    var processType: ProcessType? = null
    private var hasStoragePermission = false
    var photosAdapter: DemoAdapter? = null
    private var returnedFromSettings: Boolean = false

    // Registers the activity result launcher used to pick an image
    val imagePicker = CameraCapture(this, { uri ->
        context ?: return@CameraCapture
        showDialog(uri)
    }, {}, {})

    companion object {
        const val EMPTY_FLAG = 0

        fun openAppSettings(fragment: PhotosFragment) = fragment.openSettingsPage()

        fun showDialog(fragment: PhotosFragment, image: Any?) = fragment.showDialog(image)
    }

    override fun initViews() {
        processType = arguments?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("type", ProcessType::class.java)
                } else {
                    // Before Android 13 the cast throws if "type" is missing or of another type.
                    // The catch turns that into a null processType.
                    it.getSerializable("type") as ProcessType
                }
            } catch (e: Exception) {
                null
            }
        }
        // Android 13 and later use READ_MEDIA_IMAGES; older versions check WRITE_EXTERNAL_STORAGE.
        hasStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                activity as MainActivity,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                activity as MainActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (!hasStoragePermission) {
            // The permission is requested automatically only the first time
            val firstTime = EncryptedPreferences.preferences?.getBoolean(
                PreferencesKeys.GalleryPermissionIsFirstTime.key,
                true
            )
            // A null result (preferences unavailable) counts as not first time, so no request is
            // made. The flag is cleared before requesting, so later visits never ask
            // automatically, even if this prompt is dismissed.
            if (firstTime == true) {
                EncryptedPreferences.put(false, PreferencesKeys.GalleryPermissionIsFirstTime.key)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            activity as MainActivity,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            activity as MainActivity,
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                            MainActivity.MEDIA_REQUEST
                        )
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(
                            activity as MainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            activity as MainActivity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            MainActivity.STORAGE_REQUEST
                        )
                    }
                }
            }
        }
    }

    override fun initObservers() {
        binding
            .upgradeButton
            .bind(viewModel.analyticsTracker, disposables)
        // Reads the tracker's current state on each emission rather than the emitted value.
        viewModel.analyticsTracker.isPremiumStateSubject.subscribe {
            binding.getPremiumButton.isGone = viewModel.analyticsTracker.isPremiumState
        }.addTo(disposables)

        // The give-access button asks for the permission; a permission answer that only the system
        // settings can change opens them.
        viewModel.analyticsTracker.clicks.subscribe(PhotosEventConsumer(this, 0)).addTo(disposables)
        EventBusHolder.observe(GalleryPermissionEvent::class.java).subscribe(PhotosEventConsumer(this, 1))
            .addTo(disposables)
        EventBusHolder.observe(CameraPermissionEvent::class.java).subscribe(PhotosEventConsumer(this, 2))
            .addTo(disposables)

        EventBusHolder.observe(ExportEvent::class.java).subscribe {
            if (it.isSuccess) findNavController().popBackStack()
        }.addTo(disposables)

        // Events with a null hasPermission are ignored. Granting makes the permission panel
        // invisible, keeping its layout space, shows the list and loads the photos.
        EventBusHolder.observe(PhotosPermissionResult::class.java).subscribe { event ->
            event.hasPermission?.let {
                hasStoragePermission = it
                binding.clPhotosPermission.isInvisible = it
                binding.clPhotosList.isGone = !it
                if (it) loadPhotos()
            }
        }.addTo(disposables)

        // This subscribes only if the adapter already exists. In onResume, initListeners runs
        // first, so it does then. The camera tile opens the camera, any other photo the preview.
        photosAdapter?.itemSubject?.subscribe(PhotosEventConsumer(this, 3))?.addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // After a trip to the system settings, the old subscriptions are cleared and views,
        // listeners and observers are set up again, so the permission state is read afresh. The
        // view model's disposables are cleared too, which cancels any photo load still running.
        if (returnedFromSettings) {
            returnedFromSettings = false
            if (!disposables.isDisposed) {
                disposables.clear()
                viewModel.disposables.let {
                    if (!it.isDisposed) it.clear()
                }
            }
            initViews()
            initListeners()
            initObservers()
        }
        val screen = EventScreen.PhotosPage
        val screenClass = PhotosFragment::class.java.simpleName
        // A screen_view is logged on every resume, and skipped while detached.
        val analytics = context?.let { FirebaseAnalytics.getInstance(it) }
        val bundle = Bundle()
        bundle.putString("screen_name", screen.value)
        bundle.putString("screen_class", screenClass)
        analytics?.logEvent("screen_view", bundle)
    }

    override fun initListeners() {
        if (hasStoragePermission) {
            binding.clPhotosList.show()
            binding.clPhotosPermission.hide()
            loadPhotos()
        } else {
            binding.clPhotosList.hide()
            binding.clPhotosPermission.show()
        }

        // A new adapter is built on every call. With no context it stays null and the grid shows
        // nothing.
        photosAdapter = context?.let {
            DemoAdapter(
                it,
                ArrayList<Uri>(),
                1
            )
        }
        binding.photosRecyclerview.layoutManager = GridLayoutManager(context, 3)
        binding.photosRecyclerview.adapter = photosAdapter
        binding.tvPhotosGiveAccessInfo.setContent(
            getString(R.string.photos_access_info),
            getString(R.string.photos_access_info_bold1),
            getString(R.string.photos_access_info_bold2)
        )
        // Refreshing re-reads the type argument and permission state and loads the photos again;
        // the loaded list ends the refresh.
        binding.swipeRefreshLayout.setOnRefreshListener { initViews(); loadPhotos() }
    }

    fun loadPhotos() {
        context ?: return
        // Gallery images are read off the main thread and handed to the adapter behind the camera tile
        Single.fromCallable { viewModel.getGalleryPhotos() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ photos -> PickerResultHandler(this, 1)(photos) }, { it.printStackTrace() })
            .addTo(viewModel.disposables)
    }

    // Opens the app's system settings page so the permission can be granted there
    fun openSettingsPage() {
        // Set before leaving so onResume rebuilds the screen on return.
        returnedFromSettings = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.data = uri
        startActivityForResult(intent, 1000)
    }

    /**
     * image may be a String or a Uri; the parameter that does not match receives null. Starting it goes
     * through PremiumCheckCallback.
     */
    fun showDialog(image: Any?) {
        val context = context ?: return
        val preDialog = PreviewDialog(
            context,
            RewardedAds.adLoaded,
            image as? String,
            imageUri = image as? Uri,
            processType,
            previewClickListener = PremiumCheckCallback(this, image))
        val dialog = preDialog.dialog
        dialog.show()
    }

}
