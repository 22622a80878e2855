package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import br.com.fenvedor.magictool.widget.HeaderSmall;

/**
 * Views of ModelScreenBinding.
 */
public final class ModelScreenBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final SelectDeviceType routers;
    public final SelectDeviceType switches;
    public final HeaderSmall toolbar;

    public ModelScreenBinding(LinearLayoutCompat rootView, SelectDeviceType routers, SelectDeviceType switches, HeaderSmall toolbar) {
        this.rootView = rootView;
        this.routers = routers;
        this.switches = switches;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
