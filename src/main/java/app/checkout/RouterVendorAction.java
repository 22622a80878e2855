/*
 * Holds two one-argument callbacks for the router setup activity, chosen by selector. Selector 0
 * shows a received message string in a dialog, and every other value turns a received vendor list
 * into the vendor dropdown. The dropdown path maps each vendor name to its model list and shows
 * the names as items. It then hands the same map to the item click listener and asks the activity
 * to set up its hostname field.
 */
package app.checkout;

import android.graphics.drawable.ColorDrawable;

import app.detail.DropdownItemClickListener;
import app.ui.binding.RouterTerminalBinding;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.data.entity.response.B2BVendor;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;
import br.com.fenvedor.magictool.features.router.RouterSetupBinding;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RouterVendorAction extends Lambda implements Function1 {
    /**
     * 0 selects the message dialog; any other value selects the vendor dropdown.
     */
    public final int selector;
    public final RouterSetupActivity activity;

    public RouterVendorAction(RouterSetupActivity routerSetupActivity, int selector) {
        super(1);
        this.selector = selector;
        this.activity = routerSetupActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.selector;
        RouterSetupActivity routerSetupActivity = this.activity;
        switch (i) {
            case 0:
                String str = (String) obj;
                // A null message throws here, before any dialog is shown.
                Intrinsics.checkNotNull(str);
                int defaultMode = RouterSetupActivity.DEFAULT_MODE;
                routerSetupActivity.showMessageDialog(str);
                return unit;
            default:
                // A null list is accepted and ends as an empty map, which leaves the dropdown with
                // no items.
                List list = (List) obj;
                int mode = RouterSetupActivity.DEFAULT_MODE;
                RouterSetupBinding binding = routerSetupActivity.getBinding();
                Map vendorModels;
                if (list != null) {
                    Iterable iterable = (Iterable) list;
                    // list is a Collection, so its size becomes the capacity; 10 is only the
                    // fallback for other iterables.
                    int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList pairs = new ArrayList<>(capacity);
                    for (B2BVendor vendor : (Iterable<B2BVendor>) iterable) {
                        String name = vendor.getName();
                        List<B2BModel> models = vendor.getModels();
                        pairs.add(new Pair(name, models));
                    }
                    // toMap keeps the order of the pairs. For a repeated vendor name, the later
                    // entry's models replace the earlier ones, while the name stays at its first
                    // position.
                    vendorModels = MapsKt.toMap(pairs);
                } else {
                    vendorModels = null;
                }
                if (vendorModels == null) {
                    vendorModels = MapsKt.emptyMap();
                }
                MaterialAutoCompleteTextView vendorView = binding.vendor;
                int backgroundColor = ContextCompat.getColor(routerSetupActivity, br.com.fenvedor.magictool.R.color.white);
                vendorView.setDropDownBackgroundDrawable(new ColorDrawable(backgroundColor));
                // Item order follows the map's key order, which is the order of the vendor list.
                vendorView.setSimpleItems((String[]) CollectionsKt.toMutableList(vendorModels.keySet()).toArray(new String[0]));
                int dropDownColor = ContextCompat.getColor(routerSetupActivity, br.com.fenvedor.magictool.R.color.white);
                vendorView.setDropDownBackgroundDrawable(new ColorDrawable(dropDownColor));
                // The listener receives the same map that the item names were taken from.
                vendorView.setOnItemClickListener(new DropdownItemClickListener(routerSetupActivity, 3, vendorModels));
                routerSetupActivity.setupHostnameField();
                return unit;
        }
    }
}
