/*
 * A no-argument callback bound to the client-id screen that records whether the ERB flow runs with
 * SWT and then opens the ERB main screen. Mode 0 sets RouterSession.swtEnabled to TRUE and passes
 * is_swt=true. Any other mode sets it to FALSE and passes is_swt=false. After the activity is
 * started, the onDone callback runs so the caller can act, for example by closing the current
 * screen.
 */
package erb;

import android.content.Context;
import android.content.Intent;

import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.features.erb.ErbInputClientIdActivity;
import br.com.fenvedor.magictool.features.erb.ErbMainActivity;

import app.lp.RouterSession;
import app.routing.FinishActivityLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErbSwtAction extends Lambda implements Function0 {
    public final int mode;
    public final ErbInputClientIdActivity activity;
    public final Function0 onDone;

    /**
     * mode selects SWT when it is 0 and non-SWT for any other value; the activity is used as the
     * Context for the launch.
     */
    public ErbSwtAction(ErbInputClientIdActivity erbInputClientIdActivity, Function0 finishActivityLambda, int i) {
        super(0);
        this.mode = i;
        this.activity = erbInputClientIdActivity;
        this.onDone = finishActivityLambda;
    }

    // Opens the ERB main screen with or without SWT, then runs the callback
    public final void openErbMain() {
        int i = this.mode;
        Function0 function0 = this.onDone;
        Context context = this.activity;
        switch (i) {
            case 0: {
                EvbeTorDataModel evbeTorDataModel = RouterSession.evbeTor;
                // The session flag is written before startActivity, so it is already set when the
                // new screen is created.
                RouterSession.swtEnabled = Boolean.TRUE;
                int i2 = ErbMainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, ErbMainActivity.class);
                intent.putExtra("is_swt", true);
                context.startActivity(intent);
                // Runs only after startActivity returns; if startActivity throws, this callback is
                // skipped.
                function0.invoke();
                return;
            }
            default: {
                EvbeTorDataModel evbeTorDataModel2 = RouterSession.evbeTor;
                RouterSession.swtEnabled = Boolean.FALSE;
                int i3 = ErbMainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, ErbMainActivity.class);
                intent.putExtra("is_swt", false);
                context.startActivity(intent);
                function0.invoke();
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                openErbMain();
                return unit;
            default:
                openErbMain();
                return unit;
        }
    }
}
