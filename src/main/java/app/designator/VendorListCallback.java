/*
 * Single-argument callback bound to the Vivo2 router setup activity. With variant 0 it shows the
 * given text in a message dialog. With any other variant it receives a vendor list and maps each
 * vendor name to that vendor's models. It fills the vendor dropdown with those names and gives the
 * dropdown's click listener the same map. It then asks the activity to populate the router fields.
 */
package app.designator;

import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.data.entity.response.B2BVendor;
import br.com.fenvedor.magictool.features.vivo2.Vivo2RouterSetupActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import br.com.fenvedor.magictool.features.router.RouterSetupBinding;
import app.detail.DropdownItemClickListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class VendorListCallback extends Lambda implements Function1 {
    /**
     * 0 means the argument is an error message; any other value means it is a list of B2BVendor.
     */
    public final int variant;
    public final Vivo2RouterSetupActivity activity;

    public VendorListCallback(Vivo2RouterSetupActivity vivo2RouterSetupActivity, int i) {
        // The 1 passed to Lambda is the arity, matching Function1.
        super(1);
        this.variant = i;
        this.activity = vivo2RouterSetupActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String msg = (String) obj;
                Vivo2RouterSetupActivity vivo2RouterSetupActivity = this.activity;
                vivo2RouterSetupActivity.showMessageDialog(msg);
                break;
            default:
                List<B2BVendor> list = (List) obj;
                Vivo2RouterSetupActivity vivo2RouterSetupActivity2 = this.activity;
                RouterSetupBinding binding = vivo2RouterSetupActivity2.getBinding();
                Map map = null;
                // A null list yields an empty map. The dropdown then gets no items, but the
                // listener and populateRouterFields still run.
                if (list != null) {
                    List<B2BVendor> list2 = list;
                    ArrayList arrayList = new ArrayList(list2.size());
                    for (B2BVendor b2BVendor : list2) {
                        arrayList.add(new Pair(b2BVendor.getName(), b2BVendor.getModels()));
                    }
                    // toMap keeps the vendors in list order. If two vendors share a name, the
                    // later one's models replace the earlier ones.
                    map = MapsKt.toMap(arrayList);
                }
                if (map == null) {
                    map = MapsKt.emptyMap();
                }
                MaterialAutoCompleteTextView vendor = binding.vendor;
                vendor.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(vivo2RouterSetupActivity2, R.color.white)));
                // Only the map's keys, the vendor names, become dropdown items.
                vendor.setSimpleItems((String[]) CollectionsKt.toList(map.keySet()).toArray(new String[0]));
                vendor.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(vivo2RouterSetupActivity2, R.color.white)));
                // The listener receives the name-to-models map, so it can find the models for
                // whichever vendor is picked.
                vendor.setOnItemClickListener(new DropdownItemClickListener(vivo2RouterSetupActivity2, 6, (Map<String, List<B2BModel>>) map));
                // Runs after the vendor dropdown has its items and listener.
                vivo2RouterSetupActivity2.populateRouterFields();
                break;
        }
        // Both variants return Unit, as Function1 requires a value.
        return Unit.INSTANCE;
    }
}
