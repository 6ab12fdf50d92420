package views

import android.widget.VideoView
import app.util.VideoUtils

/** Plays the raw resource [rawRes] in this view (see [VideoUtils.loadRaw]). */
fun VideoView.setVideoRaw(rawRes: Int) = VideoUtils.loadRaw(this, rawRes)
