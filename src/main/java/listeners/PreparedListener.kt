package listeners

import android.media.MediaPlayer

/** Makes a prepared video loop. Every kind does the same. */
class PreparedListener(private val kind: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        player.isLooping = true
    }
}
