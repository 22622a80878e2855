/*
 * A click listener tied to an ActivationFragment that opens an HGU screen on click. Type 0 calls
 * startLoginHgu with "LoginHguFragment", and every other type calls it with "InfoHguFragment". The
 * fragment reference is checked for null on each click before the call.
 */
package app.services;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class FragmentNavClickListener implements View.OnClickListener {
    public final int type;
    public final ActivationFragment fragment;

    public FragmentNavClickListener(ActivationFragment activationFragment, int i) {
        this.type = i;
        this.fragment = activationFragment;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.type;
        ActivationFragment activationFragment = this.fragment;
        switch (i2) {
            case 0: {
                int i = ActivationFragment.defaultIndex;
                // Throws a NullPointerException naming this$0 if the stored fragment is null,
                // before startLoginHgu is reached.
                Intrinsics.checkNotNullParameter(activationFragment, "this$0");
                activationFragment.startLoginHgu("LoginHguFragment");
                break;
            }
            // Any type other than 0, including negative values, takes this branch.
            default: {
                int i = ActivationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(activationFragment, "this$0");
                activationFragment.startLoginHgu("InfoHguFragment");
                break;
            }
        }
    }
}
