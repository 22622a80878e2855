package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.SelectDeviceType;

/**
 * Views of the certification model screen (activity_cert_model): the router and switch
 * selectors and the toolbar.
 */
public final class ModelScreenBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final SelectDeviceType routers;
    public final SelectDeviceType switches;
    public final HeaderSmall toolbar;
    /** The switch models' selector, as the screen fills it. */
    public final View modelSelector;
    /** The router vendors' selector, as the screen fills it. */
    public final View vendorSelector;

    public ModelScreenBinding(LinearLayoutCompat rootView, SelectDeviceType routers, SelectDeviceType switches, HeaderSmall toolbar) {
        this.rootView = rootView;
        this.routers = routers;
        this.switches = switches;
        this.toolbar = toolbar;
        this.modelSelector = switches;
        this.vendorSelector = routers;
    }

    /** The screen passes the layout's variant (0) as well; there is only the one. */
    public ModelScreenBinding(LinearLayoutCompat rootView, SelectDeviceType routers, SelectDeviceType switches, HeaderSmall toolbar, int variant) {
        this(rootView, routers, switches, toolbar);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public LinearLayoutCompat root() {
        return rootView;
    }
}
