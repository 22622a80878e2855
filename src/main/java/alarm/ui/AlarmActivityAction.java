/*
 * Wraps one AlarmNewOntActivity as a no-argument Kotlin function whose behaviour is picked by an
 * integer variant fixed at construction. Variant 0 reads the launching intent's "gpon_args" extra
 * and returns it as a String, or null if it is not a String. Any other variant closes the activity
 * and returns Unit.
 */
package alarm.ui;

import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivity;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AlarmActivityAction extends Lambda implements Function0 {
    /**
     * Selector read on each invoke: 0 means read the extra, and any other value, negative ones
     * included, means finish.
     */
    public final int variant;
    public final AlarmNewOntActivity activity;

    public AlarmActivityAction(AlarmNewOntActivity alarmNewOntActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = alarmNewOntActivity;
    }

    @Override
    public final Object invoke() {
        AlarmNewOntActivity alarmNewOntActivity;
        int i = this.variant;
        AlarmNewOntActivity alarmNewOntActivity2 = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // getSerializableExtra gives null when the key is absent, and null fails the
                // instanceof test. So a missing extra and a non-String extra both come back as
                // null.
                Serializable serializableExtra = alarmNewOntActivity2.getIntent().getSerializableExtra("gpon_args");
                if (serializableExtra instanceof String) {
                    return (String) serializableExtra;
                }
                return null;
            // Both inner branches call finish, so variant 1 and every value that reaches the
            // default case end the activity in the same way.
            case 1:
                switch (i) {
                    case 0:
                        alarmNewOntActivity = alarmNewOntActivity2;
                        alarmNewOntActivity.finish();
                        break;
                    default:
                        alarmNewOntActivity = alarmNewOntActivity2;
                        alarmNewOntActivity.finish();
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        alarmNewOntActivity = alarmNewOntActivity2;
                        alarmNewOntActivity.finish();
                        break;
                    default:
                        alarmNewOntActivity = alarmNewOntActivity2;
                        alarmNewOntActivity.finish();
                        break;
                }
                return unit;
        }
    }
}
