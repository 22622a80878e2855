/*
 * Observer callback for ClientNoConnectionActivity, typed as a one-argument Kotlin function whose
 * kind decides what the argument is. Kind 0 takes a Boolean and sets the GPON info card's click
 * handler with it. Any other kind takes a Resource and drives the screen by its status ordinal.
 * Ordinal 0 hides the loader and either fills the HguInfo header from the order or shows the
 * order's message with an OK that finishes the activity; ordinal 1 shows that message and hides
 * the loader; ordinal 2 shows the loader. Each branch reads the activity's binding and throws if
 * it was never set.
 */
package app.cart;

import androidx.cardview.widget.CardView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity;
import br.com.fenvedor.magictool.widget.HguInfo;
import br.com.fenvedor.magictool.widget.Loading;

import java.util.Locale;

import app.resource.Resource;
import app.loading.AlertDialogHelper;
import app.ui.binding.LayoutBinding;
import app.ui.binding.MultiStateBinding;
import kotlin.jvm.functions.Function1;

public final class StateObserverFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final ClientNoConnectionActivity activity;

    public StateObserverFunction(ClientNoConnectionActivity activity, int i) {
        // Arity 1 matches Function1, whose invoke receives the observed value.
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ClientNoConnectionActivity clientNoConnectionActivity = this.activity;
        switch (this.kind) {
            case 0:
                Boolean isCollectionDateMoreRecent = (Boolean) obj;
                MultiStateBinding multiStateBinding = clientNoConnectionActivity.binding;
                if (multiStateBinding == null) {
                    // binding is a late-initialized property; reading it before the activity
                    // assigns it throws UninitializedPropertyAccessException naming binding, and
                    // the throw null after it is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView cardViewInfoGpon = (CardView) ((LayoutBinding) multiStateBinding.slotG).fifth;
                // Each emission attaches a new listener that replaces the previous one, so the
                // card acts on the latest Boolean.
                cardViewInfoGpon.setOnClickListener(new ActionClickListener(isCollectionDateMoreRecent, 1, clientNoConnectionActivity));
                break;
            default:
                Resource resource = (Resource) obj;
                // Branches on the enum position of resource.status, so reordering that enum's
                // constants changes which branch runs; ordinals above 2 do nothing.
                int iOrdinal = resource.status.ordinal();
                Object orderByUserModel = resource.data;
                switch (iOrdinal) {
                    case 0:
                        MultiStateBinding multiStateBinding2 = clientNoConnectionActivity.binding;
                        if (multiStateBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Loading loading = (Loading) multiStateBinding2.slotE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "loading");
                        app.view.ViewUtils.hide(loading);
                        OrderByUserModel orderByUserModel2 = (OrderByUserModel) orderByUserModel;
                        // A false getStatus and a null order both take the error dialog path; only
                        // a present order with true status fills the header.
                        if (orderByUserModel2 != null && orderByUserModel2.getStatus()) {
                            HguInfo hguInfo = (HguInfo) multiStateBinding2.slotH;
                            String string = clientNoConnectionActivity.getString(R.string.os_number_title);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String activityId = orderByUserModel2.getActivityId();
                            // A null activity id or internet speed becomes an empty string, so the
                            // header never shows the text "null".
                            hguInfo.setIdAndOsNumber(string, activityId == null ? "" : activityId);
                            String string2 = clientNoConnectionActivity.getString(R.string.internet_title);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            String speedInet2 = orderByUserModel2.getSpeedInet();
                            hguInfo.setColumn1(string2, speedInet2 == null ? "" : speedInet2);
                            String string3 = clientNoConnectionActivity.getString(R.string.tv_service_title);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            // The TV and VoIP columns get an empty value and show only the icon
                            // status from the order.
                            hguInfo.setColumn2(string3, "", orderByUserModel2.getIptvIconStatus());
                            String string4 = clientNoConnectionActivity.getString(R.string.tv_voip_title);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            hguInfo.setColumn3(string4, "", orderByUserModel2.getVoipIconStatus());
                            // Network access comes from the view model's current result value
                            // rather than from the resource passed in; any null along that chain
                            // leaves upperCase null.
                            Resource currentResource = (Resource) clientNoConnectionActivity.viewModel.getValue().result.getValue();
                            OrderByUserModel currentOrder;
                            String networkAccess;
                            String upperCase;
                            if (currentResource != null && (currentOrder = (OrderByUserModel) currentResource.data) != null
                                    && (networkAccess = currentOrder.getNetworkAccess()) != null) {
                                // Locale.ROOT keeps upper-casing independent of the device
                                // language, so letters such as i map the same on every locale.
                                upperCase = networkAccess.toUpperCase(Locale.ROOT);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            } else {
                                upperCase = null;
                            }
                            // The third argument false makes this a case-sensitive comparison,
                            // which works because the value was upper-cased first; a null
                            // upperCase never matches.
                            if (kotlin.text.StringsKt.equals(upperCase, "VIVO1", false)) {
                                MultiStateBinding multiStateBinding5 = clientNoConnectionActivity.binding;
                                if (multiStateBinding5 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                CardView cardEmp = (CardView) ((LayoutBinding) multiStateBinding5.slotG).third;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardEmp, "cardEmp");
                                // Hides cardEmp only for that network access value; otherwise the
                                // card keeps whatever visibility the layout gave it.
                                app.view.ViewUtils.hide(cardEmp);
                                break;
                            }
                        } else {
                            // The message comes from the order itself; with a null order the
                            // dialog gets a null message.
                            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(clientNoConnectionActivity, orderByUserModel2 != null ? orderByUserModel2.getMsg() : null, true, null, 24);
                            // Confirming with OK finishes the activity through
                            // FinishActivityFunction.
                            alertDialogHelper.setPositiveButtonRes(R.string.ok, new FinishActivityFunction(clientNoConnectionActivity, 1));
                            alertDialogHelper.build().show();
                            break;
                        }
                        break;
                    case 1:
                        OrderByUserModel orderByUserModel3 = (OrderByUserModel) orderByUserModel;
                        AlertDialogHelper alertDialogHelper2 = new AlertDialogHelper(clientNoConnectionActivity, orderByUserModel3 != null ? orderByUserModel3.getMsg() : null, true, null, 24);
                        alertDialogHelper2.setPositiveButtonRes(R.string.ok, new FinishActivityFunction(clientNoConnectionActivity, 2));
                        // Unlike ordinal 0, this path shows the message without checking
                        // getStatus.
                        alertDialogHelper2.build().show();
                        MultiStateBinding multiStateBinding3 = clientNoConnectionActivity.binding;
                        if (multiStateBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Loading loading2 = (Loading) multiStateBinding3.slotE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading2, "loading");
                        app.view.ViewUtils.hide(loading2);
                        break;
                    case 2:
                        MultiStateBinding multiStateBinding4 = clientNoConnectionActivity.binding;
                        if (multiStateBinding4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Loading loading3 = (Loading) multiStateBinding4.slotE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading3, "loading");
                        // Ordinal 2 only shows the loader; a later emission with ordinal 0 or 1
                        // hides it again.
                        app.view.ViewUtils.show(loading3);
                        break;
                }
                break;
        }
        return unit;
    }
}
