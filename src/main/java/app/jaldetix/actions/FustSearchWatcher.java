package app.jaldetix.actions;

import android.text.Editable;
import android.text.TextWatcher;


import br.com.fenvedor.magictool.features.fust.FustMainActivity;



/**
 * Text watcher whose id chooses the reaction. Ids 0 and 1 defer to the activity's
 * updateConfirmButton.
 */
public final class FustSearchWatcher implements TextWatcher {
    public final int id;
    public final FustMainActivity activity;

    public FustSearchWatcher(FustMainActivity fustMainActivity, int i) {
        this.id = i;
        this.activity = fustMainActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.id;
        FustMainActivity fustMainActivity = this.activity;
        switch (i) {
            case 0:
            case 1:
                fustMainActivity.updateConfirmButton();
                return;
            default:
                // The other kind is another screen's watcher (see FustSearchWatcherLibraryKinds).
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
