package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import br.com.fenvedor.magictool.widget.HeaderSmall;

/**
 * Views of SoldeDexClientVivoEquipBinding.
 */
public final class SoldeDexClientVivoEquipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView baHostname;
    public final AppCompatTextView baIntFull;
    public final AppCompatTextView baIntRouter;
    public final AppCompatTextView baModelo;
    public final AppCompatTextView baTagRouter;
    public final AppCompatTextView baTipo;
    public final AppCompatTextView baVendor;
    public final AppCompatTextView clli;
    public final AppCompatTextView cusVlan;
    public final AppCompatTextView fusion;
    public final AppCompatTextView hostname;
    public final AppCompatTextView intFull;
    public final AppCompatTextView intRouter;
    public final AppCompatTextView locationType;
    public final AppCompatTextView modelo;
    public final AppCompatTextView netVlan;
    public final AppCompatTextView tagRouter;
    public final AppCompatTextView tipo;
    public final AppCompatTextView tipoInter;
    public final HeaderSmall toolbar;
    public final AppCompatTextView vendor;

    public SoldeDexClientVivoEquipBinding(ConstraintLayout rootView, AppCompatTextView baHostname, AppCompatTextView baIntFull, AppCompatTextView baIntRouter, AppCompatTextView baModelo, AppCompatTextView baTagRouter, AppCompatTextView baTipo, AppCompatTextView baVendor, AppCompatTextView clli, AppCompatTextView cusVlan, AppCompatTextView fusion, AppCompatTextView hostname, AppCompatTextView intFull, AppCompatTextView intRouter, AppCompatTextView locationType, AppCompatTextView modelo, AppCompatTextView netVlan, AppCompatTextView tagRouter, AppCompatTextView tipo, AppCompatTextView tipoInter, HeaderSmall toolbar, AppCompatTextView vendor) {
        this.rootView = rootView;
        this.baHostname = baHostname;
        this.baIntFull = baIntFull;
        this.baIntRouter = baIntRouter;
        this.baModelo = baModelo;
        this.baTagRouter = baTagRouter;
        this.baTipo = baTipo;
        this.baVendor = baVendor;
        this.clli = clli;
        this.cusVlan = cusVlan;
        this.fusion = fusion;
        this.hostname = hostname;
        this.intFull = intFull;
        this.intRouter = intRouter;
        this.locationType = locationType;
        this.modelo = modelo;
        this.netVlan = netVlan;
        this.tagRouter = tagRouter;
        this.tipo = tipo;
        this.tipoInter = tipoInter;
        this.toolbar = toolbar;
        this.vendor = vendor;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
