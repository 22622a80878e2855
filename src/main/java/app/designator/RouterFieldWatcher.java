/*
 * Watches text edits in the Vivo2 router setup form and reacts according to which constructor
 * built the watcher. Only onTextChanged acts; the before and after callbacks are empty. Built with
 * (activity, binding), it looks up the interface matching the text of dropdownTwo and reads its
 * name. Built with (binding, activity), it copies the speed of the interface chosen in
 * dropdownFour into inputSeventeen.
 */
package app.designator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.fenvedor.magictool.data.entity.response.InterfacesFeatures;
import br.com.fenvedor.magictool.features.vivo2.Vivo2RouterSetupActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.ui.binding.RouterBinding;

public final class RouterFieldWatcher implements TextWatcher {
    /**
     * Fixed by the constructor: 0 from (activity, binding), 1 from (binding, activity).
     * onTextChanged treats any value other than 0 as the speed-copy case.
     */
    public final int variant;
    public final RouterBinding binding;
    public final Vivo2RouterSetupActivity activity;

    public RouterFieldWatcher(Vivo2RouterSetupActivity vivo2RouterSetupActivity, RouterBinding routerBinding) {
        this.variant = 0;
        this.activity = vivo2RouterSetupActivity;
        this.binding = routerBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (this.variant) {
            case 0:
                // findInterfaceFeature receives the dropdown's current text as shown. A null
                // result means no interface matched that text.
                InterfacesFeatures findInterfaceFeature = this.activity.findInterfaceFeature(((MaterialAutoCompleteTextView) this.binding.dropdownTwo).getText().toString());
                if (findInterfaceFeature != null) {
                    findInterfaceFeature.getName();
                    break;
                }
                break;
            default:
                EditText editText = (EditText) this.binding.inputSeventeen;
                InterfacesFeatures findInterfaceFeature2 = this.activity.findInterfaceFeature(((MaterialAutoCompleteTextView) this.binding.dropdownFour).getText().toString());
                // The speed is null when no interface matches or the match has no speed.
                String speed = findInterfaceFeature2 != null ? findInterfaceFeature2.getSpeed() : null;
                // A null speed becomes "", so setText clears inputSeventeen instead of keeping a
                // speed from an earlier choice.
                if (speed == null) {
                    speed = "";
                }
                editText.setText(speed);
                break;
        }
    }

    /**
     * The swapped argument order is the only thing that selects variant 1.
     */
    public RouterFieldWatcher(RouterBinding routerBinding, Vivo2RouterSetupActivity vivo2RouterSetupActivity) {
        this.variant = 1;
        this.binding = routerBinding;
        this.activity = vivo2RouterSetupActivity;
    }
}
