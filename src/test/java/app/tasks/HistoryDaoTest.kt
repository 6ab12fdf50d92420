package app.tasks

import android.os.Looper
import app.enhance.task.BitmapLoader
import app.enhance.task.HistoryCleanupConsumer
import com.ai.enhance.App
import com.ai.enhance.models.dbEntity.History
import com.ai.enhance.models.dbEntity.Images
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Room database the history rests on: AppDatabase's two DAOs (the dispatcher's kinds 0 to 3). */
@RunWith(RobolectricTestRunner::class)
class HistoryDaoTest {

    private val history get() = App.database.historyDao()

    private fun save(row: History) = history.insertRecord(row).subscribeOn(Schedulers.io()).blockingGet() as Long

    @Test
    fun rowsComeBackNewestFirstWithTheirImageGroupsAndCanBeDeleted() {
        val older = save(History(null, arrayListOf(arrayListOf("a", "b"), arrayListOf("c")), "ENHANCE", "/t1.jpg", 10L))
        val newer = save(History(null, arrayListOf(arrayListOf("d")), "COLORIZE", "/t2.jpg", 20L))

        val rows = history.observeAll().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(newer, older), rows.map { it.id })
        assertEquals(History(older, arrayListOf(arrayListOf("a", "b"), arrayListOf("c")), "ENHANCE", "/t1.jpg", 10L), rows[1])

        history.deleteRecord(listOf(older)).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf(newer), history.getHistories().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .blockingGet().let { (it as List<*>).map { row -> (row as History).id } })
    }

    @Test
    fun imagesAreFoundByTheirUniqueIds() {
        val images = App.database.imageDao()
        images.insertImages(listOf(
            Images(null, "u1", "/old1", "/new1", 100, 200, 1L),
            Images(null, "u2", "/old2", null, null, null, 2L)
        )).subscribeOn(Schedulers.io()).blockingAwait()

        val found = images.queryImagesByIds(mutableListOf("u2", "missing"))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet() as List<*>
        assertEquals(listOf(Images(2L, "u2", "/old2", null, null, null, 2L)), found)
    }

    @Test
    fun cleanupKeepsTheNewest30() {
        // The auto-save's DAO: BitmapLoader keeps the database it first saw. These rows are the newest in it.
        val dao = BitmapLoader.database
        val ids = (1..32).map {
            dao.insertRecord(History(null, arrayListOf(), "ENHANCE", "/t$it.jpg", 4_000_000_000_000L + it))
                .subscribeOn(Schedulers.io()).blockingGet() as Long
        }
        HistoryCleanupConsumer(3, CompositeDisposable()).accept(null)
        var rows = dao.observeAll().subscribeOn(Schedulers.io()).blockingGet()
        repeat(100) {
            if (rows.size <= 30) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            rows = dao.observeAll().subscribeOn(Schedulers.io()).blockingGet()
        }
        assertEquals(ids.drop(2).reversed(), rows.map { it.id })
    }
}
