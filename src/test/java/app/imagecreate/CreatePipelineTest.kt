/*
 * Sends a generated photo through the uploader classes to the local image server, which is started
 * once for the class, and records the callback's result in an Outcome. ImageServer.failNext and
 * pollsBeforeDone decide how many requests fail and how many polls pass before a task is done, and
 * setUp and tearDown reset them so no test inherits pending failures. The OurMachineActive
 * preference set in create picks the server path: the tests pair true with the direct endpoint and
 * false with create-then-poll. Results arrive asynchronously, so await drives the looper until the
 * Outcome is filled.
 */
package app.imagecreate

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.encoding.bitmapToJpegStream
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.App
import com.ai.enhance.service.create.CreateService
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.startImageServer
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ImageServer
import java.time.Duration

/** Upload, then processing on both server paths, the retry rule and the error branches. */
@RunWith(RobolectricTestRunner::class)
class CreatePipelineTest {

    @get:Rule
    val newUser = NewUser()

    companion object {
        // JUnit calls a @BeforeClass method statically, so @JvmStatic is needed, and the server
        // then serves every test in the class.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            startImageServer()
        }
    }

    /**
     * await stops as soon as urls or error is set; onStarted is ignored because no test checks the
     * task id.
     */
    private class Outcome : CreateImageCallback {
        var urls: List<String>? = null
        var error: CreateImageError? = null
        override fun onSuccess(outputs: List<String>) { urls = outputs }
        override fun onError(message: CreateImageError) { error = message }
        override fun onStarted(id: String) {}
    }

    @Before
    fun setUp() {
        EncryptedPreferences.put("device-1", PreferencesKeys.DeviceId.key)
        // Clears any pending simulated failures and sets one poll before a task counts as done,
        // unless a test raises it.
        ImageServer.failNext(0, false)
        ImageServer.pollsBeforeDone = 1
    }

    @After
    fun tearDown() = ImageServer.failNext(0, false)

    private fun photo(): Bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(90, 60, 30)) }

    /** Runs the main looper, its clock included, until the request has ended. */
    private fun await(outcome: Outcome): Outcome {
        // await keeps the Robolectric looper moving while the request runs on other threads.
        val looper = shadowOf(Looper.getMainLooper())
        // The 20-second wall-clock limit stops a request that never ends; the Outcome then comes
        // back empty, and a caller's urls!! throws.
        val end = System.currentTimeMillis() + 20_000
        while (outcome.urls == null && outcome.error == null && System.currentTimeMillis() < end) {
            looper.idle()
            // After running what is due, a non-idle looper or a later scheduled task means delayed
            // work such as a retry or a poll is waiting, so the looper clock is advanced 500 ms to
            // reach it.
            if (!looper.isIdle || looper.nextScheduledTaskTime.toMillis() > 0) looper.idleFor(Duration.ofMillis(500))
            // The short real sleep gives background threads time to post their results to the main
            // looper before the next pass.
            Thread.sleep(20)
        }
        return outcome
    }

    private fun create(type: ProcessType, ourMachine: Boolean): Outcome {
        EncryptedPreferences.put(ourMachine, PreferencesKeys.OurMachineActive.key)
        val outcome = Outcome()
        OldImageUploader(outcome, type).invoke(bitmapToJpegStream(photo()))
        return await(outcome)
    }

    @Test
    fun directEndpointGivesEveryVersion() {
        val outcome = create(ProcessType.COLORIZE, ourMachine = true)
        assertEquals(null, outcome.error)
        // The direct path returns all versions at once; here that is two image URLs.
        assertEquals(2, outcome.urls!!.size)
        assertTrue(outcome.urls!!.all { it.contains("/images/") })
    }

    @Test
    fun createThenPollUntilSucceeded() {
        // With pollsBeforeDone at 2 the task is still unfinished at the first poll, so success
        // proves the polling repeats.
        ImageServer.pollsBeforeDone = 2
        val outcome = create(ProcessType.REMOVE_BACKGROUND, ourMachine = false)
        assertEquals(null, outcome.error)
        assertTrue(outcome.urls!!.single().contains("/images/nobackground-"))
    }

    @Test
    fun retriesAtMostThreeTimes() {
        // Three retryable failures and then a success: the first try plus three retries reaches
        // the fourth, successful attempt. With four failures every attempt fails and the server's
        // message comes back as a ServerError.
        ImageServer.failNext(3, true)
        assertTrue(create(ProcessType.ENHANCE, ourMachine = true).urls!!.single().contains("/images/enhanced-"))
        ImageServer.failNext(4, true)
        assertEquals(CreateImageError.ServerError("simulated failure"), create(ProcessType.ENHANCE, ourMachine = true).error)

        // Change background: each retry loads the photo again; the counter is reset by the screen only.
        val file = java.io.File(App.instance.cacheDir, "photo.jpg").apply { outputStream().use { photo().compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        ImageServer.failNext(4, true)
        // retryCount is shared static state, so it is zeroed by hand before this request, whatever
        // earlier requests left in it.
        ImageCreateHelper.retryCount = 0
        val background = Outcome()
        // The file path is what each retry reads the photo from again, so the file is written
        // before the upload starts.
        InitImageUploader(App.instance, background, file.absolutePath, "sea", false).invoke(bitmapToJpegStream(photo()))
        assertEquals(CreateImageError.ServerError("simulated failure"), await(background).error)
    }

    @Test
    fun errorsReachTheCallback() {
        val notValid = Outcome()
        // A null stream is rejected before any request is made; the error is checked without
        // await, so it must arrive synchronously.
        OldImageUploader(notValid, ProcessType.ENHANCE).invoke(null)
        assertEquals(CreateImageError.ImageNotValid(), notValid.error)

        // A failure passed with false is not retried, so the single failure goes straight to the
        // callback.
        ImageServer.failNext(1, false)
        assertEquals(CreateImageError.ServerError("simulated failure"), create(ProcessType.ENHANCE, ourMachine = true).error)

        val noTask = Outcome()
        // A null task id fails at once with a TechnicalError, again without await.
        ImageCreateHelper.pollResult(noTask, ProcessType.ENHANCE, null)
        assertEquals(CreateImageError.TechnicalError(), noTask.error)

        // A retry whose photo can no longer be read ends as an invalid image.
        ImageServer.failNext(1, true)
        ImageCreateHelper.retryCount = 0
        val lost = Outcome()
        // gone.jpg is never written, so when the retry tries to reload the photo it fails and ends
        // as ImageNotValid.
        InitImageUploader(App.instance, lost, java.io.File(App.instance.cacheDir, "gone.jpg").absolutePath, "sea", false)
            .invoke(bitmapToJpegStream(photo()))
        assertEquals(CreateImageError.ImageNotValid(), await(lost).error)

        val gone = Outcome()
        // An unknown task id makes the server answer 404, and the poll callback passes that status
        // on as the RequestError's code.
        CreateService().getResult(ProcessType.ENHANCE, "no-such-task", PollImageCallback(gone, ProcessType.ENHANCE, "no-such-task"))
        assertEquals("404", (await(gone).error as CreateImageError.RequestError).code)
    }
}
