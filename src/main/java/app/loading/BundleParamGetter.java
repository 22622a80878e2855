/*
 * Reads one value from the owning LoadingDialogFragment's arguments each time it is invoked,
 * chosen by the index fixed at construction. A fragment without arguments yields 0 or null instead
 * of failing.
 */
package app.loading;

import android.os.BaseBundle;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Reads the fragment's arguments: 0 gives the chronometer time, anything else the title.
public final class BundleParamGetter extends Lambda implements Function0 {
    public final int index;
    public final LoadingDialogFragment owner;

    public BundleParamGetter(LoadingDialogFragment owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        long result;

        switch (this.index) {
            case 0: {
                BaseBundle args1 = this.owner.getArguments();
                if (args1 != null) {
                    // A missing key also gives 0; the long comes back boxed as a Long because
                    // invoke returns Object.
                    result = args1.getLong("time_chronometer_params", 0L);
                } else {
                    result = 0L;
                }

                return result;
            }
            default: {
                String result2;

                BaseBundle args = this.owner.getArguments();
                if (args != null) {
                    // Null when the key is absent or does not hold a string.
                    result2 = args.getString("title_params");
                } else {
                    result2 = null;
                }
                return result2;
            }
        }
    }
}
