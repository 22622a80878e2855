/*
 * Runs one of several numbered actions against a SoldeDexActivity as a Kotlin Function0. invoke()
 * either builds and returns an object (a BottomSheetDialog for kind 0 and unknown kinds, a shown
 * loading dialog for kind 9) or hands the work to perform() and returns Unit. perform() maps each
 * kind to a step: finishing the activity, starting HGU or ONT configuration, launching view-model
 * coroutines, or showing warning dialogs whose buttons are new instances of this class with kinds
 * 11 and 12. Its decisions read shared static state in RouterSession, SessionState, ServiceState2
 * and TrackingViewModel.
 */
package app.soldedex.listeners;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import app.ui.binding.ActivityIpInternetBinding;

import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailConfigResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity;


import app.loading.AlertDialogHelper;
import app.loading.AnimatedAlertDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.heartbeat.NavigationHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.lp.RouterSession;
import app.order.ServiceState2;

import session.HguConfiguration;
import session.SessionState;

import app.order.flow.LoadFacilities;
import app.order.flow.TaskTrackingCoroutine;
import app.order.flow.TrackingViewModel;

public final class SoldeDexActionLambda extends Lambda implements Function0 {
    // Selects the action or value produced by invoke().
    public final int kind;

    /**
     * Every action reads from or navigates away from this activity.
     */
    public final SoldeDexActivity activity;

    public SoldeDexActionLambda(SoldeDexActivity activity, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke().
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kinds without a case here (0, 9, 16 and any other) fall to default and finish the activity.
     * invoke() never routes 0 or 9 here, so from invoke only 16 reaches default.
     */
    public final void perform() {
        int i = this.kind;
        SoldeDexActivity activity = this.activity;
        switch (i) {
            case 1:
                activity.handleNextStep(null, true, null);
                return;
            case 2:
                // The warning alone is shown when an association is required and the upgrade flag
                // is off. With the flag on, or with no association required, the user is instead
                // asked to connect to the HGU Wi-Fi.
                if (activity.getViewModel().isAssociationRequired() && !ServiceState2.upgradeEnabled) {
                    new AlertDialogHelper(activity, "Necess\u00e1rio executar Associar HGU \u00e0 OLT!", false, null, 24).create().show();
                } else {
                    AlertDialogHelper dialog = new AlertDialogHelper(activity,
                            " Para iniciar as configura\u00e7\u00f5es, favor certificar que est\u00e1 conectado no Wi-Fi do HGU \u00e0 ser instalado!",
                            false, null, 24);
                    // The two buttons nest new actions: positive (kind 11) opens system Wi-Fi
                    // settings, and negative (kind 12) starts HGU configuration directly.
                    dialog.setPositiveButton("Conectar no wifi do HGU?", new SoldeDexActionLambda(activity, 11));
                    dialog.setNegativeButton("J\u00e1 estou conectado no HGU!", new SoldeDexActionLambda(activity, 12));
                    dialog.create().show();
                }
                return;
            case 3: {
                activity.getViewModel();
                // Looks for the PRE_ROUTER task of the current order.
                OrderDetailData orderDetail = RouterSession.orderDetail;
                List<OrderDetailConfigResult> tasks;
                OrderDetailConfigResult result;
                // Linear search for the first task whose type equals the PRE_ROUTER value. result
                // stays null when the order detail or its task list is null or when nothing
                // matches. Example: tasks typed [PRE_ONT, PRE_ROUTER] yield the second task.
                if (orderDetail != null && (tasks = orderDetail.getTasks()) != null) {
                    Iterator iterator = tasks.iterator();
                    Object o;
                    do {
                        if (!iterator.hasNext()) {
                            o = null;
                            break;
                        }
                        o = iterator.next();
                    } while (!Objects.equals(((OrderDetailConfigResult) o).getTaskType(), TaskType.PRE_ROUTER.getValue()));
                    result = (OrderDetailConfigResult) o;
                } else {
                    result = null;
                }
                // Navigation is blocked only when there is no PRE_ROUTER task and the session also
                // lacks an HGU identifier. Either one alone is enough to open the configuration
                // screen.
                if (result == null) {
                    HguConfiguration hguConfiguration = SessionState.hguConfiguration;
                    if ((hguConfiguration != null ? hguConfiguration.identifier : null) == null) {
                        new AlertDialogHelper(activity, "Necess\u00e1rio executar Configura\u00e7\u00e3o do HGU!", false, null, 24)
                                .create().show();
                        return;
                    }
                }
                activity.startActivity(HguConfigurationActivity.Companion.newIntent(activity, true));
                return;
            }
            case 4:
                activity.openConfiguration(true);
                return;
            case 5:
                // With an association required this does the same as kind 1. Otherwise it records
                // PRE_ONT as IN_PROGRESS and opens ONT configuration.
                if (activity.getViewModel().isAssociationRequired()) {
                    activity.handleNextStep(null, true, null);
                } else {
                    TrackingViewModel viewModel = activity.getViewModel();
                    TaskType type = TaskType.PRE_ONT;
                    Status status = Status.IN_PROGRESS;
                    // Fire-and-forget in the view model's scope: the ONT screen starts right away
                    // without waiting for the tracking call to finish.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TaskTrackingCoroutine(viewModel, type, status).track(continuation));
                    activity.startActivity(NavigationHelper.createOntConfigIntent(activity, TrackingType.HPSD, null));
                }
                return;
            case 6:
                activity.getViewModel();
                // A static check chooses between the HGU configuration flow and
                // openConfiguration(false), where kind 4 passes true.
                if (TrackingViewModel.canConfigureHgu()) {
                    activity.startHguConfiguration();
                } else {
                    activity.openConfiguration(false);
                }
                return;
            case 7:
                // Kinds 7 and 8 also clear RouterSession after finishing. Kinds 10, 15 and default
                // only finish, leaving the session state in place.
                activity.finish();
                RouterSession.clear();
                return;
            case 8:
                activity.finish();
                RouterSession.clear();
                return;
            case 10:
                activity.finish();
                return;
            case 11:
                // This action string is the one Settings.ACTION_WIFI_SETTINGS holds, so the system
                // Wi-Fi list opens on top of this activity.
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            case 12:
                activity.startHguConfiguration();
                return;
            case 13: {
                ActivityIpInternetBinding binding = activity.binding;
                binding.panel.open();
                return;
            }
            case 14: {
                TrackingViewModel viewModel = activity.getViewModel();
                // Loads facilities asynchronously in the view model's scope, and perform returns
                // before the load completes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadFacilities(viewModel).invoke(continuation));
                return;
            }
            case 15:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SoldeDexActivity activity = this.activity;
        int i = this.kind;
        switch (i) {
            case 0: {
                // Both inner branches build the same dialog, which is created but not shown. The
                // caller is expected to fill and show it.
                BottomSheetDialog optionsDialog;
                switch (i) {
                    case 0:
                        optionsDialog = new BottomSheetDialog(activity);
                        break;
                    default:
                        optionsDialog = new BottomSheetDialog(activity);
                        break;
                }
                return optionsDialog;
            }
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            case 5:
                perform();
                return unit;
            case 6:
                perform();
                return unit;
            case 7:
                perform();
                return unit;
            case 8:
                perform();
                return unit;
            case 9: {
                // Empty message with both buttons hidden, and already shown on return, so whoever
                // receives it must dismiss it.
                AnimatedAlertDialog loadingDialog = new AnimatedAlertDialog(activity, "", true);
                loadingDialog.hideNegativeButton();
                loadingDialog.hidePositiveButton();
                loadingDialog.setAnimation(br.com.fenvedor.magictool.R.raw.loading);
                loadingDialog.show();
                return loadingDialog;
            }
            case 10:
                perform();
                return unit;
            case 11:
                perform();
                return unit;
            case 12:
                perform();
                return unit;
            case 13:
                perform();
                return unit;
            case 14:
                perform();
                return unit;
            case 15:
                perform();
                return unit;
            // Kind 16 has no case in perform() and ends in its default branch, finishing the
            // activity.
            case 16:
                perform();
                return unit;
            default: {
                BottomSheetDialog optionsDialog;
                switch (i) {
                    case 0:
                        optionsDialog = new BottomSheetDialog(activity);
                        break;
                    default:
                        optionsDialog = new BottomSheetDialog(activity);
                        break;
                }
                return optionsDialog;
            }
        }
    }
}
