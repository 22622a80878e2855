/*
 * Finishes the given OntLoadingActivity when invoked with no arguments and returns Unit. The
 * stored kind selects among nested switch branches, but every branch makes the same finish call,
 * so kinds 1 and 2 from the dialogs in ShowMessageAction behave alike.
 */
package app.detail;

import android.app.Activity;

import br.com.fenvedor.magictool.features.ont.OntLoadingActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Extends Lambda and implements Function0, so Kotlin code can run an instance as a callback such
 * as a dialog button action.
 */
public final class FinishActivityAction extends kotlin.jvm.internal.Lambda implements Function0 {

    /**
     * Set by the caller, for example 1 from the success dialog and 2 from the error dialog. Any
     * value reaches a branch that finishes the activity.
     */
    public final int kind;

    public final OntLoadingActivity activity;

    public FinishActivityAction(OntLoadingActivity activity, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Each inner branch returns, so nothing falls through. Values other than 0 and 1 go
        // through the outer and inner defaults and still call finish.
        switch (this.kind) {
            case 0: {
                switch (this.kind) {
                    case 0:

                        Activity activity = this.activity;

                        // Finaliza activity corrente
                        activity.finish();

                        return Unit.INSTANCE;

                    case 1:

                        Activity activity1 = this.activity;

                        // Finaliza activity corrente
                        activity1.finish();

                        return Unit.INSTANCE;

                    default:

                        Activity activity2 = this.activity;

                        // Finaliza activity corrente
                        activity2.finish();

                        return Unit.INSTANCE;
                }
            }
            case 1: {
                switch (this.kind) {
                    case 0:

                        Activity activity = this.activity;

                        // Finaliza activity corrente
                        activity.finish();

                        return Unit.INSTANCE;

                    case 1:

                        Activity activity1 = this.activity;

                        // Finaliza activity corrente
                        activity1.finish();

                        return Unit.INSTANCE;

                    default:

                        Activity activity2 = this.activity;

                        // Finaliza activity corrente
                        activity2.finish();

                        return Unit.INSTANCE;
                }
            }
            default: {
                switch (this.kind) {
                    case 0:

                        Activity activity = this.activity;

                        // Finaliza activity corrente
                        activity.finish();

                        return Unit.INSTANCE;

                    case 1:

                        Activity activity1 = this.activity;

                        // Finaliza activity corrente
                        activity1.finish();

                        return Unit.INSTANCE;

                    default:

                        Activity activity2 = this.activity;

                        // Finaliza activity corrente
                        activity2.finish();

                        return Unit.INSTANCE;
                }
            }
        }
    }
}
