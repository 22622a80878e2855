/*
 * No-argument callbacks bound to the heat map screen. Index 0 returns the discovery heat map
 * passed in the launching intent, or null. Any other index finishes the activity and returns Unit.
 */
package app.solsadex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverHeatMapResponseModel;
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeatMapArgLambda extends Lambda implements Function0 {
    public final int index;
    public final SolsaDexActivity activity;

    public HeatMapArgLambda(SolsaDexActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (this.index) {
            case 0:
                Bundle extras = activity.getIntent().getExtras();
                Object obj = null;
                // Gives null when the intent has no extras, the key is absent, or the stored
                // parcelable is of another type, so callers must handle a null model.
                Parcelable parcelable = extras != null ? extras.getParcelable("arg_discovery_heatmap") : null;
                if (parcelable instanceof ExecCertDiscoverHeatMapResponseModel) {
                    obj = parcelable;
                }
                return (ExecCertDiscoverHeatMapResponseModel) obj;
            default:
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
