/*
 * Plays several callback roles in one class, picked by the type the source is cast to and, when
 * mapping rows, by kind. As a value provider it runs one index backfill pass. For each collection
 * it reads stored documents after the saved offset, then fills any unused budget with pending
 * changes. It applies those changes, passes the documents to the index manager and moves the saved
 * offset forward. As a continuation it resolves with the source, and as a result callback it
 * routes an activity result to a success or cancel function.
 */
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

class BackfillCallbacks(private val source: Any, private val kind: Int) : ValueTransformer, ValueProvider, SuccessContinuation<Any?, Any>, RowMapper, ResultCallback<Any?> {
    
    /**
     * Returns how many documents were indexed, found as the starting limit minus what remains. For
     * example, with a limit of 50, one collection yields 30 updated documents and the next yields
     * 20, so remaining reaches 0 and 50 is returned.
     */
    override fun get(): Any {
        val owner = source as IndexBackfiller
        val provider = owner.provider
        val indexManager = provider.get() as IndexManager
        val processed = HashSet<String>()
        var remaining = owner.limit
        val initial = remaining
        while (remaining > 0) {
            // The loop ends when no collection is offered or the budget is spent. A collection
            // offered a second time in the same pass also ends it, through the else branch.
            val collectionId = indexManager.nextCollection() ?: break
            if (!processed.contains(collectionId)) {
                Logger.log(1, "IndexBackfiller", "Processing collection: %s", collectionId)
                val currentIndexManager = provider.get() as IndexManager
                val documentsView = owner.holderProvider.get() as LocalDocumentsView
                val previousPosition = currentIndexManager.getOffset(collectionId)
                val storedDocuments = documentsView.store.getDocumentsAfter(collectionId, previousPosition, remaining)
                var pendingChanges: Map<DocumentId, PendingChange> = HashMap()
                // Pending changes are fetched only when the stored documents left room. For
                // example, remaining 10 with 7 stored documents lets at most 3 changes load.
                if (remaining - storedDocuments.size > 0) {
                    val largestBatchId = previousPosition.batchId
                    val maxToLoad = remaining - storedDocuments.size
                    pendingChanges = documentsView.collector.getChangesSince(largestBatchId, maxToLoad, collectionId)
                }
                var largestPendingBatchId = -1
                for (pending in pendingChanges.values) {
                    // A pending change for a key that is not loaded yet adds a document. A
                    // FieldChange needs the stored base document, and any other change starts from
                    // an empty document.
                    if (!storedDocuments.containsKey(pending.change.key)) {
                        val change = pending.change
                        val key = change.key
                        storedDocuments[key] = if (change is FieldChange) documentsView.store.get(key) else StoredDocument.empty(key)
                    }
                    // Holds the highest batch id among the pending changes, or -1 when there are
                    // none.
                    largestPendingBatchId = Math.max(largestPendingBatchId, pending.batchId)
                }
                documentsView.mergeChanges(pendingChanges, storedDocuments.keys)
                val result = LocalDocumentsResult.create(largestPendingBatchId, documentsView.buildResult(storedDocuments, pendingChanges, emptySet()))
                val updatedDocuments = result.documents
                currentIndexManager.updateDocuments(updatedDocuments)
                var nextOffset = previousPosition
                // The new offset is the largest read offset among the updated documents. It starts
                // from the previous offset, so it never moves backward. Candidates carry batch id
                // -1 because the batch id is set below.
                for (entry in updatedDocuments) {
                    val document = (entry as Map.Entry<*, *>).value as StoredDocument
                    val readTime = document.readTime
                    val candidate = ReadOffset(readTime, document.key, -1)
                    if (candidate.compareTo(nextOffset) > 0) {
                        nextOffset = candidate
                    }
                }
                // The batch id is the larger of the result's and the previous one. A pass with no
                // pending changes (-1) therefore keeps the old batch id.
                val updatedOffset = ReadOffset(nextOffset.readTime, nextOffset.documentKey, Math.max(result.batchId, previousPosition.batchId))
                Logger.log(1, "IndexBackfiller", "Updating offset: %s", updatedOffset)
                currentIndexManager.setOffset(collectionId, updatedOffset)
                remaining -= updatedDocuments.size()
                processed.add(collectionId)
            } else {
                break
            }
        }
        return initial - remaining
    }
    
    /**
     * Ignores the incoming value and resolves at once with the source object.
     */
    override fun then(value: Any?): Task<Any> {
        return Tasks.forResult(source)
    }
    
    override fun onActivityResult(value: Any?) {
        val manager = source as StateHolder
        val result = value as ActivityResult
        // Result code -1 passes the stored request to the mapping function, and 0 invokes the
        // cancel handler. Any other code does nothing.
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
                // Kind 1 reads the int from column 1 and the blob from column 0, while kind 2
                // reads the same two values from the opposite columns.
                val decoder = this.source as PayloadDecoder
                val cursor = value as Cursor
                val blob = cursor.getBlob(0)
                return decoder.decode(cursor.getInt(1), blob)
            }
            
            2 -> {
                val decoder = this.source as RecordDecoder
                val cursor = value as Cursor
                return decoder.decode(cursor.getInt(0), cursor.getBlob(1))
            }
            
            else -> {
                // The encoded event is logged at debug level and returned as UTF-8 bytes.
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(value)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

}
