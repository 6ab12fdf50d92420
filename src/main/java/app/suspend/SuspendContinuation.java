/*
 * Holds the state of a suspended call to CreatingAndExportFragmentInitializer.execute so that the
 * call can be resumed. invokeSuspend records the incoming result, marks the flags, and calls
 * execute again with this same object, which keeps scope, maps, iterator and fragment across
 * suspensions.
 */
package app.suspend;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import continuations.ContinuationBase;

/**
 * Continuation для suspend-функции {@link CreatingAndExportFragmentInitializer#execute}.
 * Генерируется компилятором там, где есть suspend.
 */
public final class SuspendContinuation extends ContinuationBase {

    public final CreatingAndExportFragmentInitializer owner;

    public Object resumeValue;
    public int resumeFlags;

    public Object _reserved1;

    public CoroutineScope scope;

    public Map attributes;
    public Map locals;

    public Iterator iterator;
    public OsDatabase fragment;

    public SuspendContinuation(
            CreatingAndExportFragmentInitializer owner,
            Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // ORing with Integer.MIN_VALUE sets only the top bit and leaves the lower bits as they
        // were. For example, flags of 1 become 0x80000001.
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
