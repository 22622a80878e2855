/*
 * Click listener for one ServiceModel2 entry shown in HguActivity. When the entry carries an
 * onClick function, that function runs. Otherwise HguActivity.openActivity is called with the
 * entry. Both kinds run identical code, so kind does not change behavior.
 */
package app.gallery;

import android.view.View;

import br.com.fenvedor.magictool.features.hgu.HguActivity;

import app.vivo2.state.AppConfig;

import kotlin.jvm.functions.Function0;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ServiceModel2 item;
    public final HguActivity activity;

    public ItemClickListener(ServiceModel2 serviceModel2, HguActivity hguActivity, int i) {
        this.kind = i;
        this.item = serviceModel2;
        this.activity = hguActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ServiceModel2 serviceModel2 = this.item;
        HguActivity hguActivity = this.activity;
        switch (i) {
            case 0:
                AppConfig activityLauncher = HguActivity.Companion;
                // A non-null onClick replaces navigation entirely; openActivity is not called in
                // that case.
                Function0 function0 = serviceModel2.onClick;
                if (function0 != null) {
                    function0.invoke();
                    return;

                } else {
                    // Reached only when the entry has no onClick, so entries without custom
                    // behavior fall back to opening their activity.
                    hguActivity.openActivity(serviceModel2);
                    return;

                }
            default:
                AppConfig activityLauncher2 = HguActivity.Companion;
                Function0 function02 = serviceModel2.onClick;
                if (function02 != null) {
                    function02.invoke();
                    return;

                } else {
                    hguActivity.openActivity(serviceModel2);
                    return;

                }
        }
    }
}
