/*
 * Observes pre-validation LiveData values for PreValidationActivity, with mode picking what is
 * observed. Mode 0 takes HGU info and fills the HguInfo header with the order number and the
 * internet, IPTV and VoIP status. Any other mode takes a Resource of check results and switches
 * the scroll area, loading views and adapter according to the resource's status ordinal. Every
 * path returns Unit.
 */
package app.fetch;

import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.CheckServices;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.response.PreValidationCheckServicesResponseModel;
import br.com.fenvedor.magictool.features.prevalidation.PreValidationActivity;
import br.com.fenvedor.magictool.widget.HguInfo;

import app.loading.AlertDialogHelper;
import app.scheduling.ActivityUtils;
import app.ui.binding.DialogBinding;

import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;

import kotlin.jvm.functions.Function1;

import app.loading.LoadingHelper;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ResultLambda extends Lambda implements Function1 {
    /**
     * 0 for HGU info; any other value for the checks resource.
     */
    public final int mode;
    public final PreValidationActivity activity;

    public ResultLambda(PreValidationActivity preValidationActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = preValidationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String join;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                GetInfoHGUResponseModel getInfoHGUResponseModel = (GetInfoHGUResponseModel) obj;
                // Without order data nothing is drawn, and the header keeps whatever it showed
                // before.
                if (getInfoHGUResponseModel.getDadosOrdem() == null) {
                    break;
                }
                DialogBinding dialogBinding = this.activity.binding;
                // throwUninitializedPropertyAccessException throws, so binding must be set before
                // the first value arrives; the null assignment after it never takes effect.
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    dialogBinding = null;
                }
                // The header widget is held in the binding's secondaryButton field.
                HguInfo hguInfo = (HguInfo) dialogBinding.secondaryButton;
                PreValidationActivity preValidationActivity = this.activity;
                String string = preValidationActivity.getString(R.string.os_number_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Each column title comes from string resources and each value from the order
                // data. The IPTV and VoIP columns get a null value plus their icon status.
                hguInfo.setIdAndOsNumber(string, getInfoHGUResponseModel.getDadosOrdem().getOrdem_number());
                String string2 = preValidationActivity.getString(R.string.internet_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                HguInfo.setColumn1(hguInfo, string2, getInfoHGUResponseModel.getDadosOrdem().getInternet());
                String string3 = preValidationActivity.getString(R.string.tv_iptv_title);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                HguInfo.setColumn2Default(hguInfo, string3, null, getInfoHGUResponseModel.getDadosOrdem().getIptvIconStatus(), 2);
                String string4 = preValidationActivity.getString(R.string.tv_voip_title);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                HguInfo.setColumn3Default(hguInfo, string4, null, getInfoHGUResponseModel.getDadosOrdem().getVoipIconStatus(), 2);
                break;
            default:
                PreValidationActivity preValidationActivity2 = this.activity;
                Resource resource = (Resource) obj;
                // Ordinal 0 shows the results, 1 hides the scroll and shows a LoadingHelper on the
                // root, and 2 shows a message. Any other ordinal changes nothing.
                int ordinal = resource.status.ordinal();
                if (ordinal == 0) {
                    DialogBinding dialogBinding3 = preValidationActivity2.binding;
                    if (dialogBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        dialogBinding3 = null;
                    }
                    NestedScrollView nestedScrollView = (NestedScrollView) dialogBinding3.contentLayout;
                    Intrinsics.checkNotNullExpressionValue(nestedScrollView, "scroll");
                    ViewUtils.showView(nestedScrollView);
                    // hideLoading runs before the data is checked, so a resource with null data
                    // still ends with the scroll shown and nothing else done.
                    ActivityUtils.hideLoading(preValidationActivity2);
                    PreValidationCheckServicesResponseModel preValidationCheckServicesResponseModel = (PreValidationCheckServicesResponseModel) resource.data;
                    if (preValidationCheckServicesResponseModel != null) {
                        // A true result fills the adapter. A false one shows the alerts in a
                        // dialog instead and leaves the list as it was.
                        if (preValidationCheckServicesResponseModel.getResult()) {
                            CheckServicesAdapter checkServicesAdapter = preValidationActivity2.getAdapter();
                            List<CheckServices> checks = preValidationCheckServicesResponseModel.getChecks();
                            // getClass() here only throws if the adapter is null, and a null
                            // checks list throws on the next line. The list is then swapped whole
                            // and every row is redrawn.
                            checkServicesAdapter.getClass();
                            Intrinsics.checkNotNullParameter(checks, "list");
                            checkServicesAdapter.services = checks;
                            checkServicesAdapter.refresh();
                        } else {
                            // Joins every alert line with newlines, with no prefix, suffix or
                            // limit; for example, alerts A and B give "A", a newline, then "B".
                            // The "..." truncation never applies because the limit is -1.
                            join = CollectionsKt.joinToString((Iterable) preValidationCheckServicesResponseModel.getAlert(), "\n", "", "", -1, "...", null);
                            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(preValidationActivity2, join, true, null, 24);
                            // The OK button runs ActionLambda action 2, which finishes the
                            // activity.
                            alertDialogHelper.setPositiveButtonRes(R.string.ok, new ActionLambda(preValidationActivity2, 2));
                            alertDialogHelper.build().show();
                        }
                    }
                } else if (ordinal == 1) {
                    DialogBinding dialogBinding4 = preValidationActivity2.binding;
                    if (dialogBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        dialogBinding4 = null;
                    }
                    NestedScrollView nestedScrollView2 = (NestedScrollView) dialogBinding4.contentLayout;
                    Intrinsics.checkNotNullExpressionValue(nestedScrollView2, "scroll");
                    ViewUtils.hideView(nestedScrollView2);
                    ActivityUtils.hideLoading(preValidationActivity2);
                    DialogBinding dialogBinding5 = preValidationActivity2.binding;
                    DialogBinding dialogBinding2 = null;
                    if (dialogBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        dialogBinding2 = dialogBinding5;
                    }
                    // This case never touches the adapter or the data, so the list keeps its old
                    // rows behind the hidden scroll.
                    LoadingHelper.attach(dialogBinding2.asLinearLayoutCompat()).show();
                } else if (ordinal == 2) {
                    DialogBinding dialogBinding6 = preValidationActivity2.binding;
                    if (dialogBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        dialogBinding6 = null;
                    }
                    NestedScrollView nestedScrollView3 = (NestedScrollView) dialogBinding6.contentLayout;
                    Intrinsics.checkNotNullExpressionValue(nestedScrollView3, "scroll");
                    ViewUtils.hideView(nestedScrollView3);
                    // Ordinal 2 hides the scroll but does not call hideLoading, and it shows the
                    // pre_validation_loading_text string through showMessage.
                    String string5 = preValidationActivity2.getString(R.string.pre_validation_loading_text);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    ActivityUtils.showMessage(preValidationActivity2, string5);
                }
                // The default branch returns here; mode 0 falls out of the switch to the same
                // Unit.
                return unit;
        }
        return unit;
    }
}
