package app.ui.dialogs;

import br.com.fenvedor.magictool.features.splashscreen.SplashScreenActivity;
import br.com.fenvedor.magictool.utils.UpgradeVersionActivity;

import kotlin.jvm.functions.Function1;

import ma.f_2;

/**
 * Observer that hands each result to one callback.
 */
public final class ResultObserver implements f_2 {
    public final Function1 callback;
    public final int index;

    public ResultObserver(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final void k(Object obj) {
        Function1 function = this.callback;
        switch (this.index) {
            case 0:
                int state = SplashScreenActivity.INITIAL_STATE;
                bf.a_2.n(function, "$tmp0");
                function.invoke(obj);
                return;
            case 1:
                bf.a_2.n(function, "$tmp0");
                function.invoke(obj);
                return;
            case 2:
                bf.a_2.n(function, "$tmp0");
                function.invoke(obj);
                return;
            case 3:
                boolean upgradeRequired = UpgradeVersionActivity.upgradeRequired;
                bf.a_2.n(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                bf.a_2.n(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }
}
