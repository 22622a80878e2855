package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.equality.AppUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;

/**
 * Views of the Vivo 2 IP WAN screen (vivo2_ip_wan): the toolbar and the IPv4 and IPv6 WAN values.
 */
public final class Vivo2IpWanBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HeaderSmall toolbar;
    public final AppCompatTextView ip4WanEndBroa;
    public final AppCompatTextView ip4WanEndRede;
    public final AppCompatTextView ip4WanInt;
    public final AppCompatTextView ip4WanIntVivo;
    public final AppCompatTextView ip4WanPreRede;
    public final AppCompatTextView ip6WanEndBroa;
    public final AppCompatTextView ip6WanEndRede;
    public final AppCompatTextView ip6WanInt;
    public final AppCompatTextView ip6WanIntVivo;
    public final AppCompatTextView ip6WanPreRede;

    private Vivo2IpWanBinding(ConstraintLayout root, HeaderSmall toolbar, View[] views) {
        this.root = root;
        this.toolbar = toolbar;
        this.ip4WanEndBroa = (AppCompatTextView) views[0];
        this.ip4WanEndRede = (AppCompatTextView) views[1];
        this.ip4WanInt = (AppCompatTextView) views[2];
        this.ip4WanIntVivo = (AppCompatTextView) views[3];
        this.ip4WanPreRede = (AppCompatTextView) views[4];
        this.ip6WanEndBroa = (AppCompatTextView) views[5];
        this.ip6WanEndRede = (AppCompatTextView) views[6];
        this.ip6WanInt = (AppCompatTextView) views[7];
        this.ip6WanIntVivo = (AppCompatTextView) views[8];
        this.ip6WanPreRede = (AppCompatTextView) views[9];
    }

    /** The ids in the order of the text fields above. */
    private static final int[] IDS = {
            R.id.ip4_wan_end_broa,
            R.id.ip4_wan_end_rede,
            R.id.ip4_wan_int,
            R.id.ip4_wan_int_vivo,
            R.id.ip4_wan_pre_rede,
            R.id.ip6_wan_end_broa,
            R.id.ip6_wan_end_rede,
            R.id.ip6_wan_int,
            R.id.ip6_wan_int_vivo,
            R.id.ip6_wan_pre_rede
    };

    public static Vivo2IpWanBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.vivo2_ip_wan, null, false);
        // The first missing view throws, naming its id.
        HeaderSmall toolbar = AppUtils.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        View[] views = new View[IDS.length];
        for (int k = 0; k < IDS.length; k++) {
            views[k] = AppUtils.findChildViewById(rootView, IDS[k]);
            if (views[k] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IDS[k])));
            }
        }
        return new Vivo2IpWanBinding((ConstraintLayout) rootView, toolbar, views);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
