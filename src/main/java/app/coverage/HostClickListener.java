/*
 * Carries the TallaNexActivity handed to each HostAdapter built for the coverage host list.
 */
package app.coverage;

import br.com.fenvedor.magictool.features.tallanex.TallaNexActivity;

public final class HostClickListener {
    public final TallaNexActivity activity;

    public HostClickListener(TallaNexActivity activity) {
        this.activity = activity;
    }
}
