/*
 * Holds four untyped slots that several roles fill and read in their own ways: process details
 * turned into ProcessInfo, an images DAO whose database and adapter feed CallableDispatcher kinds
 * 2 and 3, a class resolver built from a PackageFqName and a ModuleInfo, and a request of uri,
 * verb, headers and body written as JSON. Each constructor fills the slots for one role, and each
 * method casts them back to that role's types, so calling a method on a holder built for another
 * role fails at a cast.
 */
package app.tasks

import android.util.Base64
import android.util.JsonWriter
import classids.ClassId
import com.ai.enhance.models.dbEntity.Images
import io.reactivex.Completable
import com.google.android.gms.internal.measurement.K0_2
import common.Empty
import descriptors.ClassDescriptor
import descriptors.ClassKey
import descriptors.ClassLookup
import descriptors.ModuleInfo
import flows.ColdFlowable
import json.JsonHelpers
import json.JsonSerializable
import androidx.room.RoomSQLiteQuery
import observables.ObservableWrapper
import processinfo.ProcessInfo
import app.encoding.SqlPlaceholders
import storage.MemoizedStorage
import app.locks.PackageFqName
import storage.ResolverFunction
import storage.TaskLock
import java.io.IOException

class DataAccessHolder : JsonSerializable {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    /**
     * Any variant other than 7 leaves the first three slots null and puts Empty.instance in
     * quaternary, so quaternary is non-null there.
     */
    constructor(variant: Int) {
        // Variant 7 leaves every slot empty.
        if (variant != 7) {
            this.primary = null
            this.secondary = null
            this.tertiary = null
            this.quaternary = Empty.instance
        }
    }

    /**
     * Collects the name of every null slot; with all four set it builds ProcessInfo from them, and
     * otherwise it throws, so a holder where only secondary is null gives "Missing required
     * properties: pid".
     */
    fun buildProcessInfo(): ProcessInfo {
        var str = ""
        if (primary == null) {
            str = str.plus(" processName")
        }
        if (secondary == null) {
            str = str.plus(" pid")
        }
        if (tertiary == null) {
            str = K0_2.j(str, " importance")
        }
        if (quaternary == null) {
            str = K0_2.j(str, " defaultProcess")
        }
        if (str.isEmpty()) {
            return ProcessInfo(primary as String, secondary as Int, tertiary as Int, quaternary as Boolean)
        }
        throw IllegalStateException("Missing required properties:" + str)
    }

    /**
     * Builds and binds the query but does not run it; the returned flowable wraps a kind-3
     * CallableDispatcher whose call() reads the rows through primary as the database.
     */
    fun queryImagesByIds(ids: MutableList<String>): ColdFlowable {
        val stringBuilder = K0_2.m("SELECT * FROM images WHERE image_unique_id in (")
        val size = ids.size
        SqlPlaceholders.appendPlaceholders(size, stringBuilder)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val _statement = RoomSQLiteQuery.acquire(_sql, size)
        var _argIndex = 1
        // Ids are bound from index 1 in list order, matching the argument count passed to acquire.
        for (_item: String in ids) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        val runnable = CallableDispatcher(this, 3, _statement)
        val rxOnFlowCreator = ObservableWrapper(runnable, 2)
        return ColdFlowable(rxOnFlowCreator, 0)
    }

    /**
     * quaternary must hold the function that the PackageFqName constructor builds from
     * ClassLookup(this, 0); it is called with the class id and the type parameter counts as one
     * ClassKey.
     */
    fun resolveClass(classId: ClassId, typeParametersCount: List<Int>): ClassDescriptor? {
        val lookup = this.quaternary as TaskLock
        return (lookup as MemoizedStorage).invoke(ClassKey(classId, typeParametersCount)) as ClassDescriptor?
    }

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        val uri = this.primary as String?
        val buildVerb = this.secondary as String?
        val headers = this.tertiary as Map<String, String>?
        val bArr = this.quaternary as ByteArray?
        val helpers = JsonHelpers.shared
        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("uri").value(uri)
        writer.name("verb").value(buildVerb)
        writer.endObject()
        JsonHelpers.writeHeaders(writer, headers)
        if (bArr != null) {
            writer.name("body").value(Base64.encodeToString(bArr, 0))
        }
        writer.endObject()
    }

    /**
     * Both lookups receive this before the constructor finishes; tertiary holds the function for
     * ClassLookup(this, 1), and quaternary, which resolveClass uses, holds the one for
     * ClassLookup(this, 0).
     */
    constructor(storageManager: PackageFqName, module: ModuleInfo) {
        this.primary = storageManager
        this.secondary = module
        val lookup = ClassLookup(this, 1)
        tertiary = (storageManager as ResolverFunction).memoize(lookup)
        val manager = this.primary as PackageFqName
        val lookup0 = ClassLookup(this, 0)
        quaternary = (manager as ResolverFunction).memoize(lookup0)
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Leaves all four slots null, for callers that assign them afterwards.
     */
    constructor()

    // As the images DAO (AppDatabase.imageDao()): the database, its insertion adapter and two
    // shared statements, kept in the four slots.
    var database: Any?
        get() = primary
        set(value) { primary = value }

    var entityAdapter: Any?
        get() = secondary
        set(value) { secondary = value }

    var primaryStatement: Any?
        get() = tertiary
        set(value) { tertiary = value }

    var secondaryStatement: Any?
        get() = quaternary
        set(value) { quaternary = value }

    /** Inserts the images in one transaction (RxJava 2, runs when subscribed). */
    fun insertImages(images: List<Images>): Completable = Completable.fromCallable(CallableDispatcher(this, 2, images))
}
