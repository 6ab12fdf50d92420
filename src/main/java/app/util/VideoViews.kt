package app.util

import android.widget.VideoView

/** Plays the raw resource [rawRes] in this view (see [VideoUtils.loadRaw]). */
fun VideoView.loadVideo(rawRes: Int) = VideoUtils.loadRaw(this, rawRes)
