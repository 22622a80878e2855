/*
 * Single-argument callback for LanbevanIpMainActivity in which the index decides what the incoming
 * value does. Indexes 0 to 4 store a string into one of the activity's cached address, mask,
 * gateway, status and note fields. Index 5 drives the loading widget from a message string. Any
 * other index takes a Boolean, and when it is true shows a success dialog whose OK button closes
 * the activity through IpActivityCloser.
 */
package app.lanbevan;

import app.loading.AlertDialogHelper;
import app.view.ViewUtils;
import app.ui.binding.LanbevanIpBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.lanbevan.LanbevanIpMainActivity;
import br.com.fenvedor.magictool.widget.Loading;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class IpLoadingHandler extends Lambda implements Function1 {
    public final int index;
    public final LanbevanIpMainActivity activity;

    public IpLoadingHandler(LanbevanIpMainActivity activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    /**
     * Cases 0 to 4 only assign the value, so a null string is stored as null.
     */
    public final void updateField(String str) {
        int i = this.index;
        LanbevanIpMainActivity lanbevanIpMainActivity = this.activity;
        switch (i) {
            case 0:
                lanbevanIpMainActivity.cachedAddress = str;
                break;
            case 1:
                lanbevanIpMainActivity.cachedMask = str;
                break;
            case 2:
                lanbevanIpMainActivity.cachedGateway = str;
                break;
            case 3:
                lanbevanIpMainActivity.cachedStatus = str;
                break;
            case 4:
                lanbevanIpMainActivity.cachedNote = str;
                break;
            default:
                // binding is a lateinit property of the activity. Reading it before it is set
                // throws through throwUninitializedPropertyAccessException.
                LanbevanIpBinding lanbevanIpBinding = lanbevanIpMainActivity.binding;
                if (lanbevanIpBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Loading loading = lanbevanIpBinding.loading;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "loading");
                // The loader is always hidden first. It is shown again with the message as its
                // title only when the message is non-null, so null hides it and any string, even
                // an empty one, shows it.
                ViewUtils.hide(loading);
                if (str != null) {
                    // binding is read and checked again before each use instead of being held in a
                    // local.
                    LanbevanIpBinding shownBinding = lanbevanIpMainActivity.binding;
                    if (shownBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Loading shownLoading = shownBinding.loading;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shownLoading, "loading");
                    ViewUtils.show(shownLoading);
                    LanbevanIpBinding titleBinding = lanbevanIpMainActivity.binding;
                    if (titleBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    titleBinding.loading.setTitle(str);
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Cases 0 to 5 all pass the value to updateField as a String, so a value of any other type
        // fails the cast.
        switch (index) {
            case 0:
                updateField((String) obj);
                return unit;
            case 1:
                updateField((String) obj);
                return unit;
            case 2:
                updateField((String) obj);
                return unit;
            case 3:
                updateField((String) obj);
                return unit;
            case 4:
                updateField((String) obj);
                return unit;
            case 5:
                updateField((String) obj);
                return unit;
            default:
                {
                    // The default expects a non-null Boolean. A null fails checkNotNull, and false
                    // shows nothing.
                    Boolean bool = (Boolean) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                    if (bool.booleanValue()) {
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(activity,
                                "Lanbevan Esta sendo processada! Assim que terminar enviaremos uma notifica\u00e7\u00e3o.",
                                true, null, 24);
                        alertDialogHelper.setIcon(R.drawable.circle_step_success);
                        // OK closes the activity through IpActivityCloser with index 1.
                        alertDialogHelper.setPositiveButtonRes(R.string.ok, new IpActivityCloser(activity, 1));
                        alertDialogHelper.build().show();
                    }
                    return unit;
                }
        }
    }
}
