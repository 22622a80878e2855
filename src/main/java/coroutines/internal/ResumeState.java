package coroutines.internal;

import kotlin.coroutines.Continuation;

// Continuation of a suspended call on an ApFilter; resuming stores the result and calls it again.
public final class ResumeState extends dh.c_2 {
    public Object result;

    /**
     * Resuming sets the sign bit; the lower bits are left as they were.
     */
    public int resumeMode;

    public final ApFilter owner;

    public ResumeState (ApFilter owner, Continuation completion) {
        super (completion);

        this.owner = owner;
    }

    @Override
    public final Object i (Object result) {
        this.result = result;
        // Marks the call as resumed.
        this.resumeMode |= Integer.MIN_VALUE;

        // This object is passed back so execute can pick up the stored result and mode.
        return this.owner.execute (null, this);
    }
}
