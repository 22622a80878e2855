/*
 * Handles a click in the model drop-down. It finds the B2BModel whose name equals the text now in
 * modelsView and stores it as selectedModel on the host activity. VendorItemClickListener installs
 * a new instance each time a vendor is picked and gives it that vendor's model list, so matching
 * is done only against that vendor's models.
 */
package app.jaldetix.actions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ui2.BaseActivity;
import app.heartbeat.NavigationHelper;

/**
 * Model drop-down handler. Index 0 writes to FustMainActivity and any other index to
 * SoldeDexActivity, so the host must be of the matching type.
 */
public final class ModelItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final BaseActivity host;
    public final List models;
    public final MaterialAutoCompleteTextView modelsView;

    public ModelItemClickListener(BaseActivity host, List models, MaterialAutoCompleteTextView modelsView, int index) {
        this.index = index;
        this.host = host;
        this.models = models;
        this.modelsView = modelsView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        B2BModel model = null;
        List models = this.models;
        EditText modelsView = this.modelsView;
        BaseActivity host = this.host;
        switch (this.index) {
            case 0: {
                FustMainActivity activity = (FustMainActivity) host;
                int stable = FustMainActivity.$stable;
                // A null models list leaves selectedModel null.
                if (models != null) {
                    Object match = null;
                    Iterator iterator = models.iterator();
                    // Linear scan that stops at the first model whose name equals the field text;
                    // with duplicate names the earliest wins, and no match gives null.
                    while (true) {
                        if (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            // Objects.equals accepts a null model name without throwing; each
                            // candidate is cast to B2BModel, so the list must hold only those.
                            if (Objects.equals(((B2BModel) candidate).getName(), modelsView.getText().toString())) {
                                match = candidate;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    model = (B2BModel) match;
                }
                // Example: models named A and B with the field showing "B" store the second model;
                // field text "C" stores null and clears any earlier choice.
                activity.selectedModel = model;
                return;
            }
            // Same lookup, writing to SoldeDexActivity.
            default: {
                SoldeDexActivity activity = (SoldeDexActivity) host;
                NavigationHelper navigationHelper = SoldeDexActivity.Companion;
                if (models != null) {
                    Object match = null;
                    Iterator iterator = models.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (Objects.equals(((B2BModel) candidate).getName(), modelsView.getText().toString())) {
                                match = candidate;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    model = (B2BModel) match;
                }
                activity.selectedModel = model;
                return;
            }
        }
    }
}
