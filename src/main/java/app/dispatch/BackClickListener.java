package app.dispatch;

import android.app.Activity;

import app.hgu.AldeNixViewModel;
import app.lp.RouterSession;
import app.vivo2.state.ScreenConfig;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.features.erb.ErbMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument actions of several screens, told apart by kind: 6 closes the HGU log screen, 9 opens
 * the ERB order's SWT step (its task reported in progress), 24 reads the stored IP Light parameters
 * for AldeNixViewModel's lazy value; the one-argument form
 * closes the screen it was built with (the IP Light input's back arrow).
 */
public final class BackClickListener extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public BackClickListener(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public BackClickListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 24:
                return ((AldeNixViewModel) this.owner).prefs.getAldeNixParams();
            case 9: {
                ErbMainActivity activity = (ErbMainActivity) this.owner;
                activity.startActivity(ScreenConfig.createIntent(activity, TrackingType.IAT, true));
                EvbeTorDataModel evbeTor = RouterSession.evbeTor;
                activity.getViewModel().reportTaskResult(evbeTor != null ? evbeTor.getIdVantive() : null, TaskType.PRE_SWT, Status.IN_PROGRESS, null);
                return Unit.INSTANCE;
            }
            case 6:
            default:
                ((Activity) this.owner).finish();
                return Unit.INSTANCE;
        }
    }
}
