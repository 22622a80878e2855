/*
 * Function0 bound to an OLT detail activity, with its action picked by index. Index 0 works as a
 * close action. Any other index looks up the detail fragment in the activity's fragment manager.
 */
package ui.listeners;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.check.olt.OltDetailActivity;
import br.com.fenvedor.magictool.features.orders.OrderDetailFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OltDetailFragmentLookup extends Lambda implements Function0 {
    public final int index;
    public final OltDetailActivity activity;

    public OltDetailFragmentLookup(OltDetailActivity activity, int i) {
        super(0);
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Index 0 finishes the activity and returns kotlin.Unit.INSTANCE. Any other index returns the detail
        // fragment, or null.
        int n = this.index;
        OltDetailActivity oltDetailActivity = this.activity;
        switch (n) {
            default: {
                androidx.fragment.app.Fragment fragment = oltDetailActivity.getSupportFragmentManager().findFragmentById(R.id.detail_fragment);
                // A fragment of another class in the detail_fragment container, or no fragment at
                // all, gives null, so callers must handle null.
                return fragment instanceof OrderDetailFragment ? (OrderDetailFragment)fragment : null;
            }
            case 0: {
                oltDetailActivity.finish();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
