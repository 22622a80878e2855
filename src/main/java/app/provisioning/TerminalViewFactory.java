/*
 * Supplies the owner activity's terminal UI pieces through one no-argument callback whose branch
 * is fixed by kind. Each built object takes the owner as its Context. The default branch instead
 * wires the CertTerminalActivity next button and returns Unit, reading binding three times along
 * the way.
 */
package app.provisioning;

import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.view.ViewUtils;
import app.ui.binding.ConnectUsbSheetBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.StateBinding;

import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory for the owner. Kind 0 returns a new BottomSheetDialog, kind 1 an inflated USB
 * sheet binding and kind 2 a new TerminalScriptRunner. Any other kind sets up the next button and
 * returns Unit. Each call builds a fresh object rather than reusing one.
 */
public final class TerminalViewFactory extends Lambda implements Function0 {
    public final int kind;

    /**
     * Serves as the Context for every built object. The default kind also requires it to be a
     * CertTerminalActivity, or the cast throws ClassCastException.
     */
    public final UsbTerminalBaseActivity owner;

    public TerminalViewFactory(UsbTerminalBaseActivity usbTerminalBaseActivity, int i) {
        super(0);
        this.kind = i;
        this.owner = usbTerminalBaseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        UsbTerminalBaseActivity usbTerminalBaseActivity = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return new BottomSheetDialog(usbTerminalBaseActivity);
            case 1:
                // Inflated without a parent view, so the returned binding's root is not yet
                // attached to any layout.
                return ConnectUsbSheetBinding.inflate(LayoutInflater.from(usbTerminalBaseActivity));
            case 2:
                Intrinsics.checkNotNullParameter(usbTerminalBaseActivity, "ctx");
                // The ctx check throws before construction if the owner is null.
                return new TerminalScriptRunner(usbTerminalBaseActivity);
            default:
                CertTerminalActivity certTerminalActivity = (CertTerminalActivity) usbTerminalBaseActivity;
                MultiStateBinding multiStateBinding = certTerminalActivity.binding;
                if (multiStateBinding != null) {
                    // binding is re-read before each of the three steps. A null read throws
                    // UninitializedPropertyAccessException but leaves earlier steps applied, so
                    // the button can end up shown but still carrying its old text.
                    MaterialButton materialButton = (MaterialButton) ((StateBinding) multiStateBinding.extraView).firstView;
                    Intrinsics.checkNotNullExpressionValue(materialButton, "btnNext");
                    ViewUtils.show(materialButton);
                    MultiStateBinding multiStateBinding2 = certTerminalActivity.binding;
                    if (multiStateBinding2 != null) {
                        ((MaterialButton) ((StateBinding) multiStateBinding2.extraView).firstView).setText("Iniciar coleta de dados");
                        MultiStateBinding multiStateBinding3 = certTerminalActivity.binding;
                        if (multiStateBinding3 != null) {
                            ((MaterialButton) ((StateBinding) multiStateBinding3.extraView).firstView).setOnClickListener(new CertTerminalClickListener(certTerminalActivity, 0));
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
