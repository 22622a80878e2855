/*
 * Makes a set of port radio buttons behave as a single choice and records the chosen value in the
 * activity. On a check it stores this button's FenixValue, unchecks the previously selected radio
 * and remembers the new one. LanbevanClickListener reads the stored value on submit.
 */
package app.lanbevan;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import br.com.fenvedor.magictool.data.entity.response.FenixValue;
import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

import app.ui.binding.StateBinding;

public final class LanbevanRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LanbevanMainActivity activity;
    public final FenixValue fenixValue;
    public final StateBinding binding;

    public LanbevanRadioCheckListener(LanbevanMainActivity lanbevanMainActivity, FenixValue fenixValue, StateBinding orderItemContractBinding) {
        this.activity = lanbevanMainActivity;
        this.fenixValue = fenixValue;
        this.binding = orderItemContractBinding;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        FenixValue fenixValue = this.fenixValue;
        StateBinding orderItemContractBinding = this.binding;
        // Uncheck events are ignored, including the one raised when the previous radio is
        // unchecked below, so that call triggers no second update.
        if (bl) {
            lanbevanMainActivity.fenixValue = fenixValue;
            compoundButton = lanbevanMainActivity.selectedRadio;
            if (compoundButton != null) {
                compoundButton.setChecked(false);
            }
            lanbevanMainActivity.selectedRadio = (RadioButton)orderItemContractBinding.thirdView;
        }
    }
}
