/*
 * A click listener that forwards each click to a stored no-argument function. Both type branches
 * check the function for null and then invoke it. The only difference between them is the
 * parameter name reported if that null check fails.
 */
package app.services;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import br.com.fenvedor.magictool.widget.HeaderSmall;

import kotlin.jvm.functions.Function0;

public final class EventClickListener implements View.OnClickListener {
    public final int type;
    public final Function0 action;

    public EventClickListener(int i, Function0 function0) {
        this.type = i;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.type;
        Function0 function0 = this.action;
        switch (i2) {
            case 0:
                // checkNotNullParameter throws before invoke() if the action is null, so a null
                // action fails on click rather than at construction.
                Intrinsics.checkNotNullParameter(function0, "$event");
                function0.invoke();
                return;
            default:
                int i = HeaderSmall.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function0, "$onBackClickListener");
                function0.invoke();
                return;
        }
    }
}
