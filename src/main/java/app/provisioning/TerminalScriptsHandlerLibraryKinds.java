package app.provisioning;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * The library's own lambda R8 merged into TerminalScriptsHandler (kinds 3 and above): kotlinx
 * coroutines' SafeCollector.checkContext, which reads internal members of the flow collector and of
 * JobSupport; it cannot compile against the served library and nothing of the app starts it. Kept
 * as it stood.
 */
final class TerminalScriptsHandlerLibraryKinds {
    private TerminalScriptsHandlerLibraryKinds() {
    }

    static Object checkContext(Object target, Object _param1, Object _param2) {
                // _param1 is the running count and _param2 the emitted element. The element's key
                // selects how it is checked against the context held by target.
                int intValue = ((Number) _param1).intValue();
                bh.h_2 emitted = (bh.h_2) _param2;
                bh.i_2 key = emitted.getKey();
                bh.h_2 element = ((fk.o_2) target).G.U(key);
                // For this key, both values are handled as jobs. The emission must come from the
                // collecting job itself or from a chain of scoped children under it. Anything else
                // throws the message below.
                if (key == bk.w_2.D) {
                    Job collectJob = (Job) element;
                    Job emissionJob = (Job) emitted;
                    // Walk up through scoped coroutines until the collecting job or a non-scoped parent is reached
                    while (true) {
                        if (emissionJob != null && emissionJob != collectJob) {
                            if (emissionJob instanceof gk.t_2) {
                                JobSupport jobSupport = (JobSupport) emissionJob;
                                bk.k_2 parentHandle = (bk.k_2) JobSupport.D.get(jobSupport);
                                emissionJob = parentHandle != null ? parentHandle.getParent() : null;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null collecting job leaves the count unchanged; otherwise the count grows
                    // by one.
                    if (collectJob == null) {
                        return Integer.valueOf(intValue);
                    }
                    return Integer.valueOf(intValue + 1);
                }
                // For every other key, the emitted element must be the very instance stored for
                // that key. A different one returns Integer.MIN_VALUE as a mismatch marker instead
                // of a count.
                return emitted != element ? Integer.MIN_VALUE : Integer.valueOf(intValue + 1);
    }
}
