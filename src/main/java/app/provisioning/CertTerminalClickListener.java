/*
 * Routes clicks from controls of CertTerminalActivity, with kind picking the action. Kind 0
 * restarts the loaded script at its certification step and swaps panels, and 1 leaves for model
 * selection. Kind 2 toggles the connection, 3 ends with RESULT_OK and opens setup, and any other
 * value reloads the script. Every branch acts on the single activity given at construction and
 * reaches its views through the MultiStateBinding slots.
 */
package app.provisioning;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.data.entity.response.Script;
import br.com.fenvedor.magictool.features.cert.CertModelSelectActivity;
import br.com.fenvedor.magictool.features.cert.CertSetupActivity;
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;

import app.ui.binding.DialogBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.StateBinding;

import app.view.ViewUtils;

public final class CertTerminalClickListener implements View.OnClickListener {

    public final int kind;
    public final CertTerminalActivity activity;

    public CertTerminalClickListener(CertTerminalActivity certTerminalActivity, int i) {
        this.kind = i;
        this.activity = certTerminalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CertTerminalActivity certTerminalActivity = this.activity;
        switch (i) {
            case 0: {
                int initialIndex = CertTerminalActivity.INITIAL_INDEX;
                TerminalScriptRunner viewModel = certTerminalActivity.getState();
                // Clears the runner's position, so this reset and the new startSystemStep set
                // below are the state in place when advanceStep is called.
                viewModel.currentStep = null;
                viewModel.currentCmd = null;
                Script script = viewModel.script;
                // With no script loaded, startSystemStep becomes null rather than the call
                // throwing.
                viewModel.startSystemStep = script != null ? script.getScript_to_cert() : null;
                viewModel.advanceStep();
                // If advanceStep left no current command, runCurrentCommandDefault is still
                // called, with a null state and 3.
                if (viewModel.currentCmd == null) {
                    TerminalScriptRunner.runCurrentCommandDefault(viewModel, null, 3);
                }
                MultiStateBinding binding = certTerminalActivity.binding;
                RelativeLayout root = (RelativeLayout) ((StateBinding) binding.extraView).root;
                // The panel held by extraView is hidden and the scroll view inside slotF is shown
                // in its place.
                ViewUtils.hide(root);
                MultiStateBinding binding2 = certTerminalActivity.binding;
                NestedScrollView scrollView = (NestedScrollView) ((MultiStateBinding) binding2.slotF).slotG;
                ViewUtils.show(scrollView);
                return;
            }
            case 1: {
                int initialIndex = CertTerminalActivity.INITIAL_INDEX;
                MultiStateBinding binding = certTerminalActivity.binding;
                ((DialogBinding) binding.slotH).asLinearLayoutCompat().getVisibility();
                // The order is disconnect, then finish, then start the model-selection screen;
                // startActivity still works after finish because finish only schedules the
                // activity to close.
                certTerminalActivity.disconnect();
                certTerminalActivity.finish();
                certTerminalActivity.startActivity(CertModelSelectActivity.Companion.createIntent(certTerminalActivity));
                return;
            }
            case 2: {
                int initialIndex = CertTerminalActivity.INITIAL_INDEX;
                // connected decides between closing and opening, so the same control toggles
                // the session.
                if (certTerminalActivity.connected) {
                    certTerminalActivity.disconnect();
                } else {
                    certTerminalActivity.connect();
                }
                return;
            }
            case 3: {
                int initialIndex = CertTerminalActivity.INITIAL_INDEX;
                certTerminalActivity.disconnect();
                // RESULT_OK is set before finish so that it reaches the caller; a result set after
                // finish would not be delivered.
                certTerminalActivity.setResult(Activity.RESULT_OK);
                certTerminalActivity.finish();
                int setupInitialIndex = CertSetupActivity.INITIAL_INDEX;
                Intent intent = new Intent(certTerminalActivity, CertSetupActivity.class);
                intent.putExtra("clear", false);
                certTerminalActivity.startActivity(intent);
                return;
            }
            default: {
                int initialIndex = CertTerminalActivity.INITIAL_INDEX;
                // Any other kind reloads the script and then hides the LinearLayoutCompat held in
                // slotF's slotC.
                certTerminalActivity.loadScript();
                MultiStateBinding binding = certTerminalActivity.binding;
                LinearLayoutCompat nextContent = (LinearLayoutCompat) ((MultiStateBinding) binding.slotF).slotC;
                ViewUtils.hide(nextContent);
                return;
            }
        }
    }
}
