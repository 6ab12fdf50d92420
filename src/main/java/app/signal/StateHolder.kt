package app.signal

import android.accounts.Account
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.RemoteException
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.core.content.r8.FileProvider
import com.google.android.gms.internal.ads.J8_2
import com.google.android.gms.internal.ads.Ne
import com.google.android.gms.internal.ads.Ue
import com.google.android.gms.internal.ads.d9_2
import com.google.android.gms.internal.ads.ew
import com.google.android.gms.internal.ads.hB
import androidx.activity.result.ActivityResultLauncher
import app.ads.SignalRequest
import app.backfill.BackfillCallbacks
import app.callbacks.CancelFunction
import app.client.ClientSettings
import app.collection.ScopeSet
import app.config.AdsConfig
import app.contracts.CaptureContract
import app.erasure.BoundEraser
import functions.CallbackFunction
import app.lazyjava.JavaComponents
import app.lazyjava.TypeParameterResolver
import app.logging.AdLog
import app.model.Document
import app.model.DocumentKey
import app.modules.ModuleInfo
import app.projection.Projector
import app.provider.RootStrategy
import app.query.QueryResult
import app.query.SignalGenerator
import app.report.ExceptionInfo
import app.report.FrameInfo
import app.report.NestedException
import app.resolver.Reflection
import app.resolver.TargetProvider
import app.resolver.TargetRegistry
import app.runtime.AdsRuntime
import app.services.LazyDelegate
import app.signin.SignInOptions
import app.storage.StorageManager
import app.typeresolve.TypeResolver
import app.util.Checks
import app.view.ChangeType
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class StateHolder: hB {
    @JvmField val kind: Int;
    @JvmField var owner: Any? = null;
    @JvmField var mapping: Any? = null;
    @JvmField var handler: Any? = null;
    @JvmField var request: Any? = null;
    @JvmField var target: Any? = null;

    /**
     * Kind 5 starts with SignInOptions.DEFAULT as target, which buildAccountRequest later passes
     * on; every other kind given here leaves all five slots null.
     */
    constructor(kind: Int) {
        this.kind = kind;

        when (kind) {
            5-> this.target =  SignInOptions.DEFAULT;
        }
    }

    /**
     * Copies the five slots in the given order with no checks. buildTrace, buildFrame and
     * buildAccountRequest then cast each slot to the type their result needs, so slots filled with
     * the wrong types fail with ClassCastException at build time.
     */
    constructor(owner: Any?, mapping: Any?, handler: Any?, request: Any?, target: Any?, kind: Int) {
        this.kind = kind;
        this.owner = owner;
        this.mapping = mapping;
        this.handler = handler;
        this.request = request;
        this.target = target;
    }

    /**
     * Kind 4 serves the success and failure callbacks b and v. The request goes into owner, the
     * generator into target, and the Ue, Ne and ew objects into mapping, handler and request,
     * which are the slots those callbacks cast back.
     */
    constructor(generator: SignalGenerator?, signalRequest: SignalRequest?, mapping: Ue?, handler: Ne?, request: ew?) {
        this.kind = 4;
        this.owner = signalRequest;
        this.mapping = mapping;
        this.handler = handler;
        this.request = request;
        this.target = generator;
    }

    /**
     * Kind 14 keeps the activity in owner, the success and cancel callbacks in mapping and
     * handler, and the capture launcher in target for launchCamera.
     */
    constructor(activity: ComponentActivity, onPhotoCaptureSuccess: CallbackFunction, onCancelPhoto: CancelFunction) {
        this.kind = 14;
        this.owner = activity;
        this.mapping = onPhotoCaptureSuccess;
        this.handler = onCancelPhoto;
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so this constructor must run during activity setup.
        val launcher = activity.registerForActivityResult(CaptureContract(), BackfillCallbacks(this, 6));
        this.target = launcher;
    }

    /**
     * Kind 12 tracks target changes. mapping maps target ids to their Reflection state, handler
     * maps document keys to documents, and request maps document keys to the set of target ids
     * that touched them. owner is the TargetRegistry that getTarget and hasEntry query.
     */
    constructor(provider: TargetProvider?) {
        this.kind = 12;
        this.mapping = HashMap<Any?, Any?>();
        this.handler = HashMap<Any?, Any?>();
        this.request = HashMap<Any?, Any?>();
        this.target = HashMap<Any?, Any?>();
        this.owner = provider;
    }

    /**
     * Kind 16 passes the same delegate into both handler and request. The TypeResolver it builds
     * points back at this holder through context.
     */
    constructor(components: JavaComponents, typeParameterResolver: TypeParameterResolver, delegateForDefaultTypeQualifiers: LazyDelegate) {
        this.kind = 16;
        this.owner = components;
        this.mapping = typeParameterResolver;
        this.handler = delegateForDefaultTypeQualifiers;
        this.request = delegateForDefaultTypeQualifiers;
        val resolver = TypeResolver();
        resolver.context = this;
        resolver.typeParameterResolver = typeParameterResolver;
        // One Projector instance is shared by the resolver and by its BoundEraser.
        val projector = Projector();
        resolver.projector = projector;
        resolver.eraser = BoundEraser(projector);
        this.target = resolver;
    }

    /**
     * Needs owner, handler and target to be set, while mapping and request may be null. If owner
     * and target are missing, for example, it throws "Missing required properties: type
     * overflowCount" before any cast runs.
     */
    fun buildTrace(): ExceptionInfo  {
        var missing = "";
        if (this.owner == null) {
            missing += " type";
        }
        if (this.handler == null) {
            missing += " frames";
        }
        if (this.target == null) {
            missing += " overflowCount";
        }
        if (!missing.isNullOrEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing);
        }
        return ExceptionInfo(
            this.owner as String,
            this.mapping as String?,
            this.handler as MutableList<FrameInfo>,
            this.request as NestedException?,
            this.target as Int)

    }

    /**
     * Success path of signal generation. It always marks the generator's signalsRequested flag
     * first, and then either reports that generation is disabled or hands the query, request JSON
     * and extras to the handler. The ew status held in request records the outcome through a0(true
     * or false).
     */
    override fun b(result: Any?) {
        val signalRequest: SignalRequest? = this.owner as SignalRequest?;
        val queryResult: QueryResult? = result as QueryResult?
        val reporter = SignalGenerator.createReporter(signalRequest, this.mapping as Ue?)
        (this.target as SignalGenerator).signalsRequested.set(true)
        // When flag S6 is off, the result is ignored. The disabled message goes to the handler,
        // the reporter is fed the failed status, and the method returns before the try block, so
        // the finally block below does not run a second time.
        if (!(AdsConfig.instance.flags.read(J8_2.S6) as Boolean)) {
            try {
                (this.handler as Ne).A("QueryInfo generation has been disabled.");
            } catch (e: RemoteException) {
                AdLog.log("QueryInfo generation has been disabled.".plus(e.toString()))
            }
            if (d9_2.e.l() as Boolean) {
                if (reporter != null) {
                    val status = this.request as ew
                    status.w("QueryInfo generation has been disabled.")
                    status.a0(false)
                    reporter.a(status)
                    reporter.i()
                }
            }
            return;
        }
        try {
            // A null result still counts as success. The handler gets three nulls, and the status
            // is marked true.
            if (queryResult == null) {
                (this.handler as Ne).X0(null, null, null)
                val status = this.request as ew
                status.a0(true)
            } else {
                val json: JSONObject
                try {
                    // An unparsable request string marks the status false and returns. Because
                    // that return happens inside the outer try, the finally block still passes the
                    // status to the reporter.
                    json = JSONObject(queryResult.requestJson)
                } catch (e: JSONException) {
                    AdLog.logError("Failed to create JSON object from the request string.")
                    (this.handler as Ne).A("Internal error for request JSON: " + e.toString());
                    val status = this.request as ew
                    status.b(e)
                    status.a0(false)
                    AdsRuntime.instance.exceptionReporter.logException("SignalGeneratorImpl.generateSignals.onSuccess", e);
                    return
                }
                // optString with a default of "" treats a missing request_id and an empty one
                // alike. Both end in a false status and an early return, which also goes through
                // finally.
                if (TextUtils.isEmpty(json.optString("request_id", ""))) {
                    AdLog.logError("The request ID is empty in request JSON.")
                    (this.handler as Ne).A("Internal error: request ID is empty in request JSON.")
                    val status = this.request as ew
                    status.w("Request ID empty")
                    status.a0(false)
                    return
                }
                val extras = queryResult.extras;
                // The counter is written only when the extras lack counterKey. getInt's default of
                // -1 stands for "absent", so a stored -1 is also overwritten. For example, extras
                // without the key and a counter at 3 end with counterKey=3.
                if ((this.target as SignalGenerator).counterEnabled && extras != null && extras.getInt((this.target as SignalGenerator).counterKey, -1) == -1) {
                    extras.putInt((this.target as SignalGenerator).counterKey, (this.target as SignalGenerator).counter.get());
                }

                if ((this.target as SignalGenerator).valueEnabled && extras != null && TextUtils.isEmpty(extras.getString((this.target as SignalGenerator).valueKey))) {
                    // cachedValue is computed at most once per generator and then reused for later
                    // results, as long as it stays non-empty.
                    if (TextUtils.isEmpty((this.target as SignalGenerator).cachedValue)) {
                        (this.target as SignalGenerator).cachedValue = AdsRuntime.instance.deviceInfo.computeValue((this.target as SignalGenerator).context, (this.target as SignalGenerator).versionInfo.version);
                    }
                    extras.putString((this.target as SignalGenerator).valueKey, (this.target as SignalGenerator).cachedValue)
                }
                (this.handler as Ne).X0(queryResult.query, queryResult.requestJson, extras);
                (this.request as ew).a0(true)
            }
        } catch (e: RemoteException) {
            // A RemoteException from the handler marks the status false with the exception
            // attached. It is both logged and sent to the exception reporter.
            val status = this.request as ew
            status.b(e)
            status.a0(false)
            AdLog.logException("", e)
            AdsRuntime.instance.exceptionReporter.logException("SignalGeneratorImpl.generateSignals.onSuccess", e)
        } finally {
            // This runs on every exit from the try block, including the early returns for a bad
            // JSON string or a missing request id, so the reporter always sees the final status.
            if (d9_2.e.l() as Boolean) {
                if (reporter != null) {
                    reporter.a(this.request as ew)
                    reporter.i()
                }
            }
        }

    }

    /**
     * Kind 0 gives "[" alone, or "[]" when target and request are the same reference. Kind 11
     * prints the five slots under the event field names. Every other kind falls back to
     * Any.toString.
     */
    override fun toString(): String {
        when (this.kind) {
            0 -> {
                val sb = StringBuilder("[")
                if (this.target === this.request) {
                    sb.append("]")
                }
                return sb.toString()
            }

            11 -> {
                return "RemoteEvent{" +
                        "snapshotVersion=" + owner +
                        ", targetChanges=" + mapping +
                        ", targetMismatches=" + handler +
                        ", documentUpdates=" + request +
                        ", resolvedLimboDocuments=" + target +
                        '}';
            }

            else -> {
                return super.toString()
            }
        }
    }


    /**
     * Failure path of signal generation. Flag X6 chooses between reporting and only logging the
     * throwable, and the status is marked false with the throwable attached.
     */
    override fun v(th: Throwable) {
        var message = th.message;
        if (AdsConfig.instance.flags.read(J8_2.X6) as Boolean) {
            AdsRuntime.instance.exceptionReporter.reportException("SignalGeneratorImpl.generateSignals", th)
        } else {
            AdsRuntime.instance.exceptionReporter.logException("SignalGeneratorImpl.generateSignals", th)
        }
        val reporter =
            SignalGenerator.createReporter(this.owner as SignalRequest?, this.mapping as Ue?)
        if (d9_2.e.l() as Boolean) {
            if (reporter != null) {
                val status = this.request as ew
                status.b(th)
                status.a0(false)
                reporter.a(status)
                reporter.i()
            }
        }
        try {
            // Only the exact unknown-format message is passed through unchanged. Any other message
            // gets the "Internal error. " prefix, and a null message becomes "Internal error.
            // null" through the string template.
            if (message != "Unknown format is no longer supported.") {
                message = "Internal error. $message";
            }
            (this.handler as Ne).A(message);
        } catch (e: RemoteException) {
            AdLog.logException("", e)
        }
    }


    /**
     * handler may be null, but owner, mapping, request and target must all be set. Missing names
     * are appended in the order pc, symbol, offset, importance.
     */
    fun buildFrame(): FrameInfo  {
        var missing: String = "";
        if (this.owner == null) {
            missing += " pc";
        }
        if (this.mapping == null) {
            missing += " symbol";
        }
        if (this.request == null) {
            missing += " offset";
        }
        if (this.target == null) {
            missing += " importance";
        }
        if (!missing.isNullOrEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing);
        }
        return FrameInfo(
            this.owner as Long,
            this.mapping as String,
            this.handler as String?,
            this.request as Long?,
            this.target as Int)

    }

    /**
     * Performs no null checks. Every slot is cast to a nullable type, and the third constructor
     * argument is always null.
     */
    fun buildAccountRequest(): ClientSettings {
        return ClientSettings(
            this.owner as Account?,
            this.mapping as ScopeSet?,
            null,
            this.handler as String?,
            this.request as String?,
            this.target as SignInOptions?
        );
    }

    /**
     * Creates an empty Reflection on first access and stores it under the id, so a second call
     * with the same id returns that same instance.
     */
    fun getTargetState(targetId: Int): Reflection {
        var reflection = (this.mapping as MutableMap<Int, Reflection>)[targetId];
        if (reflection == null) {
            reflection = Reflection();
            (this.mapping as MutableMap<Int, Reflection>)[targetId] = reflection;
        }
        return reflection;
    }

    fun getOwnerScope(): ModuleInfo {
        return (this.owner as JavaComponents).module
    }

    fun getOwnerContext(): StorageManager {
        return (this.owner as JavaComponents).storage
    }

    /**
     * Returns false both for ids unknown to the registry and for ids whose state still has pending
     * responses.
     */
    fun hasTarget(targetId: Int): Boolean {
        return getTarget(targetId) != null
    }

    /**
     * Requires the kind 14 constructor, because owner must be the activity and target the
     * launcher.
     */
    fun launchCamera(id: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val context = this.owner as ComponentActivity
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // createTempFile adds its own unique part between the prefix and the suffix, so repeated
        // calls with the same id in the same second still get distinct files.
        val imageFile = File.createTempFile(
            "DOCUMENT_SCAN_${id}_${timeStamp}", /* prefix */
            ".jpg", /* suffix */
            storageDir      /* storageDir */
        )
        val currentPhotoPath = imageFile.absolutePath;
        // request now holds the photo's absolute path and replaces any earlier one.
        this.request = currentPhotoPath

        val store = FileProvider.c( this.owner as ComponentActivity,  "com.websitebeaver.documentscanner.FileProvider", 0);
        val canonicalPath: String
        try {
            // The canonical path resolves links and relative parts, so the prefix tests against
            // the configured roots compare like with like.
            canonicalPath = imageFile.canonicalPath;
        } catch (e: IOException) {
            throw IllegalArgumentException("Failed to resolve canonical path for $imageFile")
        }

        // Pick the configured root with the longest path that contains the file
        var bestRoot: Map.Entry<*, *>? = null
        // Picks the longest matching root. With roots /a and /a/b, the file /a/b/c.jpg matches
        // both, and /a/b wins.
        for (entry in store.roots.entries) {
            val rootPath = (entry.value as File).path
            if (RootStrategy.belongsToRoot(canonicalPath, rootPath)) {
                if (bestRoot == null || rootPath.length > (bestRoot.value as File).path.length) {
                    bestRoot = entry
                }
            }
        }

        if (bestRoot == null) {
            throw IllegalArgumentException("Failed to find configured root that contains $canonicalPath")
        }

        val rootPath = (bestRoot.value as File).path
        // Cuts off the root and its separator either way. With root /a/ or /a, the file /a/b/c.jpg
        // becomes b/c.jpg.
        val path = if (rootPath.endsWith("/")) {
            canonicalPath.substring(rootPath.length)
        } else {
            canonicalPath.substring(rootPath.length + 1)
        }

        val encodedName = Uri.encode(bestRoot.key as String)
        val encodedPath = Uri.encode(path, "/")
        val encodedPathStart = "${encodedName}/${encodedPath}"

        val uri = Uri.Builder()
            .scheme("content")
            .authority(store.authority)
            .encodedPath(encodedPathStart)
            .build()

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        (this.target as ActivityResultLauncher<Intent>).launch(takePictureIntent)
    }

    /**
     * A target whose state has pending responses is hidden and gives null. Otherwise the
     * registry's entry is returned, which may also be null.
     */
    fun getTarget(targetId: Int): BackfillCallbacks? {
        val td = (this.mapping as MutableMap<Int, Reflection>)[targetId]
        return if (td != null && td.pendingResponses != 0) {
            null
        } else (this.owner as TargetRegistry).targets.get(targetId) as BackfillCallbacks?
    }

    /**
     * Ignored for inactive targets. If the key index already lists the key for this target, the
     * change is recorded as REMOVED; otherwise any pending change for the key is dropped. In both
     * cases hasChanges becomes true.
     */
    fun updateTarget(targetId: Int, key: DocumentKey, doc: Document?) {
        if (!hasTarget(targetId)) {
            return
        }
        val targetState = getTargetState(targetId)
        val existingEntry = hasEntry(targetId, key)
        val changes = targetState.documentChanges
        if (existingEntry) {
            targetState.hasChanges = true
            changes[key] = ChangeType.REMOVED
        } else {
            targetState.hasChanges = true
            changes.remove(key)
        }

        // Adds the target id to the key's set, creating the set on first use. Because it is a set,
        // repeated updates for the same target add nothing new.
        var targets = (this.request as MutableMap<DocumentKey, MutableSet<Int>>)[key]
        if (targets == null) {
            targets = HashSet()
            (this.request as MutableMap<DocumentKey, MutableSet<Int>>)[key] = targets
        }
        targets.add(targetId)

        // A null document leaves any stored document for the key untouched.
        if (doc != null) {
            (this.handler as MutableMap<DocumentKey, Document>)[key] = doc
        }
    }

    /**
     * Only an existing state with zero pending responses may be reset, and otherwise checkState
     * fails. The old state is replaced rather than cleared, so earlier references to it no longer
     * affect this holder.
     */
    fun resetTarget(targetId: Int) {
        Checks.checkState(
            ((this.mapping as MutableMap<Int, Reflection>)[targetId] != null && ((this.mapping as MutableMap<Int, Reflection>)[targetId] as Reflection).pendingResponses == 0),
            "Should only reset active targets"
        )
        (this.mapping as MutableMap<Int, Reflection>)[targetId] = Reflection()

        // Replays each key the index holds for the target with a null document. For keys that
        // hasEntry finds, this records REMOVED in the fresh state.
        for (key in (this.owner as TargetRegistry).keyIndex.keysForTarget(targetId)) {
            updateTarget(targetId, key as DocumentKey, null)
        }
    }

    fun hasEntry(targetId: Int, key: DocumentKey): Boolean {
        return (this.owner as TargetRegistry).keyIndex.keysForTarget(targetId).keyMap.includes(key)
    }
}
