package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import br.com.fenvedor.magictool.widget.HeaderSmall;

/**
 * Views of SoldeDexDataBinding.
 */
public final class SoldeDexDataBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView hieLevel;
    public final AppCompatTextView hieLevel4;
    public final AppCompatTextView intBa;
    public final AppCompatTextView intBackSwit;
    public final AppCompatTextView intFullBa;
    public final AppCompatTextView intFullBackSwit;
    public final AppCompatTextView intFullPri;
    public final AppCompatTextView intFullPri4;
    public final AppCompatTextView intFullPriAgr;
    public final AppCompatTextView intFullPriDist;
    public final AppCompatTextView intFullPriSwit;
    public final AppCompatTextView intPri;
    public final AppCompatTextView intPri4;
    public final AppCompatTextView intPriAgre;
    public final AppCompatTextView intPriDist;
    public final AppCompatTextView intPriSwit;
    public final AppCompatTextView name;
    public final AppCompatTextView name4;
    public final AppCompatTextView nameDist;
    public final AppCompatTextView nameRagg;
    public final AppCompatTextView nameSwit;
    public final AppCompatTextView routerAgreg;
    public final AppCompatTextView switchAgreg;
    public final AppCompatTextView switchDist;
    public final HeaderSmall toolbar;

    public SoldeDexDataBinding(ConstraintLayout rootView, AppCompatTextView hieLevel, AppCompatTextView hieLevel4, AppCompatTextView intBa, AppCompatTextView intBackSwit, AppCompatTextView intFullBa, AppCompatTextView intFullBackSwit, AppCompatTextView intFullPri, AppCompatTextView intFullPri4, AppCompatTextView intFullPriAgr, AppCompatTextView intFullPriDist, AppCompatTextView intFullPriSwit, AppCompatTextView intPri, AppCompatTextView intPri4, AppCompatTextView intPriAgre, AppCompatTextView intPriDist, AppCompatTextView intPriSwit, AppCompatTextView name, AppCompatTextView name4, AppCompatTextView nameDist, AppCompatTextView nameRagg, AppCompatTextView nameSwit, AppCompatTextView routerAgreg, AppCompatTextView switchAgreg, AppCompatTextView switchDist, HeaderSmall toolbar) {
        this.rootView = rootView;
        this.hieLevel = hieLevel;
        this.hieLevel4 = hieLevel4;
        this.intBa = intBa;
        this.intBackSwit = intBackSwit;
        this.intFullBa = intFullBa;
        this.intFullBackSwit = intFullBackSwit;
        this.intFullPri = intFullPri;
        this.intFullPri4 = intFullPri4;
        this.intFullPriAgr = intFullPriAgr;
        this.intFullPriDist = intFullPriDist;
        this.intFullPriSwit = intFullPriSwit;
        this.intPri = intPri;
        this.intPri4 = intPri4;
        this.intPriAgre = intPriAgre;
        this.intPriDist = intPriDist;
        this.intPriSwit = intPriSwit;
        this.name = name;
        this.name4 = name4;
        this.nameDist = nameDist;
        this.nameRagg = nameRagg;
        this.nameSwit = nameSwit;
        this.routerAgreg = routerAgreg;
        this.switchAgreg = switchAgreg;
        this.switchDist = switchDist;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
