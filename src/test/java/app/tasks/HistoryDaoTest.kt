/*
 * Writes rows through the app's Room DAOs and reads them back. Each DAO call returns a reactive
 * type that is subscribed on the io scheduler and then blocked on, so the database work runs off
 * the main thread while the test waits for it. Some calls return RxJava 2 types and others RxJava
 * 3 types, so each uses the matching Schedulers. The history test checks newest-first order, round
 * trips of nested path lists and deletion by id, and the images test checks lookup by unique id.
 */
package app.tasks

import com.ai.enhance.App
import com.ai.enhance.models.dbEntity.History
import com.ai.enhance.models.dbEntity.Images
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room database the history rests on: AppDatabase's two DAOs (the dispatcher's kinds 0 to 3). */
@RunWith(RobolectricTestRunner::class)
class HistoryDaoTest {

    /**
     * A getter, so the DAO is fetched again from App.database on each use.
     */
    private val history get() = App.database.historyDao()

    /**
     * Rows are built with a null id, and the returned Long is the id the database assigned, which
     * the reads below compare against.
     */
    private fun save(row: History) = history.insertRecord(row).subscribeOn(Schedulers.io()).blockingGet() as Long

    @Test
    fun rowsComeBackNewestFirstWithTheirImageGroupsAndCanBeDeleted() {
        val older = save(History(null, arrayListOf(arrayListOf("a", "b"), arrayListOf("c")), "ENHANCE", "/t1.jpg", 10L))
        val newer = save(History(null, arrayListOf(arrayListOf("d")), "COLORIZE", "/t2.jpg", 20L))

        val rows = history.observeAll().subscribeOn(Schedulers.io()).blockingGet()
        // The row with timestamp 20, inserted second, must come before the one with timestamp 10.
        assertEquals(listOf(newer, older), rows.map { it.id })
        // The whole row must come back equal, nested lists of image groups included.
        assertEquals(History(older, arrayListOf(arrayListOf("a", "b"), arrayListOf("c")), "ENHANCE", "/t1.jpg", 10L), rows[1])

        history.deleteRecord(listOf(older)).subscribeOn(Schedulers.io()).blockingAwait()
        // getHistories returns an untyped result, so the rows are cast back to History before
        // their ids are compared.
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

        // "missing" matches no row, so the result holds only the u2 image, with the id 2 it got as
        // the second insert.
        val found = images.queryImagesByIds(mutableListOf("u2", "missing"))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet() as List<*>
        // The columns given as null must still be null after the round trip.
        assertEquals(listOf(Images(2L, "u2", "/old2", null, null, null, 2L)), found)
    }
}
