/*
 * Wraps a ClientNoConnectionActivity in a zero-argument Kotlin function that closes it;
 * StateObserverFunction passes instances with kinds 1 and 2 as the OK action of its error dialogs,
 * so confirming a failure message leaves the screen.
 */
package app.cart;

import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity;

import kotlin.jvm.functions.Function0;

public final class FinishActivityFunction extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Read twice in invoke, once by the outer switch and again by each inner one; all nine paths
     * end in finish, so the value never changes the outcome.
     */
    public final int kind;
    public final ClientNoConnectionActivity activity;

    public FinishActivityFunction(ClientNoConnectionActivity clientNoConnectionActivity, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = i;
        this.activity = clientNoConnectionActivity;
    }

    /**
     * Returns Unit.INSTANCE after finish, as Function0 callers expect; finish only asks Android to
     * close the activity, so code after this callback still runs.
     */
    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int i = this.kind;
                ClientNoConnectionActivity clientNoConnectionActivity = this.activity;
                switch (i) {
                    case 0:
                        clientNoConnectionActivity.finish();
                        break;
                    case 1:
                        clientNoConnectionActivity.finish();
                        break;
                    default:
                        clientNoConnectionActivity.finish();
                        break;
                }
                return unit;
            case 1:
                int i2 = this.kind;
                ClientNoConnectionActivity clientNoConnectionActivity2 = this.activity;
                switch (i2) {
                    case 0:
                        clientNoConnectionActivity2.finish();
                        break;
                    case 1:
                        clientNoConnectionActivity2.finish();
                        break;
                    default:
                        clientNoConnectionActivity2.finish();
                        break;
                }
                return unit;
            default:
                int i3 = this.kind;
                ClientNoConnectionActivity clientNoConnectionActivity3 = this.activity;
                switch (i3) {
                    case 0:
                        clientNoConnectionActivity3.finish();
                        break;
                    case 1:
                        clientNoConnectionActivity3.finish();
                        break;
                    default:
                        clientNoConnectionActivity3.finish();
                        break;
                }
                return unit;
        }
    }
}
