/*
 * Button callback that closes LanbevanIpMainActivity. invoke finishes the activity and returns
 * Unit whatever index it holds, including the index 1 that IpLoadingHandler's confirmation dialog
 * passes.
 */
package app.lanbevan;

import android.app.Activity;

import br.com.fenvedor.magictool.features.lanbevan.LanbevanIpMainActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class IpActivityCloser extends Lambda implements Function0 {
    /**
     * The index does not change the result, because every branch calls finish.
     */
    public final int index;
    public final LanbevanIpMainActivity activity;

    public IpActivityCloser(LanbevanIpMainActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Activity activity = this.activity;
        // The inner switches test the same index as the outer one, so exactly one inner case runs
        // and finish is called once per invoke.
        switch (this.index) {
            case 0:
                switch (this.index) {
                    case 0:
                        activity.finish();
                        break;
                    case 1:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                break;
            case 1:
                switch (this.index) {
                    case 0:
                        activity.finish();
                        break;
                    case 1:
                        activity.finish();
                        break;
                    default:
                        activity.finish();
                        break;
                }
                break;
            default:
                switch (this.index) {
                    case 0:
                        activity.finish();
                        break;
                    case 1:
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
