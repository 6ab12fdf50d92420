/*
 * Runs one of several small jobs chosen by the integer kind. It reads the job's inputs from the
 * untyped target and argument fields and casts them to whatever that job expects. call() is the
 * single entry point: kinds 0 and 3 to 9 are handled inline, kinds 1, 2 and 11 go through
 * runUpdate(), and kind 10 and every unmatched kind go through runTask(), whose own fallback hands
 * the pair to CrashTaskRunner. The jobs cover Room transactions on the history and images tables,
 * reading the ad user agent, configuring WebSettings, analytics lookups, and deleting or sending
 * cached crash reports. finalize() releases the query object that a kind-3 instance holds.
 */
package app.tasks

import actions.TaskAction
import adconfig.FlagStore
import adutil.AdDefaults
import adutil.AdLog
import adutil.AdSettings
import analytics.AnalyticsHolder
import analytics.AnalyticsService
import analytics.AppInstanceRequest
import analytics.BundleResult
import analytics.ConsentManager
import analytics.ConsentSettings
import analytics.ConsentType
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebSettings
import checks.Preconditions
import clicksignals.ClickSignalProvider
import com.ai.enhance.models.dbEntity.History
import com.ai.enhance.models.dbEntity.Images
import com.google.android.gms.internal.ads.F8_2
import com.google.android.gms.internal.ads.J8_2
import com.google.android.gms.internal.measurement.K0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import continuations.TaskContinuation
import crash.DataCollectionArbiter
import crash.CrashController
import crash.CrashTaskRunner
import crashfiles.CrashFileStore
import crashfiles.CrashReportStore
import crashrecords.CrashRecords
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import filefilters.CrashListFilter
import androidx.room.RoomDatabase
import localdb.HistoryInserter
import androidx.room.RoomSQLiteQuery
import app.encoding.SqlPlaceholders
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Runs one of several small jobs; [kind] selects the job, [target] and [argument] are its inputs.
 */
class CallableDispatcher : Callable<Any?> {
    /**
     * Selects the job in call(); values 0 to 11 have their own branches, and any other value ends
     * in CrashTaskRunner.run through runTask().
     */
    @JvmField
    val kind: Int

    /**
     * The object the job acts on, such as a DAO, a Context or a crash record holder; its runtime
     * type must match what the chosen kind casts it to, or the cast fails inside call().
     */
    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    constructor(target: Any?, kind: Int, argument: Any?) {
        // This constructor takes the target first, while the other constructor at the end of the
        // class takes the argument first, so a call with an Int in the middle, like
        // CallableDispatcher(this, 3, statement), lands here.
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Handles kind 10, where argument is a Boolean choosing between deleting and sending cached
     * crash reports, and passes every other kind to CrashTaskRunner.run with target as the runner
     * and argument as its TaskAction.
     */
    fun runTask(): Task<*> {
        val kind = this.kind
        val argument = this.argument
        val target = this.target
        when (kind) {
            10 -> {
                val enabled = argument as Boolean
                val task: Task<*>
                // On false, every cached report file is deleted and the unsent-reports signal is
                // completed, and the method returns an already finished task with a null result.
                if (!enabled) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val records = target as CrashRecords
                    val controller = records.controller as CrashController
                    val filter: CrashListFilter = CrashController.reportFileFilter
                    // Only files in the controller's base directory that pass reportFileFilter are
                    // removed here, while the three report directories below are emptied without a
                    // filter.
                    for (file in CrashFileStore.safeList((controller.files.baseDir as File).listFiles(filter)) as List<File>) {
                        file.delete()
                    }
                    val fileStore: CrashFileStore =
                        ((records.controller as CrashController).reportingCoordinator.reportStore as CrashReportStore).fileStore
                    CrashReportStore.deleteAll(CrashFileStore.safeList((fileStore.reportsDir as File).listFiles()))
                    CrashReportStore.deleteAll(CrashFileStore.safeList((fileStore.priorityReportsDir as File).listFiles()))
                    CrashReportStore.deleteAll(CrashFileStore.safeList((fileStore.nativeReportsDir as File).listFiles()))
                    (records.controller as CrashController).unsentReportsHandled.trySetResult(null)
                    // The unsent-reports source is completed with trySetResult, which leaves an
                    // already completed source unchanged instead of throwing, so this branch can
                    // run more than once.
                    task = Tasks.forResult<Any?>(null)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val booleanValue = enabled
                    val records = target as CrashRecords
                    val arbiter: DataCollectionArbiter = (records.controller as CrashController).collectionArbiter
                    if (!booleanValue) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (arbiter.dataCollectionTask as TaskCompletionSource<Any?>).trySetResult(null)
                    // After dataCollectionTask is completed with trySetResult, the sending work is
                    // chained after pendingTask on the crash worker's executor, so it starts only
                    // once pendingTask succeeds, and a failed pendingTask makes the returned task
                    // fail.
                    val executor = (records.controller as CrashController).worker.executor as Executor
                    task = (records.pendingTask as Task<Any?>).onSuccessTask(executor, TaskContinuation(this, executor, 27))
                }
                return task
            }
            else -> return CrashTaskRunner.run(target as CrashTaskRunner, argument as TaskAction)
        }
    }

    /**
     * Runs the kinds that return nothing: 1 deletes history rows by id, 2 bulk-inserts entities,
     * and any other kind, reached from call() only by kind 11, writes a crash session through
     * CrashController.writeSession with argument as the session string.
     */
    fun runUpdate() {
        val kind = this.kind
        val argument = this.argument
        val target = this.target
        when (kind) {
            1 -> {
                val builder = K0_2.m("DELETE FROM history WHERE id in (")
                val list = argument as List<*>
                // The placeholder list is sized by list.size, which is the same count the binding
                // loop below walks.
                SqlPlaceholders.appendPlaceholders(list.size, builder)
                val sql = builder.append(")").toString()
                val dao = target as HistoryDao
                val statement: SupportSQLiteStatement = (dao.database as RoomDatabase).compileStatement(sql)
                // SQLite parameters are numbered from 1, so for ids [4, null, 9] the loop binds 4
                // at 1, NULL at 2 and 9 at 3.
                var index = 1
                for (id in list as List<Long?>) {
                    if (id == null) {
                        statement.bindNull(index)
                    } else {
                        statement.bindLong(index, id)
                    }
                    index++
                }
                (dao.database as RoomDatabase).beginTransaction()
                // The statement is compiled before the transaction opens; if executeUpdateDelete
                // throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
                // back.
                try {
                    statement.executeUpdateDelete()
                    ((target as HistoryDao).database as RoomDatabase).setTransactionSuccessful()
                } finally {
                    (dao.database as RoomDatabase).endTransaction()
                }
            }
            // The target's primary slot is the RoomDatabase and its secondary slot is the
            // insertion adapter, matching DataAccessHolder's database and entityAdapter aliases.
            2 -> {
                val holder = target as DataAccessHolder
                (holder.primary as RoomDatabase).beginTransaction()
                try {
                    val inserter = (target as DataAccessHolder).secondary as HistoryInserter<Any?>
                    val entities = argument as List<*>
                    // One statement is acquired and reused for every entity and is released in
                    // finally even when an insert throws; such a throw also skips
                    // setTransactionSuccessful, so no row of the batch is kept.
                    val statement: SupportSQLiteStatement = inserter.acquire()
                    try {
                        for (entity in entities) {
                            inserter.insert(statement, entity)
                            statement.executeInsert()
                        }
                    } finally {
                        inserter.release(statement)
                    }
                    ((target as DataAccessHolder).primary as RoomDatabase).setTransactionSuccessful()
                } finally {
                    (holder.primary as RoomDatabase).endTransaction()
                }
            }
            else -> CrashController.writeSession(target as CrashController, argument as String, false)
        }
    }

    /**
     * Returns the job's result: a row id for 0, a list of Images for 3, the user agent for 4, true
     * for 5, and null for 1, 2 and 11; kind 10 and unmatched kinds return a Task from runTask().
     */
    override fun call(): Any? {
        val argument = this.argument
        val target = this.target
        when (kind) {
            // Inserts one History in its own transaction and returns the row id that executeInsert
            // reports.
            0 -> {
                val dao = target as HistoryDao
                (dao.database as RoomDatabase).beginTransaction()
                val id: Long = try {
                    val inserter = (target as HistoryDao).inserter as HistoryInserter<Any?>
                    val history = argument as History
                    val statement: SupportSQLiteStatement = inserter.acquire()
                    val rowId = try {
                        inserter.insert(statement, history)
                        statement.executeInsert()
                    } finally {
                        inserter.release(statement)
                    }
                    ((target as HistoryDao).database as RoomDatabase).setTransactionSuccessful()
                    // The row id is yielded only after setTransactionSuccessful has run, and
                    // endTransaction in finally then commits.
                    rowId
                } finally {
                    (dao.database as RoomDatabase).endTransaction()
                }
                return id
            }
            1 -> {
                runUpdate()
                return null
            }
            2 -> {
                runUpdate()
                return null
            }
            // The target supplies the database through its primary slot, and the argument is the
            // bound RoomSQLiteQuery built by DataAccessHolder.queryImagesByIds; rows become Images
            // objects in cursor order.
            3 -> {
                val cursor: Cursor = androidx.room.util.query(
                    (target as DataAccessHolder).primary as RoomDatabase,
                    argument as RoomSQLiteQuery,
                    false,
                    null
                )
                val images = try {
                    // All seven column indexes are looked up once before the loop, so a missing
                    // column throws here, before any row is read.
                    val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "id")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "image_unique_id")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "path_old")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "path_new")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "width")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "height")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "created_date")
                    val count = cursor.count
                    // The list is presized to the cursor's row count, so it does not need to grow
                    // while rows are added.
                    val list = ArrayList<Images>(count)
                    while (cursor.moveToNext()) {
                        val id: Long? = if (cursor.isNull(columnIndexOrThrow)) null else cursor.getLong(columnIndexOrThrow)
                        // image_unique_id is read without an isNull check, unlike the six other
                        // columns, which map SQL NULL to a Kotlin null.
                        val uniqueId = cursor.getString(columnIndexOrThrow2)
                        val pathOld: String? = if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(columnIndexOrThrow3)
                        val pathNew: String? = if (cursor.isNull(columnIndexOrThrow4)) null else cursor.getString(columnIndexOrThrow4)
                        val width: Int? = if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getInt(columnIndexOrThrow5)
                        val height: Int? = if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getInt(columnIndexOrThrow6)
                        val createdDate: Long? = if (cursor.isNull(columnIndexOrThrow7)) null else cursor.getLong(columnIndexOrThrow7)
                        list.add(Images(id, uniqueId, pathOld, pathNew, width, height, createdDate))
                    }
                    list
                } finally {
                    // The cursor is closed even if reading a row throws. The RoomSQLiteQuery itself stays
                    // open and is released in finalize().
                    cursor.close()
                }
                return images
            }
            4 -> {
                // The argument is an optional Context used only to pick the Play Services
                // preference file; the target is the Context for the local cache and for
                // WebSettings.getDefaultUserAgent, and it must be non-null when the argument is
                // null.
                val context = argument as Context?
                val context1 = target as Context?
                // Only a user agent read through the local cache is written back to it.
                var shouldPersist = true
                val sharedPreferences: SharedPreferences
                if (context != null) {
                    AdLog.debug("Attempting to read user agent from Google Play Services.")
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0)
                    shouldPersist = false
                } else {
                    AdLog.debug("Attempting to read user agent from local cache.")
                    sharedPreferences = context1!!.getSharedPreferences("admob_user_agent", 0)
                }
                // When the key is absent or its value is empty, the agent is read from WebSettings
                // instead.
                var userAgent = sharedPreferences.getString("user_agent", "")
                if (TextUtils.isEmpty(userAgent)) {
                    AdLog.debug("Reading user agent from WebSettings")
                    userAgent = WebSettings.getDefaultUserAgent(context1)
                    if (shouldPersist) {
                        sharedPreferences.edit().putString("user_agent", userAgent).apply()
                        AdLog.debug("Persisting user agent.")
                    }
                }
                return userAgent
            }
            // Configures the WebSettings passed as argument: the WebView database goes to the
            // app's database path for that name, DOM storage and zoom are enabled with the
            // on-screen zoom buttons hidden, content access is turned off, and the result is
            // always true.
            5 -> {
                val adSettings: AdSettings = AdDefaults.current
                val absolutePath = (target as Context).getDatabasePath("com.google.android.gms.ads.db").absolutePath
                val settings = argument as WebSettings
                settings.setDatabasePath(absolutePath)
                settings.setDatabaseEnabled(true)
                settings.setDomStorageEnabled(true)
                settings.setDisplayZoomControls(false)
                settings.setBuiltInZoomControls(true)
                settings.setSupportZoom(true)
                val flag: F8_2 = J8_2.C0
                // Text zoom is pinned at 100 percent only when the flag read from the shared
                // FlagStore is true; otherwise the settings keep their current text zoom.
                if (FlagStore.shared.flags.read(flag) as Boolean) {
                    settings.setTextZoom(100)
                }
                settings.setAllowContentAccess(false)
                return true
            }
            // The target string is handed to the ClickSignalProvider given as the argument.
            6 -> return (argument as ClickSignalProvider).getClickSignals(target as String)
            7 -> {
                val holder = target as AnalyticsHolder
                // ensureReady runs before any bundle or service access, in both kind 7 and kind 8.
                holder.manager.ensureReady()
                val appId = (argument as AppInstanceRequest).appId
                val bundle: Bundle = holder.manager.loadBundle(appId)
                return BundleResult(bundle)
            }
            8 -> {
                val holder = target as AnalyticsHolder
                holder.manager.ensureReady()
                val service: AnalyticsService = holder.manager.service
                // The service is checked with ConsentManager.checkInitialized before loadValue
                // reads the key passed as argument.
                ConsentManager.checkInitialized(service)
                return service.loadValue(argument as String)
            }
            // The app instance id is returned only when analytics storage is granted twice: by the
            // consent stored for the app id and by the consent setting carried in the request;
            // parse is not called when the stored consent already denies it.
            9 -> {
                val manager = target as ConsentManager
                val request = argument as AppInstanceRequest
                val appId = request.appId
                // The app id is checked with Preconditions.checkNotEmpty before any consent
                // lookup.
                Preconditions.checkNotEmpty(appId)
                val consent: ConsentSettings = manager.consentFor(appId)
                val storageType = ConsentType.ANALYTICS_STORAGE
                var instanceId: String? = null
                if (consent.isGranted(storageType) && ConsentSettings.parse(100, request.consentSetting).isGranted(storageType)) {
                    instanceId = manager.identityFor(request).instanceId()
                } else {
                    manager.logger().warning.log("Analytics storage consent denied. Returning null app instance id")
                }
                return instanceId
            }
            10 -> return runTask()
            // runUpdate has no branch for 11, so this reaches its fallback and writes the crash
            // session named by the argument.
            11 -> {
                runUpdate()
                return null
            }
            else -> return runTask()
        }
    }

    /**
     * Kind 3 returns its RoomSQLiteQuery through release() only when the dispatcher itself is
     * finalized, so the query stays held until the garbage collector reaches this object.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            3 -> (argument as RoomSQLiteQuery).release()
            // Object.finalize does no work of its own.
            else -> {}
        }
    }

    /**
     * This constructor fills the same fields as the first one, but in the order argument, target,
     * kind; swapping the two untyped values compiles and fails only at a cast in call().
     */
    constructor(argument: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.argument = argument
        this.target = target
    }
}
