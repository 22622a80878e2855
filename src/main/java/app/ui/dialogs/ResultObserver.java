/*
 * Success listener that passes the value it receives, unchanged, to a Kotlin Function1 callback
 * and discards whatever the callback returns.
 */
package app.ui.dialogs;

import br.com.fenvedor.magictool.features.splashscreen.SplashScreenActivity;
import br.com.fenvedor.magictool.utils.UpgradeVersionActivity;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements OnSuccessListener {
    public final Function1 callback;
    public final int index;

    public ResultObserver(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = this.callback;
        // Every index, including any value above 3, ends in the same null check and invoke, so the
        // chosen index does not change what reaches the callback.
        switch (this.index) {
            case 0:
                int state = SplashScreenActivity.INITIAL_STATE;
                // Fails fast if the observer was built with a null callback; the check runs at
                // delivery time, not at construction.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 3:
                boolean upgradeRequired = UpgradeVersionActivity.upgradeRequired;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }
}
