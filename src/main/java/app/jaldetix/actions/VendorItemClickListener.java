/*
 * Handles a click in the vendor drop-down. It looks up the picked vendor by name, clears any
 * earlier model choice, and refills the model drop-down with the names of that vendor's models.
 * vendorMap maps a vendor name to its list of B2BModel, and that list becomes the data of a new
 * ModelItemClickListener. Both indices run the same steps and differ only in the host type and the
 * index given to the model listener.
 */
package app.jaldetix.actions;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.data.entity.response.B2BVendor;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.ui2.BaseActivity;
import app.heartbeat.NavigationHelper;

/**
 * Vendor drop-down handler shared by two screens. Index 0 casts the host to FustMainActivity and
 * any other index to SoldeDexActivity, so a host that doesn't match its index throws
 * ClassCastException.
 */
public final class VendorItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final BaseActivity host;
    public final List vendors;
    public final MaterialAutoCompleteTextView modelsView;
    public final Map vendorMap;
    public final MaterialAutoCompleteTextView vendorView;

    public VendorItemClickListener(BaseActivity host, List vendors, MaterialAutoCompleteTextView modelsView, Map vendorMap, MaterialAutoCompleteTextView vendorView, int index) {
        this.index = index;
        this.host = host;
        this.vendors = vendors;
        this.modelsView = modelsView;
        this.vendorMap = vendorMap;
        this.vendorView = vendorView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Used when the vendor has no entry in vendorMap, so the model drop-down ends up with no
        // items.
        List emptyList = EmptyList.INSTANCE;
        List modelNames = null;
        EditText vendorView = this.vendorView;
        Map map = this.vendorMap;
        MaterialAutoCompleteTextView modelsView = this.modelsView;
        List vendors = this.vendors;
        BaseActivity host = this.host;
        switch (this.index) {
            case 0: {
                FustMainActivity activity = (FustMainActivity) host;
                int stable = FustMainActivity.$stable;
                // Cleared first, because a model picked under the previous vendor no longer
                // applies.
                activity.selectedModel = null;
                Object match = null;
                if (vendors != null) {
                    Iterator iterator = vendors.iterator();
                    // The first vendor whose name equals the field text wins; no match, or a null
                    // vendors list, stores null.
                    while (true) {
                        if (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (Objects.equals(((B2BVendor) candidate).getName(), vendorView.getText().toString())) {
                                match = candidate;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                activity.selectedVendor = (B2BVendor) match;
                // Empties the model field; ModelItemClickListener matches on this text, so the old
                // model name is not left in place.
                modelsView.setText("");
                // The key is the vendor field's text, not the matched vendor object; a name
                // missing from the map gives null.
                List models = (List) map.get(vendorView.getText().toString());
                modelsView.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
                if (models != null) {
                    Iterable iterable = (Iterable) models;
                    // Initial capacity is the collection's size, or 10 when the iterable is not a
                    // Collection.
                    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator modelIterator = iterable.iterator();
                    while (modelIterator.hasNext()) {
                        names.add(((B2BModel) modelIterator.next()).getName());
                    }
                    modelNames = CollectionsKt.toList(names);
                }
                // Example: a vendor with models X and Y yields the items X and Y; a vendor absent
                // from the map yields an empty array.
                modelsView.setSimpleItems((String[]) ((Collection) (modelNames != null ? modelNames : emptyList)).toArray(new String[0]));
                modelsView.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
                // Replaces the previous model listener with one holding this vendor's list; if
                // that list is null, every model click stores null.
                modelsView.setOnItemClickListener(new ModelItemClickListener(activity, models, modelsView, 0));
                return;
            }
            // Same steps for SoldeDexActivity, with model listener mode 1.
            default: {
                SoldeDexActivity activity = (SoldeDexActivity) host;
                NavigationHelper navigationHelper = SoldeDexActivity.Companion;
                activity.selectedModel = null;
                Object match = null;
                if (vendors != null) {
                    Iterator iterator = vendors.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (Objects.equals(((B2BVendor) candidate).getName(), vendorView.getText().toString())) {
                                match = candidate;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                activity.selectedVendor = (B2BVendor) match;
                modelsView.setText("");
                List models = (List) map.get(vendorView.getText().toString());
                modelsView.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
                if (models != null) {
                    Iterable iterable = (Iterable) models;
                    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator modelIterator = iterable.iterator();
                    while (modelIterator.hasNext()) {
                        names.add(((B2BModel) modelIterator.next()).getName());
                    }
                    modelNames = CollectionsKt.toList(names);
                }
                modelsView.setSimpleItems((String[]) ((Collection) (modelNames != null ? modelNames : emptyList)).toArray(new String[0]));
                modelsView.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
                // Index 1 makes the model listener write to SoldeDexActivity.
                modelsView.setOnItemClickListener(new ModelItemClickListener(activity, models, modelsView, 1));
                return;
            }
        }
    }
}
