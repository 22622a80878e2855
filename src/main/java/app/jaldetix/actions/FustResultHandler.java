/*
 * Handles a Resource result in one of four ways, chosen by the id given at construction: SLID (0),
 * BRIDGE (1), GPON association (2), and GPON certification with optical details (any other id).
 * Each branch first dismisses the activity's progress dialog, then branches on the ordinal of the
 * resource's status. Ordinal 0 reads the payload and shows either the lazily built status dialog
 * or an error dialog, ordinal 1 shows an error, and ordinal 2 puts the progress dialog back with a
 * step message. The outcome is written back to activity flags (isCertificationRunning,
 * isConnected), which FustMainAction reads when the order is finished.
 */
package app.jaldetix.actions;

import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;
import br.com.fenvedor.magictool.data.entity.response.AssociateHguResponse;
import br.com.fenvedor.magictool.data.entity.response.AssociateHguResponseData;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;

import app.loading.AlertDialogHelper;
import app.loading.AnimatedAlertDialog;
import app.resource.Resource;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.List;

public final class FustResultHandler extends Lambda implements Function1 {
    public final int id;
    public final FustMainActivity activity;

    public FustResultHandler(FustMainActivity fustMainActivity, int i) {
        // Arity 1 matches Function1; the argument must be a Resource, or the cast in invoke throws
        // ClassCastException.
        super(1);
        this.id = i;
        this.activity = fustMainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // All four cases make the same call; the id is only used inside onResult.
        switch (this.id) {
            case 0:
                onResult((Resource) obj);
                break;
            case 1:
                onResult((Resource) obj);
                break;
            case 2:
                onResult((Resource) obj);
                break;
            default:
                onResult((Resource) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    public final void onResult(Resource resource) {
        switch (this.id) {
            case 0:
                FustMainActivity fustMainActivity = this.activity;
                // The dismiss comes first on each branch, so an ordinal-2 emission closes the
                // dialog and opens it again with the new message.
                fustMainActivity.getProgressDialog().dismiss();
                // Ordinal 0 reads data, ordinal 1 is the error path, and ordinal 2 is the
                // in-progress path; for any other ordinal nothing happens beyond the dismiss.
                int ordinal = resource.status.ordinal();
                // The Lazy value is cast to AnimatedAlertDialog; it is built on the first getValue
                // and reused after that, so successive results update one dialog.
                Lazy lazyHolder = fustMainActivity.statusViewModel;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            fustMainActivity.getProgressDialog().setMessage("Configurando SLID");
                            fustMainActivity.getProgressDialog().showDialog();
                            break;
                        }
                    } else {
                        new AlertDialogHelper(this.activity, "Erro ao configurar SLID.", true, null, 24).build().show();
                        break;
                    }
                } else {
                    TaskResultModel taskResultModel = (TaskResultModel) resource.data;
                    // A null payload is handled the same way as a payload that does not report
                    // success.
                    if (taskResultModel != null && taskResultModel.hasSuccess()) {
                        // The success text depends on isGponV2 only; the error text stays the same
                        // for both variants.
                        if (fustMainActivity.isGponV2()) {
                            ((AnimatedAlertDialog) lazyHolder.getValue()).setMessage("Associação da ONT executada com sucesso!");
                        } else {
                            ((AnimatedAlertDialog) lazyHolder.getValue()).setMessage("SLID configurado com sucesso!");
                        }
                        ((AnimatedAlertDialog) lazyHolder.getValue()).showDialog();
                        break;
                    } else {
                        new AlertDialogHelper(this.activity, "Erro ao configurar SLID.", true, null, 24).build().show();
                        break;
                    }
                }
                // Reached only for an ordinal outside 0–2.
                break;
            case 1:
                FustMainActivity fustMainActivity2 = this.activity;
                fustMainActivity2.getProgressDialog().dismiss();
                int ordinal2 = resource.status.ordinal();
                Lazy lazyHolder2 = fustMainActivity2.statusViewModel;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 == 2) {
                            fustMainActivity2.getProgressDialog().setMessage("Configurando BRIDGE");
                            fustMainActivity2.getProgressDialog().showDialog();
                            break;
                        }
                    } else {
                        // isCertificationRunning is true only after a successful BRIDGE result;
                        // every error path clears it.
                        fustMainActivity2.isCertificationRunning = false;
                        new AlertDialogHelper(fustMainActivity2, "Erro ao configurar BRIDGE.", true, null, 24).build().show();
                        break;
                    }
                } else {
                    TaskResultModel taskResultModel2 = (TaskResultModel) resource.data;
                    if (taskResultModel2 != null && taskResultModel2.hasSuccess()) {
                        fustMainActivity2.isCertificationRunning = true;
                        ((AnimatedAlertDialog) lazyHolder2.getValue()).setMessage("BRIDGE configurado com sucesso!");
                        ((AnimatedAlertDialog) lazyHolder2.getValue()).showDialog();
                        break;
                    } else {
                        fustMainActivity2.isCertificationRunning = false;
                        new AlertDialogHelper(fustMainActivity2, "Erro ao configurar BRIDGE.", true, null, 24).build().show();
                        break;
                    }
                }
                break;
            case 2:
                FustMainActivity fustMainActivity3 = this.activity;
                fustMainActivity3.getProgressDialog().dismiss();
                int ordinal3 = resource.status.ordinal();
                Lazy lazyHolder3 = fustMainActivity3.statusViewModel;
                if (ordinal3 != 0) {
                    if (ordinal3 != 1) {
                        if (ordinal3 == 2) {
                            fustMainActivity3.getProgressDialog().setMessage("Configurando Acesso GPON");
                            fustMainActivity3.getProgressDialog().showDialog();
                            break;
                        }
                    } else {
                        fustMainActivity3.isConnected = false;
                        String message = resource.message;
                        // A server message in the resource takes priority over the fixed OMCI
                        // retry text.
                        new AlertDialogHelper(fustMainActivity3, message == null ? "Erro ao tentar certificar os parâmetros OMCI. Favor tentar em 30 segundos." : message, true, null, 24).build().show();
                        break;
                    }
                } else {
                    AssociateHguResponse associateHguResponse = (AssociateHguResponse) resource.data;
                    if (associateHguResponse != null) {
                        AssociateHguResponseData data = associateHguResponse.getData();
                        // A response with no data object counts as a match, so isConnected becomes
                        // true; only data with getMatch() false gives the inventory/alarm mismatch
                        // dialog.
                        if (data == null || data.getMatch()) {
                            fustMainActivity3.isConnected = true;
                            ((AnimatedAlertDialog) lazyHolder3.getValue()).setMessage("Acesso GPON configurado com sucesso!");
                            ((AnimatedAlertDialog) lazyHolder3.getValue()).showDialog();
                            break;
                        } else {
                            fustMainActivity3.isConnected = false;
                            new AlertDialogHelper(fustMainActivity3, "Favor entrar em contato com time de suporte.\nIdentificado divergência entre inventário e alarme ONT.\n", true, null, 24).build().show();
                            break;
                        }
                    } else {
                        fustMainActivity3.isConnected = false;
                        new AlertDialogHelper(fustMainActivity3, "Erro ao certificar acesso GPON", true, null, 24).build().show();
                        break;
                    }
                }
                break;
            default:
                FustMainActivity fustMainActivity4 = this.activity;
                fustMainActivity4.getProgressDialog().dismiss();
                // The payload is read before the status is checked; on error or loading paths it
                // may be null, which leaves gponInfo empty.
                TaskResultModel taskResultModel3 = (TaskResultModel) resource.data;
                List<OrderDetailResultsItem> results = taskResultModel3 != null ? taskResultModel3.getResults() : null;
                OrderDetailResultsItem orderDetailResultsItem = results != null ? CollectionsKt.firstOrNull(results) : null;
                String completeLogs = orderDetailResultsItem != null ? orderDetailResultsItem.getCompleteLogs() : null;
                // Split on ";" with no limit. For example "UP;-18.5" gives two parts and gponInfo
                // "Status GPON: UP\nPotência óptica: -18.5". One part (including the empty-string
                // case) or three or more parts give an empty gponInfo.
                List<String> split = StringsKt.split(completeLogs == null ? "" : completeLogs, new String[]{";"}, false, 0);
                String gponInfo = split.size() == 2 ? "Status GPON: " + CollectionsKt.firstOrNull(split) + "\nPotência óptica: " + CollectionsKt.lastOrNull(split) : "";
                int ordinal4 = resource.status.ordinal();
                Lazy lazyHolder4 = fustMainActivity4.statusViewModel;
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        if (ordinal4 == 2) {
                            fustMainActivity4.getProgressDialog().setMessage("Configurando Acesso GPON");
                            fustMainActivity4.getProgressDialog().showDialog();
                            break;
                        }
                    } else {
                        fustMainActivity4.isConnected = false;
                        // Unlike id 2, this error ignores resource.message and always shows the
                        // fixed retry text.
                        new AlertDialogHelper(fustMainActivity4, "Erro ao tentar certificar os parâmetros OMCI. Favor tentar em 30 segundos.", true, null, 24).build().show();
                        break;
                    }
                } else {
                    TaskResultModel taskResultModel4 = (TaskResultModel) resource.data;
                    if (taskResultModel4 != null && taskResultModel4.hasSuccess()) {
                        fustMainActivity4.isConnected = true;
                        ((AnimatedAlertDialog) lazyHolder4.getValue()).setMessage("Acesso GPON configurado com sucesso!\n".concat(gponInfo));
                        ((AnimatedAlertDialog) lazyHolder4.getValue()).showDialog();
                        break;
                    } else {
                        fustMainActivity4.isConnected = false;
                        // The error dialog still appends gponInfo, so optical values that were
                        // parsed are shown on failure too.
                        new AlertDialogHelper(fustMainActivity4, "Erro ao certificar acesso GPON.\n" + gponInfo, true, null, 24).build().show();
                        break;
                    }
                }
                break;
        }
    }
}
