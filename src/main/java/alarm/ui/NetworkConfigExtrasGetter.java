/*
 * Reads launch arguments for NetworkConfigActivity or closes it, with the behaviour chosen by the
 * int passed at construction. Branch 0 returns the gpon_args extra, branch 1 returns the velc_args
 * flag, and any other value finishes the activity and returns Unit.
 */
package alarm.ui;

import android.app.Activity;
import android.content.Intent;

import br.com.fenvedor.magictool.features.b2c.alarmnewont.NetworkConfigActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkConfigExtrasGetter extends Lambda implements Function0 {
    public final int branch;
    public final NetworkConfigActivity activity;

    public NetworkConfigExtrasGetter(NetworkConfigActivity networkConfigActivity, int i) {
        super(0);
        this.branch = i;
        this.activity = networkConfigActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.branch;
        Activity obj = this.activity;
        switch (i) {
            case 0: {
                Intent intent = obj.getIntent();
                Serializable serializableExtra = intent.getSerializableExtra("gpon_args");
                // A missing extra, or one that is not a String, yields null.
                if (serializableExtra instanceof String) {
                    return (String) serializableExtra;
                }
                return null;
            }
            case 1: {
                Intent intent = obj.getIntent();
                // The flag defaults to false when the extra is absent.
                return Boolean.valueOf(intent.getBooleanExtra("velc_args", false));
            }
            default:
                obj.finish();
                return Unit.INSTANCE;
        }
    }
}
