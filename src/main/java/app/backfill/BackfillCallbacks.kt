package app.backfill

import android.database.Cursor
import android.util.Log
import app.activityresult.ActivityResult
import app.activityresult.ResultCallback
import app.callbacks.CancelFunction
import app.changes.FieldChange
import app.changes.PendingChange
import app.core.RecordDecoder
import app.database.RowMapper
import app.encoding.Logger
import app.functions.ValueProvider
import app.functions.ValueTransformer
import app.model.DocumentId
import app.model.ReadOffset
import app.model.StoredDocument
import app.sessions.SessionEvents
import app.signal.StateHolder
import app.storage.PayloadDecoder
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import functions.CallbackFunction

/**
 * Each override casts source to a different type, so a mismatched source throws
 * ClassCastException. Only apply reads kind.
 */
class BackfillCallbacks(private val source: Any, private val kind: Int) : ValueTransformer, ValueProvider, SuccessContinuation<Any?, Any>, RowMapper, ResultCallback<Any?> {
    
    /**
     * Backfills collections until owner.limit documents are updated and returns the count. With
     * limit 50, batches of 30 then 20 return 50.
     */
    override fun get(): Any {
        val owner = source as CreatingConstants
        val provider = owner.provider
        val listener = provider.get() as IndexManager
        val processed = HashSet<String>()
        var remaining = owner.limit
        val initial = remaining
        while (remaining > 0) {
            // Stops when no collection is left. A repeated collection also stops it, so each is
            // handled at most once per call.
            val collectionId = listener.nextCollection() ?: break
            if (!processed.contains(collectionId)) {
                Logger.log(1, "IndexBackfiller", "Processing collection: %s", collectionId)
                val currentListener = provider.get() as IndexManager
                val resolver = owner.holderProvider.get() as DocumentResolver
                val previousPosition = currentListener.getOffset(collectionId)
                val sessionData = resolver.store.getDocumentsAfter(collectionId, previousPosition, remaining)
                var openSessionData: Map<DocumentId, PendingChange> = HashMap()
                // Pending changes only fill the room left after stored documents. Remaining 10
                // with 7 stored loads at most 3.
                if (remaining - sessionData.size > 0) {
                    val oldestSessionMs = previousPosition.batchId
                    val maxToLoad = remaining - sessionData.size
                    openSessionData = resolver.collector.getChangesSince(oldestSessionMs, maxToLoad, collectionId)
                }
                var maxOpenSessionRowId = -1
                for (openSession in openSessionData.values) {
                    // A document already read keeps its stored copy. A FieldChange reloads it from
                    // the store, and any other change starts from an empty document.
                    if (!sessionData.containsKey(openSession.change.key)) {
                        val change = openSession.change
                        val sessionId = change.key
                        sessionData[sessionId] = if (change is FieldChange) resolver.store.get(sessionId) else StoredDocument.empty(sessionId)
                    }
                    // Highest batch id among pending changes, or -1 when there are none.
                    maxOpenSessionRowId = Math.max(maxOpenSessionRowId, openSession.batchId)
                }
                resolver.mergeChanges(openSessionData, sessionData.keys)
                val maxRowId = LocalDocumentsResult.create(maxOpenSessionRowId, resolver.buildResult(sessionData, openSessionData, emptySet()))
                val signals = maxRowId.documents
                currentListener.updateDocuments(signals)
                var nextOffset = previousPosition
                for (entry in signals) {
                    val event = (entry as Map.Entry<*, *>).value as StoredDocument
                    val sessionStartTimeMs = event.readTime
                    val candidate = ReadOffset(sessionStartTimeMs, event.key, -1)
                    // The offset only moves forward, to the greatest read time and key among
                    // updated documents.
                    if (candidate.compareTo(nextOffset) > 0) {
                        nextOffset = candidate
                    }
                }
                // The batch id never drops below the previous offset's.
                val updatedOffset = ReadOffset(nextOffset.readTime, nextOffset.documentKey, Math.max(maxRowId.batchId, previousPosition.batchId))
                Logger.log(1, "IndexBackfiller", "Updating offset: %s", updatedOffset)
                currentListener.setOffset(collectionId, updatedOffset)
                // Only documents actually updated count against the limit.
                remaining -= signals.size()
                processed.add(collectionId)
            } else {
                break
            }
        }
        return initial - remaining
    }
    
    override fun then(value: Any?): Task<Any> {
        // The incoming value is ignored. The task always completes with source.
        return Tasks.forResult(source)
    }
    
    override fun onActivityResult(value: Any?) {
        val manager = source as StateHolder
        val result = value as ActivityResult
        // -1 and 0 are the Android OK and canceled result codes. Any other code does nothing.
        if (result.resultCode == -1) {
            val path = manager.request
            (manager.mapping as CallbackFunction).invoke(path)
        }
        if (result.resultCode == 0) {
            (manager.handler as CancelFunction).invoke()
        }
    }
    
    // kind 1 and 2 read cursor rows, any other kind encodes a session event
    override fun apply(value: Any?): Any? {
        when (kind) {
            1 -> {
                val decoder = this.source as PayloadDecoder
                val cursor = value as Cursor
                // Column order differs by kind. Kind 1 reads the blob from column 0, and kind 2
                // reads it from column 1.
                val blob = cursor.getBlob(0)
                return decoder.decode(cursor.getInt(1), blob)
            }
            
            2 -> {
                val decoder = this.source as RecordDecoder
                val cursor = value as Cursor
                return decoder.decode(cursor.getInt(0), cursor.getBlob(1))
            }
            
            else -> {
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(value)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

}
