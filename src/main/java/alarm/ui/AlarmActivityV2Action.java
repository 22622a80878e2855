/*
 * Wraps one AlarmNewOntActivityV2 as a no-argument Kotlin function whose behaviour is chosen by an
 * integer variant set at construction. Variant 0 returns the launching intent's "gpon_args" extra
 * when it holds a String, and null otherwise. Any other variant finishes that activity and returns
 * Unit.
 */
package alarm.ui;

import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivityV2;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AlarmActivityV2Action extends Lambda implements Function0 {
    /**
     * Checked on every invoke: 0 selects reading the extra, and every other value selects
     * finishing the activity.
     */
    public final int variant;
    public final AlarmNewOntActivityV2 activity;

    public AlarmActivityV2Action(AlarmNewOntActivityV2 alarmNewOntActivityV2, int i) {
        super(0);
        this.variant = i;
        this.activity = alarmNewOntActivityV2;
    }

    @Override
    public final Object invoke() {
        AlarmNewOntActivityV2 alarmNewOntActivityV2;
        int i = this.variant;
        AlarmNewOntActivityV2 alarmNewOntActivityV22 = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // An absent key yields null, which fails the instanceof check just like a value of
                // another Serializable type. Either case returns null instead of throwing.
                Serializable serializableExtra = alarmNewOntActivityV22.getIntent().getSerializableExtra("gpon_args");
                if (serializableExtra instanceof String) {
                    return (String) serializableExtra;
                }
                return null;
            // The inner switch calls finish on both arms, so the value of i does not matter here.
            // Variant 1 and every default variant all close the activity and return Unit.
            case 1:
                switch (i) {
                    case 0:
                        alarmNewOntActivityV2 = alarmNewOntActivityV22;
                        alarmNewOntActivityV2.finish();
                        break;
                    default:
                        alarmNewOntActivityV2 = alarmNewOntActivityV22;
                        alarmNewOntActivityV2.finish();
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        alarmNewOntActivityV2 = alarmNewOntActivityV22;
                        alarmNewOntActivityV2.finish();
                        break;
                    default:
                        alarmNewOntActivityV2 = alarmNewOntActivityV22;
                        alarmNewOntActivityV2.finish();
                        break;
                }
                return unit;
        }
    }
}
