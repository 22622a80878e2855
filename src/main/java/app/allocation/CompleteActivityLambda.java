/*
 * Zero-argument function that finishes the given LanbevanCompleteActivity and returns Unit.
 */
package app.allocation;

import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanCompleteActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Função que finaliza a LanbevanCompleteActivity.
 *
 * Qualquer que seja o código interno, chama `Activity.finish()`.
 *
 * @param activity Referência à Activity de destino
 * @param mode Código interno da variante
 */
public final class CompleteActivityLambda extends Lambda implements Function0 {

    /**
     * Read by the switch in invoke, but every branch there makes the same finish call, so its
     * value does not change the outcome.
     */
    public final int mode;
    public final LanbevanCompleteActivity activity;

    public CompleteActivityLambda(LanbevanCompleteActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LanbevanCompleteActivity activity = this.activity;

        // Both outer cases and both inner cases call activity.finish(); for example, mode 0 and
        // mode 7 each finish the activity once and return Unit.
        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                break;
            default:
                switch (this.mode) {
                    case 0:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                break;
        }

        return unit;
    }
}
