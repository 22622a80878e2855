/*
 * One click handler class serves four copy buttons on a sheet built from EthernetConfigBinding.
 * The action code given at construction picks which text view's text is passed to the activity's
 * copyToClipboard. The text is read when the click happens, not when the listener is made, so
 * later edits to the views are what get copied.
 */
package app.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.EthernetConfigBinding;

public final class CopyTextListener implements View.OnClickListener {
    public final OntConfigActivity activity;
    public final EthernetConfigBinding binding;
    public final int action;

    public CopyTextListener(OntConfigActivity activity,EthernetConfigBinding binding,int action){
        this.action=action;
        this.activity=activity;
        this.binding=binding;
    }

    @Override
    public final void onClick(View view) {
        // 0 copies maskView, 1 ipAddressText and 2 dnsAddressText; any other code, negative ones
        // included, falls to gatewayView.
        switch(this.action) {
            case 0:
                // Throws NullPointerException before any view is read if the activity or binding
                // given to the constructor was null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$bsBinding");
                this.activity.copyToClipboard(((AppCompatTextView) binding.maskView).getText().toString());
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$bsBinding");
                this.activity.copyToClipboard(((AppCompatTextView) binding.ipAddressText).getText().toString());
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$bsBinding");
                this.activity.copyToClipboard(((AppCompatTextView) binding.dnsAddressText).getText().toString());
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$bsBinding");
                this.activity.copyToClipboard(((AppCompatTextView) binding.gatewayView).getText().toString());
        }
    }
}
