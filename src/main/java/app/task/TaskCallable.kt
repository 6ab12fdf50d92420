/*
 * Runs one of several blocking jobs chosen by taskType, casting target and value to the types that
 * job needs. The jobs are loading a Lottie composition from an asset or a stream, running a
 * callable and releasing a latch, saving items to a store, storing fetch intervals in preferences,
 * and writing config content to a file. Each job except the Lottie loads returns null.
 */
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
 * The types of target and value depend on taskType, and a mismatched pair throws
 * ClassCastException.
 */
class TaskCallable(val target: Any?, val taskType: Int, val value: Any?): Callable<Any?> {
    override fun call(): Any? {
        return when (taskType) {
            LOTTIE_ASSET -> {
            val lottieAnimationView = target as LottieAnimationView
            val id = value as String?
            if (lottieAnimationView.m) {
                val context = lottieAnimationView.context
                // When m is set, the asset id is prefixed with "asset_" and passed as the cache
                // key; otherwise the key passed is null.
                LottieCompositionFactory.fromAssetSync(context, id, "asset_$id")
            } else LottieCompositionFactory.fromAssetSync(lottieAnimationView.context, id, null)
        }
        LOTTIE_STREAM -> LottieCompositionFactory.fromJsonInputStreamSync(target as InputStream, value as String?)
        BLOCKING_CALL -> {
            val blocking = target as BlockingResult
            val callable = value as Callable<*>
            try {
                // If the callable throws, result stays unset and the exception propagates, but the
                // finally block still counts the latch down so a waiter is not blocked forever.
                blocking.result = callable.call()
            } finally {
                (blocking.latch as CountDownLatch?)?.countDown()
            }
            null
        }
        ITEM_STORE_SAVE -> {
            val container = target as ComponentContainer
            val items = value as List<*>?
            (container.target as ItemStore).save(container.name as String?, items)
            null
        }
        FETCH_INTERVALS -> {
            val configClient = target as ConfigClient
            val timestamp = value as RemoteConfigSettings?
            val metadata = configClient.metadata
            synchronized(metadata.lock) {
                // A null settings value throws a NullPointerException here. Both values are
                // written with commit(), which writes synchronously, while metadata.lock is held.
                metadata.preferences.edit().putLong("fetch_timeout_in_seconds", timestamp!!.fetchTimeoutInSeconds)
                    .putLong("minimum_fetch_interval_in_seconds", timestamp.minimumFetchIntervalInSeconds).commit()
            }
            null
        }
        else -> {
            val configCache = target as ConfigCache
            val configContainer = value as ConfigContainer
            val fileStore = configCache.fileStore
            synchronized(fileStore) {
                // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file. Holding the
                // fileStore lock keeps concurrent writes apart, and use closes the stream even on
                // failure.
                fileStore.context.openFileOutput(fileStore.fileName, 0).use { fileOutputStream ->
                    val bytes = configContainer.content.toString().toByteArray(utf8)
                    fileOutputStream.write(bytes)
                }
            }
            null
        }
    }
    }
    private companion object {
        const val LOTTIE_ASSET = 0
        const val LOTTIE_STREAM = 1
        const val BLOCKING_CALL = 2
        const val ITEM_STORE_SAVE = 3
        const val FETCH_INTERVALS = 4

        val utf8 = Charset.forName("UTF-8")
    }
}
