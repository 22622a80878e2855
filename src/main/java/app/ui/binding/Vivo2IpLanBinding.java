package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import br.com.fenvedor.magictool.widget.HeaderSmall;

/**
 * Views of Vivo2IpLanBinding.
 */
public final class Vivo2IpLanBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView ip4LanEndBroa;
    public final AppCompatTextView ip4LanEndInt;
    public final AppCompatTextView ip4LanEndRede;
    public final AppCompatTextView ip4LanPreRede;
    public final AppCompatTextView ip4LanPrimEnd;
    public final AppCompatTextView ip4LanUltEnd;
    public final AppCompatTextView ip6LanEndBroa;
    public final AppCompatTextView ip6LanEndInt;
    public final AppCompatTextView ip6LanEndRede;
    public final AppCompatTextView ip6LanPreRede;
    public final AppCompatTextView ip6LanPrimEnd;
    public final AppCompatTextView ip6LanUltEnd;
    public final HeaderSmall toolbar;

    public Vivo2IpLanBinding(ConstraintLayout rootView, AppCompatTextView ip4LanEndBroa, AppCompatTextView ip4LanEndInt, AppCompatTextView ip4LanEndRede, AppCompatTextView ip4LanPreRede, AppCompatTextView ip4LanPrimEnd, AppCompatTextView ip4LanUltEnd, AppCompatTextView ip6LanEndBroa, AppCompatTextView ip6LanEndInt, AppCompatTextView ip6LanEndRede, AppCompatTextView ip6LanPreRede, AppCompatTextView ip6LanPrimEnd, AppCompatTextView ip6LanUltEnd, HeaderSmall toolbar) {
        this.rootView = rootView;
        this.ip4LanEndBroa = ip4LanEndBroa;
        this.ip4LanEndInt = ip4LanEndInt;
        this.ip4LanEndRede = ip4LanEndRede;
        this.ip4LanPreRede = ip4LanPreRede;
        this.ip4LanPrimEnd = ip4LanPrimEnd;
        this.ip4LanUltEnd = ip4LanUltEnd;
        this.ip6LanEndBroa = ip6LanEndBroa;
        this.ip6LanEndInt = ip6LanEndInt;
        this.ip6LanEndRede = ip6LanEndRede;
        this.ip6LanPreRede = ip6LanPreRede;
        this.ip6LanPrimEnd = ip6LanPrimEnd;
        this.ip6LanUltEnd = ip6LanUltEnd;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
