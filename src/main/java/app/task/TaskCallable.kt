package app.task

import remoteconfig.RemoteConfigSettings
import app.core.ComponentContainer
import blocking.BlockingResult
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import config.ConfigClient
import java.io.InputStream
import java.nio.charset.Charset
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import settings.ConfigCache
import settings.ConfigContainer
import store.ItemStore

/**
 * The types of o and value depend on taskType, and a mismatched pair throws ClassCastException.
 */
class TaskCallable(val o: Any?, val taskType: Int, val value: Any?): Callable<Any?> {
    override fun call(): Any? {
        // Any taskType other than 0 to 4 takes the final branch, which writes the config cache.
        return when (taskType) {
            TASK_TYPE_STRING -> {
            val lottieAnimationView = o as LottieAnimationView
            val id = value as String?
            if (lottieAnimationView.m) {
                val context = lottieAnimationView.context
                LottieCompositionFactory.fromAssetSync(context, id, "asset_$id")
            } else LottieCompositionFactory.fromAssetSync(lottieAnimationView.context, id, null)
        }
        TASK_TYPE_STREAM -> LottieCompositionFactory.fromJsonInputStreamSync(o as InputStream, value as String?)
        TASK_TYPE_RUNNABLE -> {
            val futureLock = o as BlockingResult
            val lock = value as Callable<*>
            // The latch is counted down in finally, so waiters wake even when call throws; in that
            // case result is left unset.
            try {
                futureLock.result = lock.call()
            } finally {
                (futureLock.latch as CountDownLatch?)?.countDown()
            }
            null
        }
        TASK_TYPE_FUTURECALLABLE -> {
            val dbManager = o as ComponentContainer
            val key = value as List<*>?
            (dbManager.target as ItemStore).save(dbManager.name as String?, key)
            null
        }
        TASK_TYPE_TIMESTAMP -> {
            val configClient = o as ConfigClient
            val timestamp = value as RemoteConfigSettings?
            val metadata = configClient.metadata
            // Both intervals are written under metadata.lock in one commit, so readers see them
            // together; timestamp must be non-null.
            synchronized(metadata.lock) {
                metadata.preferences.edit().putLong("fetch_timeout_in_seconds", timestamp!!.fetchTimeoutInSeconds)
                    .putLong("minimum_fetch_interval_in_seconds", timestamp.minimumFetchIntervalInSeconds).commit()
            }
            null
        }
        else -> {
            val topicsSubscriber = o as ConfigCache
            val internalMessage = value as ConfigContainer
            val fileStore = topicsSubscriber.fileStore
            // Locking on fileStore stops concurrent writes from interleaving; mode 0 replaces the
            // file's contents.
            synchronized(fileStore) {
                fileStore.context.openFileOutput(fileStore.fileName, 0).use { fileOutputStream ->
                    val bytes = internalMessage.content.toString().toByteArray(utf8)
                    fileOutputStream.write(bytes)
                }
            }
            null
        }
    }
    }
    private companion object {
        const val TASK_TYPE_STRING = 0
        const val TASK_TYPE_STREAM = 1
        const val TASK_TYPE_RUNNABLE = 2
        const val TASK_TYPE_FUTURECALLABLE = 3
        const val TASK_TYPE_TIMESTAMP = 4

        val utf8 = Charset.forName("UTF-8")
    }
}
