/*
 * Handles clicks on the main setup screen of EvbeTorMainActivity, with the behaviour chosen by
 * actionId. Most branches either open another screen built from the shared RouterSession and
 * ServiceState2 state, or start view-model work that is usually followed at once by an in-progress
 * header status. The login branch (19) stores the typed address, the password and derived WAN
 * values in ServiceState2.ipConfig. The configuration branch (0) later requires that value when
 * the order has no pre-router task. Branches 10, 20 and the default share the options sheet: 10
 * fills and shows it, 20 dismisses it, and the default cancels the configuration before dismissing
 * it.
 */
package app.evbetor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GPONModel;
import br.com.fenvedor.magictool.data.entity.response.LinkPrincipalModel;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailConfigResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.data.entity.response.TechModel;
import br.com.fenvedor.magictool.features.cert.CertSetupActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity;
import br.com.fenvedor.magictool.features.evbetor.configs.EvbeTorOntConfigActivity;
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorGponActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorOrderInfoActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorPrapsActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorPrincipalLinkActivity;
import br.com.fenvedor.magictool.features.evbetor.main.infos.EvbeTorScriptsQosActivity;
import br.com.fenvedor.magictool.features.orders.OrderDetailActivity;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;

import com.google.android.material.textfield.TextInputLayout;

import app.order.AldeNixData;
import app.order.ServiceState2;
import app.heartbeat.NavigationHelper;
import app.vivo2.state.OrderIntentFactory;
import app.vivo2.state.ScreenConfig;
import app.loading.AlertDialogHelper;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Lazy;
import com.journeyapps.barcodescanner.ScanOptions;
import app.vivo2.state.AppConfig;
import app.lp.RouterSession;
import app.text.TextUtils2;
import app.view.ViewUtils;
import app.ui.binding.BottomSheetBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/** Click handler shared by the buttons of the LP router main screen; the action is picked by id. */
public final class MainClickListener implements View.OnClickListener {
    /**
     * Every branch reads this screen's view model, binding, launchers or options dialog. The
     * constructor stores it unchecked, and each branch's checkNotNullParameter throws if it is
     * null.
     */
    public final EvbeTorMainActivity activity;
    /**
     * Fixed at construction. Values 0 to 20 select their own branch, and any other value falls to
     * the cancel branch in default.
     */
    public final int actionId;

    public MainClickListener(EvbeTorMainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        EvbeTorMainActivity activity = this.activity;
        switch (actionId) {
            case 0:
                AppConfig launcher = EvbeTorMainActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().getClass();
                // The order's task list is scanned for the first task whose type equals the
                // PRE_ROUTER value. A missing order, a null task list or no match all leave
                // preRouterTask null.
                OrderDetailData orderDetail = RouterSession.orderDetail;
                List<OrderDetailConfigResult> tasks;
                OrderDetailConfigResult preRouterTask;
                if (orderDetail != null && (tasks = orderDetail.getTasks()) != null) {
                    Iterator it = ((Iterable) tasks).iterator();
                    Object next;
                    // The loop stops on the first match, or sets next to null when the iterator
                    // runs out, so only the first PRE_ROUTER task is kept.
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (!Intrinsics.areEqual(((OrderDetailConfigResult) next).getTaskType(), TaskType.PRE_ROUTER.getValue()));
                    preRouterTask = (OrderDetailConfigResult) next;
                } else {
                    preRouterTask = null;
                }
                // Without a pre-router task the router must have been configured in this session
                if (preRouterTask == null) {
                    AldeNixData ipConfig = ServiceState2.ipConfig;
                    // A missing ipConfig and one with a null ip are treated alike, and the alert
                    // returns before any screen opens. Branch 19 is the only branch here that
                    // assigns ServiceState2.ipConfig, and it passes String.valueOf results, which
                    // are never null, as its first two arguments.
                    if ((ipConfig != null ? ipConfig.ip : null) == null) {
                        new AlertDialogHelper(activity, "É necessário configurar o router!", false, null, 24).build()
                        .show();
                        return;
                    }
                }

                // Reached only when a pre-router task exists or a router address is stored,
                // because the alert path returns first.
                activity.startActivity(HguConfigurationActivity.Companion
                               .createIntent(activity, true));
                    return;
            case 1:
                    launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                   AlertDialogHelper dialog = new AlertDialogHelper(activity,
                        " Para iniciar as configurações, favor certificar que está conectado no Wi-Fi do HGU à ser instalado!", false, null, 24);
                    // The two buttons delegate to MainAction: id 1 opens the system Wi-Fi
                    // settings, and id 2 calls continueSetup on the activity.
                    dialog.setPositiveButton("Conectar no WI-FI",new MainAction(activity, 1));
                    dialog.setNegativeButton("Continuar",new MainAction(activity, 2));
                    dialog.build().show();                    return;
            case 2:
                    launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    TrackingViewModel viewModel = activity.getViewModel();
                    // The router data is read from RouterSession once, at click time, and captured
                    // by the coroutine, so replacing RouterSession.evbeTor later does not change
                    // this run.
                    EvbeTorDataModel routerData = RouterSession.evbeTor;
                   viewModel.getClass();
                   // launch returns without waiting, so the header is set right after the task
                   // starts, not after it ends.
                   BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadRouterDataTaskKt.loadRouterDataTask(viewModel, routerData, continuation));
                   activity.setHeaderStatus("Iniciando check program...", Status.IN_PROGRESS.getValue(), null);

                    return;
            case 3:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    TrackingViewModel viewModel1 = activity.getViewModel();
                    EvbeTorDataModel routerData1 = activity.getRouterData();
                    // The PRE_ONT task is reported as in progress before the ONT screen opens;
                    // with no router data, the id passed is null.
                    viewModel1.reportTaskResult(routerData1 != null ? routerData1.getIdVantive() : null, TaskType.PRE_ONT, Status.IN_PROGRESS, null);
                    int ontFlag = EvbeTorOntConfigActivity.DEFAULT_FLAG;
                    activity.startActivity(NavigationHelper.createOntConfigIntent(activity, TrackingType.IAT, null));
                    return;
            case 4:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    int setupMode = RouterSetupActivity.DEFAULT_MODE;
                    // Opens router setup through ScreenConfig with IAT tracking; no view model
                    // state is updated first.
                    activity.startActivity(ScreenConfig.createIntent(activity, TrackingType.IAT, false));
                    return;
            case 5:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    TrackingViewModel viewModel2 = activity.getViewModel();
                    EvbeTorDataModel routerData2 = activity.getRouterData();
                    // search gets the Vantive id, or null when the activity has no router data,
                    // and the header then shows that the order is being finished. Branch 8 runs
                    // the same two steps.
                    viewModel2.search(routerData2 != null ? routerData2.getIdVantive() : null);
                    activity.setHeaderStatus("Finalizando ordem...", Status.IN_PROGRESS.getValue(), null);
                    return;
            case 6:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    TrackingViewModel viewModel3 = activity.getViewModel();
                    EvbeTorDataModel routerData3 = RouterSession.evbeTor;
                    viewModel3.getClass();
                    // Uses the same launch pattern as branch 2, but the coroutine runs
                    // EvbeTorSubmitAction on the session router data with true as its flag.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EvbeTorSubmitAction(viewModel3, routerData3, true).execute(continuation));
                    activity.setHeaderStatus("Iniciando configuração de serviço...", Status.IN_PROGRESS.getValue(), null);
                    return;
            case 7:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    int certFlags = CertSetupActivity.NO_FLAGS;
                    Intent intent = new Intent(activity, (Class<?>) CertSetupActivity.class);
                    intent.putExtra("clear", true);
                    activity.startActivity(intent);
                    return;
            case 8:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    TrackingViewModel viewModel4 = activity.getViewModel();
                    EvbeTorDataModel routerData4 = activity.getRouterData();
                    // Identical to branch 5: a search by Vantive id and a finishing-order header.
                    viewModel4.search(routerData4 != null ? routerData4.getIdVantive() : null);
                    activity.setHeaderStatus("Finalizando ordem...", Status.IN_PROGRESS.getValue(), null);
                    return;
            case 9:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    int orderDefault = OrderDetailActivity.DEFAULT_INT;
                    OrderDetailData orderDetail2 = RouterSession.orderDetail;
                    // Unlike the order-detail action in MainAction, this uses createIntent and
                    // also passes the view model's isBusy flag. A missing order detail yields a
                    // null id.
                    activity.startActivity(OrderIntentFactory.createIntent(activity, orderDetail2 != null ? orderDetail2.get_id() : null, activity.getString(activity.getViewModel().routerType.getLabelResId()), TrackingType.IAT, activity.getViewModel().isBusy));
                    return;
            case 10:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // A new sheet layout is inflated on every click and set as the dialog's
                    // content, replacing whatever the shared dialog showed before.
                    BottomSheetBinding sheetBinding = BottomSheetBinding.inflateCancelConfirmation(LayoutInflater.from(activity));
                    // Listener 20 only dismisses the sheet. Listener 21 falls through to default,
                    // which cancels the configuration and then dismisses it.
                    MainClickListener closeListener = new MainClickListener(activity, 20);
                    sheetBinding.continueButton.setOnClickListener(closeListener);
                    MainClickListener cancelListener = new MainClickListener(activity, 21);
                    sheetBinding.goConfigButton.setOnClickListener(cancelListener);
                    // A Kotlin Lazy initialises its value once, so every getValue call returns the
                    // same dialog, and branches 20 and default dismiss the instance shown here.
                    Lazy dialogLazy = activity.optionsDialogLazy;
                    ((BottomSheetDialog) dialogLazy.getValue()).setContentView(sheetBinding.root);
                    ((BottomSheetDialog) dialogLazy.getValue()).show();
                    return;
            case 11:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Closes the screen, as MainAction ids 3 to 5 do.
                    activity.finish();
                    return;
            case 12:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Removes every view from the status area, the same as MainAction id 6.
                    activity.getBinding().statusView.removeAllViews();
                    return;
            case 13:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Branches 13 to 17 each pass the label string of the view model's router type
                    // to the screen they open. They do so either through a companion factory or as
                    // the title_args extra.
                    activity.startActivity(EvbeTorOrderInfoActivity.companion.createIntent(activity, activity.getString(activity.getViewModel().routerType.getLabelResId())));
                    return;
            case 14:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    int qosValue = EvbeTorScriptsQosActivity.DEFAULT_VALUE;
                    String qosTitle = activity.getString(activity.getViewModel().routerType.getLabelResId());
                    Intent qosIntent = new Intent(activity, (Class<?>) EvbeTorPrincipalLinkActivity.class);
                    qosIntent.putExtra("title_args", qosTitle);
                    activity.startActivity(qosIntent);
                    return;
            case 15:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    int prapsIndex = EvbeTorPrapsActivity.defaultIndex;
                    String prapsTitle = activity.getString(activity.getViewModel().routerType.getLabelResId());
                    Intent prapsIntent = new Intent(activity, (Class<?>) EvbeTorPrapsActivity.class);
                    prapsIntent.putExtra("title_args", prapsTitle);
                    activity.startActivity(prapsIntent);
                    return;
            case 16:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.startActivity(EvbeTorGponActivity.companion.createIntent(activity, activity.getString(activity.getViewModel().routerType.getLabelResId())));
                    return;
            case 17:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    int linkValue = EvbeTorPrincipalLinkActivity.DEFAULT_VALUE;
                    String linkTitle = activity.getString(activity.getViewModel().routerType.getLabelResId());
                    Intent linkIntent = new Intent(activity, (Class<?>) EvbeTorPrincipalLinkActivity.class);
                    linkIntent.putExtra("title_args", linkTitle);
                    activity.startActivity(linkIntent);
                    return;
            case 18:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // ALL_CODE_TYPES lets the scanner accept any barcode format. The result goes
                    // to the callback gponLauncher was registered with. A ScanIntentResult handled
                    // by ActivityResultHandler's non-zero branch ends up in the password field.
                    ScanOptions gponRequest = new ScanOptions();
                    gponRequest.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                    activity.gponLauncher.launch(gponRequest);
                    return;
            case 19:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                   TrackingViewModel viewModel5 = activity.getViewModel();
                   viewModel5.getClass();
                   // The session reset is launched before the fields are checked, so it starts
                   // even when the validation below returns early.
                   BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResetSessionTaskKt.resetSessionTask(viewModel5, continuation));
                    TextInputLayout ipLayout = activity.getBinding().formFields.ipLayout;
                    // Both errors are cleared first, so a field fixed since the last attempt loses
                    // its old message.
                    ipLayout.setError(null);
                   TextInputLayout pwdLayout = activity.getBinding().formFields.pwdLayout;
                   pwdLayout.setError(null);
                    Editable ipText = activity.getBinding().formFields.ipField.getText();
                   // Only a non-null, empty text counts as invalid. The address is checked first,
                   // so with both fields empty only the address shows an error.
                   if (ipText != null) {
                       if (ipText.toString().length() == 0) {
                            activity.getBinding().formFields.ipLayout.setError(activity.getString(R.string.invalid_field));
                            return;
                        }
                   }
                   Editable pwdText = activity.getBinding().formFields.pwdField.getText();
                   if (pwdText != null) {
                       if (pwdText.toString().length() == 0) {
                            activity.getBinding().formFields.pwdLayout.setError(activity.getString(R.string.invalid_field));
                            return;
                        }
                    }
                   FacilitiesResponseModel facilities = ServiceState2.facilities;
                   // String.valueOf turns a null Editable into the text "null", never into null.
                   String ip = String.valueOf(activity.getBinding().formFields.ipField.getText());
                   String password = String.valueOf(activity.getBinding().formFields.pwdField.getText());
                   EvbeTorDataModel wanRouter = RouterSession.evbeTor;
                   LinkPrincipalModel wanLink;
                   String ipWanPe;
                   // RouterSession.evbeTor is read separately for each value. Each chain yields
                   // null as soon as the router, its principal link form, its tech or its GPON
                   // data is missing.
                   if (wanRouter != null && (wanLink = wanRouter.getLinkPrincipalForm()) != null) {
                       ipWanPe = wanLink.getIpWanPe();
                   } else {
                       ipWanPe = null;
                   }
                   // nextIp is derived from the PE WAN address by TextUtils2.addToLastSegment with
                   // 1, while peIpWanPe below keeps the unchanged address.
                   String nextIp = TextUtils2.addToLastSegment(1, ipWanPe);
                   EvbeTorDataModel maskRouter = RouterSession.evbeTor;
                   LinkPrincipalModel maskLink;
                   String mascaraWanPe;
                   if (maskRouter != null && (maskLink = maskRouter.getLinkPrincipalForm()) != null) {
                       mascaraWanPe = maskLink.getMascaraWanPe();
                   } else {
                       mascaraWanPe = null;
                   }
                   EvbeTorDataModel peRouter = RouterSession.evbeTor;
                   LinkPrincipalModel peLink;
                   String peIpWanPe;
                   if (peRouter != null && (peLink = peRouter.getLinkPrincipalForm()) != null) {
                       peIpWanPe = peLink.getIpWanPe();
                   } else {
                       peIpWanPe = null;
                   }
                   EvbeTorDataModel ontRouter = RouterSession.evbeTor;
                   TechModel tech;
                   GPONModel gpon;
                   String idOnt;
                   if (ontRouter != null && (tech = ontRouter.getTech()) != null && (gpon = tech.getGpon()) != null) {
                       idOnt = gpon.getIdOnt();
                   } else {
                       idOnt = null;
                   }
                   TrackingType trackingType = activity.getViewModel().trackingType;
                   EvbeTorDataModel vantiveRouter = RouterSession.evbeTor;
                   String vantiveId = vantiveRouter != null ? vantiveRouter.getIdVantive() : null;
                   // A missing Vantive id becomes an empty order id rather than null.
                   String orderId = vantiveId == null ? "" : vantiveId;
                   // Stored globally so that branch 0 can tell a router address was entered in
                   // this session.
                   ServiceState2.ipConfig = new AldeNixData(ip, password, nextIp, mascaraWanPe, peIpWanPe, idOnt, orderId, false, trackingType, activity.getViewModel().routerType);
                    // loginLauncher delivers the login screen's result to the callback it was
                    // registered with. The typed address and password go as params_ip and
                    // params_psw, and isFinished goes as params_fust.
                    ActivityResultLauncher intentLauncher = activity.loginLauncher;
                       Intent loginIntent = new Intent(activity, (Class<?>) LoginHguStepsActivity.class);
                   loginIntent.putExtra("params_ip", String.valueOf(activity.getBinding().formFields.ipField.getText()));
                    loginIntent.putExtra("params_psw", String.valueOf(activity.getBinding().formFields.pwdField.getText()));
                   loginIntent.putExtra("params_fust", activity.getViewModel().isFinished);
                    intentLauncher.launch(loginIntent);
                   // When the order is not finished, the form is swapped for the main content
                   // right after the launch. When it is finished, the form stays visible.
                   if (!activity.getViewModel().isFinished) {
                       ConstraintLayout mainContent = activity.getBinding().mainContent;
                       Intrinsics.checkNotNullExpressionValue(mainContent, "mainContent");
                        ViewUtils.show(mainContent);
                        ConstraintLayout root = activity.getBinding().formFields.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        ViewUtils.hide(root);
                    }
                    return;
            case 20:
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ((BottomSheetDialog) activity.optionsDialogLazy.getValue()).dismiss();
                    return;
            default:
                // Reached by listener 21 from the options sheet and by any other unmatched id.
                launcher = EvbeTorMainActivity.launcher;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    TrackingViewModel viewModel6 = activity.getViewModel();
                    EvbeTorDataModel routerData5 = activity.getRouterData();
                    // A missing router yields a null id, which is passed to StatusTrackingAction
                    // along with CANCELLED.
                    String idVantive = routerData5 != null ? routerData5.getIdVantive() : null;
                    viewModel6.getClass();
                    Status status = Status.CANCELLED;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StatusTrackingAction(idVantive, viewModel6, status).execute(continuation));
                    activity.setHeaderStatus("Cancelando configuração...", Status.IN_PROGRESS.getValue(), null);
                    ((BottomSheetDialog) activity.optionsDialogLazy.getValue()).dismiss();
                    return;
            }
    }
}
