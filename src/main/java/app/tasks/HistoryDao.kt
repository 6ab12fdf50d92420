package app.tasks

import adapters.EntityAdapter
import androidx.room.RoomDatabase
import com.ai.enhance.models.dbEntity.History
import io.reactivex.Completable
import io.reactivex.Single
import flows.ColdFlowable
import androidx.room.RoomSQLiteQuery
import observables.ObservableWrapper

/**
 * The history table's DAO (Room, RxJava 2 streams that run when subscribed). R8 merged Tink's HMAC
 * parameters builder into the same class: the (kind) constructor with first to fourth and build().
 */
class HistoryDao {
    @JvmField
    var database: RoomDatabase? = null

    @JvmField
    var inserter: EntityAdapter? = null

    constructor(database: RoomDatabase, kind: Int) {
        this.database = database
        this.inserter = EntityAdapter(this, database, EntityAdapter.HISTORY)
    }

    /** Inserts the row and emits its new id. */
    fun insertRecord(history: History): Single<Any> = Single.fromCallable { CallableDispatcher(this, 0, history).call() }

    /** Deletes the rows with these ids. */
    fun deleteRecord(ids: List<Long?>): Completable = Completable.fromCallable(CallableDispatcher(this, 1, ids))

    /** Every row, newest first. */
    fun observeAll(): Single<List<History>> = Single.fromCallable {
        @Suppress("UNCHECKED_CAST")
        HistoryQueryCallable(this, RoomSQLiteQuery.acquire(ALL_NEWEST_FIRST, 0), HistoryQueryCallable.ALL)
            .call() as List<History>
    }

    /** Every row, newest first, for the history list (RxJava 3, runs when subscribed). */
    fun getHistories(): io.reactivex.rxjava3.core.Single<Any> = ColdFlowable(
        ObservableWrapper(HistoryQueryCallable(this, RoomSQLiteQuery.acquire(ALL_NEWEST_FIRST, 0), HistoryQueryCallable.ALL), 2), 0
    )

    // Tink HmacParameters.Builder (key size, tag size, hash type, variant); no app job builds one.
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor(kind: Int)

    fun <T> build(): T = throw UnsupportedOperationException("Tink HMAC parameters are not built in this app")

    companion object {
        const val ALL_NEWEST_FIRST = "SELECT * FROM history ORDER BY created_date DESC, id DESC"
    }
}
