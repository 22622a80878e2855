/*
 * Click handler that copies the current text of one of four labels in an Ethernet configuration
 * sheet to the clipboard through the activity: type 0 the mask, 1 the IP address, 2 the DNS
 * address, and any other value the gateway.
 */
package app.cert.flow;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.fenvedor.magictool.features.cert.CertConfigActivity;

import app.ui.binding.EthernetConfigBinding;

public final class CertConfigClickListener implements View.OnClickListener {
    public final int type;
    public final CertConfigActivity activity;
    /**
     * The binding is held by reference, so a click copies whatever the label shows at that moment,
     * not its text at construction.
     */
    public final EthernetConfigBinding bottomSheetBinding;

    public CertConfigClickListener(CertConfigActivity certConfigActivity, EthernetConfigBinding ethernetConfigBinding, int i2) {
        this.type = i2;
        this.activity = certConfigActivity;
        this.bottomSheetBinding = ethernetConfigBinding;
    }

    @Override
    public final void onClick(View it) {
        CertConfigActivity certConfigActivity = this.activity;
        EthernetConfigBinding ethernetConfigBinding = this.bottomSheetBinding;
        // Each case returns right after copying. Any type outside 0 to 2, negative values
        // included, falls to the gateway label.
        switch (this.type) {
            case 0: {
                certConfigActivity.copyToClipboard(((AppCompatTextView) ethernetConfigBinding.maskView).getText().toString());
                return;
            }
            case 1: {
                certConfigActivity.copyToClipboard(((AppCompatTextView) ethernetConfigBinding.ipAddressText).getText().toString());
                return;
            }
            case 2: {
                certConfigActivity.copyToClipboard(((AppCompatTextView) ethernetConfigBinding.dnsAddressText).getText().toString());
                return;
            }
            default: {
                certConfigActivity.copyToClipboard(((AppCompatTextView) ethernetConfigBinding.gatewayView).getText().toString());
                return;
            }
        }
    }
}
