package com.ai.enhance.views.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.RewardedAds
import app.events.ExportEvent
import app.events.PhotosPermissionResult
import app.events.ProcessRequestEvent
import app.language.SavedLanguage
import app.navigation.actions.ActionToChangeBackground
import app.navigation.actions.ActionToCreatingAndExport
import app.navigation.actions.ActionToDraw
import app.ui.base.BackPressHandler
import com.ai.enhance.R
import com.ai.enhance.utils.enums.PermissionType
import com.ai.enhance.utils.enums.ProcessType
import events.CameraPermissionEvent
import events.EventBusHolder
import events.GalleryPermissionEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The main screen: hosts the navigation graph (the tabs first, then gallery, draw, change
 * background and creating-and-export). It answers the permission requests that its screens make
 * with events on the bus, opens the screen for each process request, and hands each back press
 * to the screen on show.
 */
class MainActivity : AppCompatActivity() {

    /** Set by the gallery while its storage request waits for an answer, cleared once granted. */
    var awaitingPermission = false

    private val disposables = CompositeDisposable()

    private val navHost: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val navController: NavController
        get() = navHost.navController

    /** Shows the screen in the language picked in the language sheet, if any. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SavedLanguage.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A screen without its own handling goes back one step, or leaves from the first.
                currentScreen()?.handleBackPress() ?: run { if (!navController.navigateUp()) finish() }
            }
        })

        disposables.add(EventBusHolder.observe(ProcessRequestEvent::class.java).subscribe { openProcess(it) })
        // The screens it hosts offer free users this ad before a process; once watched, the next one loads.
        RewardedAds.loadRewardedAd(this)
    }

    override fun onResume() {
        super.onResume()
        // Back from the app settings with storage now granted: the gallery's request is answered.
        if (awaitingPermission && hasStoragePermission()) {
            postStorageResult(PermissionType.ACCESS, true)
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * The screen on show. On the tabs (the start destination) it is the page on show, whose
     * fragment the pager keeps in this activity's fragment manager.
     */
    private fun currentScreen(): BackPressHandler? {
        val current = navHost.childFragmentManager.primaryNavigationFragment
            ?: navHost.childFragmentManager.fragments.lastOrNull()
        if (navController.currentDestination?.id == navController.graph.startDestinationId) {
            val page = supportFragmentManager.fragments.firstOrNull {
                it !== navHost && it.isResumed && it is BackPressHandler
            }
            if (page != null) return page as BackPressHandler
        }
        return current as? BackPressHandler
    }

    /**
     * Opens the draw screen for REMOVE_OBJECT, change background for CHANGE_BACKGROUND, else (and
     * for a saved result) creating and export.
     */
    fun openProcess(event: ProcessRequestEvent) {
        val type = event.type ?: ProcessType.ENHANCE
        val demoImages = event.demoImages?.toTypedArray()
        val directions = when {
            event.isHistory -> ActionToCreatingAndExport(
                type, false, null, null, null, false, true, event.historyId, 0, 0, null, false
            )
            type == ProcessType.REMOVE_OBJECT -> ActionToDraw(
                type, event.isAdActive, event.oldImageFromFile, event.oldImageFromUri,
                demoImages, event.isDemo, event.width, event.height, event.isUrl
            )
            type == ProcessType.CHANGE_BACKGROUND -> ActionToChangeBackground(
                type, event.isAdActive, event.oldImageFromFile, event.oldImageFromUri,
                demoImages, event.isDemo, event.width, event.height, event.isUrl
            )
            else -> ActionToCreatingAndExport(
                type, event.isAdActive, event.oldImageFromFile, event.oldImageFromUri,
                demoImages, event.isDemo, false, 0L, event.width, event.height, null, event.isUrl
            )
        }
        navController.navigate(directions)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // A refusal with "don't ask again" can only be undone in the app settings.
        val type = when {
            granted -> PermissionType.ACCESS
            grantResults.isNotEmpty() && permissions.any { !ActivityCompat.shouldShowRequestPermissionRationale(this, it) } ->
                PermissionType.OPEN_SETTING
            else -> PermissionType.DENIED
        }
        when (requestCode) {
            // Storage: READ_MEDIA_IMAGES (400) on Android 13 and later, WRITE_EXTERNAL_STORAGE (100) before.
            STORAGE_REQUEST, MEDIA_REQUEST -> postStorageResult(type, granted)
            CAMERA_REQUEST -> EventBusHolder.post(CameraPermissionEvent(type))
        }
    }

    private fun postStorageResult(type: PermissionType, granted: Boolean) {
        EventBusHolder.post(ExportEvent(type, granted))
        EventBusHolder.post(PhotosPermissionResult(granted))
        EventBusHolder.post(GalleryPermissionEvent(type))
    }

    private fun hasStoragePermission(): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        const val STORAGE_REQUEST = 100
        const val CAMERA_REQUEST = 200
        const val MEDIA_REQUEST = 400
    }
}
