package app.lanbevan;

import android.view.View;
import android.widget.AdapterView;

import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

/**
 * Item-selection listener for LanbevanMainActivity. Every kind, case 0 or any other, only
 * re-evaluates the submit button, so each selection change re-checks the form.
 */
public final class LanbevanItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final LanbevanMainActivity activity;

    public LanbevanItemClickListener(LanbevanMainActivity lanbevanMainActivity, int n) {
        this.kind = n;
        this.activity = lanbevanMainActivity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
        int n2 = this.kind;
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        switch (n2) {
            default: {
                lanbevanMainActivity.updateSubmitButton();
                break;
            }
            case 0: {
                lanbevanMainActivity.updateSubmitButton();
                return;
            }
        }
    }
}
