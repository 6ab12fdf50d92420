package app.util

import android.net.Uri
import android.widget.VideoView

/** Plays the app's raw videos in a VideoView. */
object VideoUtils {

    /** Plays the raw resource [rawId] in [videoView] from its start. */
    fun loadRaw(videoView: VideoView, rawId: Int) {
        videoView.setVideoURI(Uri.parse("android.resource://" + videoView.context.packageName + "/" + rawId))
        videoView.start()
    }

    /** The same as [loadRaw]. */
    fun setRawVideo(videoView: VideoView, rawId: Int) = loadRaw(videoView, rawId)
}
