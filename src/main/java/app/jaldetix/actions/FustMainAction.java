/*
 * Runs one of several no-argument UI actions for the FUST order screen, with the action chosen by
 * the integer id given at construction. The actions submit GPON, SLID or fallback tasks on the
 * view model's coroutine scope, start settings, ONT config or scanner screens, and open
 * confirmation or progress dialogs. Several actions build dialogs whose buttons carry new
 * instances of this class with other ids, so one tap can lead to the next step. Shared state lives
 * on the activity (isFirstRun, isConnected, the progress dialog) and in the static
 * RouterSession.evbeTor, which supplies the order id.
 */
package app.jaldetix.actions;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import app.auth.AppConfig;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.journeyapps.barcodescanner.ScanOptions;
import app.heartbeat.NavigationHelper;
import app.loading.AlertDialogHelper;
import app.loading.AnimatedAlertDialog;
import app.lp.RouterSession;
import app.evbetor.SubmitFustGponFallbackTaskKt;
import app.evbetor.SubmitFustGponTaskKt;
import app.evbetor.SubmitFustSlidTaskKt;
import app.evbetor.TrackingViewModel;
import app.vivo2.state.ScreenConfig;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FustMainAction extends Lambda implements Function0 {
    /**
     * Branch selector for invoke; any value outside 0–25 falls to the default branch, which shows
     * the success dialog.
     */
    public final int id;
    public final FustMainActivity activity;

    public FustMainAction(FustMainActivity fustMainActivity, int i) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.id = i;
        this.activity = fustMainActivity;
    }

    /**
     * Returns Unit for most ids; id 23 and the default return the dialog they show, and id 25
     * returns the parsed AppConfig or null.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                FustMainActivity fustMainActivity = this.activity;
                TrackingViewModel viewModel = fustMainActivity.getViewModel();
                // The task runs in viewModelScope, so it is cancelled when the view model is
                // cleared rather than when this action returns; the empty context keeps the
                // scope's own dispatcher.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitFustGponTaskKt.submitFustGponTask(viewModel, continuation));
                break;
            case 1:
                FustMainActivity fustMainActivity2 = this.activity;
                TrackingViewModel viewModel2 = fustMainActivity2.getViewModel();
                EvbeTorDataModel evbeTorDataModel = RouterSession.evbeTor;
                // When no order is loaded in RouterSession, search receives null rather than an
                // id.
                viewModel2.search(evbeTorDataModel != null ? evbeTorDataModel.getIdVantive() : null);
                // The header switches to in-progress straight after search is called, before any
                // result comes back.
                fustMainActivity2.setHeaderStatus("Finalizando ordem...", Status.IN_PROGRESS.getValue(), null);
                break;
            case 2:
                this.activity.showSlidDialog();
                break;
            case 3:
                FustMainActivity fustMainActivity3 = this.activity;
                // The progress dialog is shown before the coroutine starts, so it covers the whole
                // SLID submission; closing it is left to whoever handles the result.
                fustMainActivity3.getProgressDialog().setMessage("Configurando SLID");
                fustMainActivity3.getProgressDialog().showDialog();
                TrackingViewModel viewModel3 = fustMainActivity3.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitFustSlidTaskKt.submitFustSlidTask(viewModel3, continuation));
                break;
            case 4:
                FustMainActivity fustMainActivity4 = this.activity;
                // Passes null as the router type, unlike ids 14 and 15, which pass the view
                // model's routerType.
                Intent createOntConfigIntent = NavigationHelper.createOntConfigIntent(fustMainActivity4, fustMainActivity4.getViewModel().trackingType, null);
                fustMainActivity4.startActivity(createOntConfigIntent);
                break;
            case 5:
                FustMainActivity fustMainActivity5 = this.activity;
                // The IAT screen is started first and the PRE_SWT in-progress report follows on
                // the same call; startActivity does not block, so both happen in one tap.
                fustMainActivity5.startActivity(ScreenConfig.createIntent(fustMainActivity5, TrackingType.IAT, true));
                TrackingViewModel viewModel4 = fustMainActivity5.getViewModel();
                EvbeTorDataModel evbeTorDataModel2 = RouterSession.evbeTor;
                viewModel4.reportTaskResult(evbeTorDataModel2 != null ? evbeTorDataModel2.getIdVantive() : null, TaskType.PRE_SWT, Status.IN_PROGRESS, null);
                break;
            case 6:
                this.activity.showSlidDialog();
                break;
            case 7:
                this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            case 8:
                this.activity.showOntInfoDialog();
                break;
            case 9:
                FustMainActivity fustMainActivity6 = this.activity;
                // isFirstRun is cleared before the dialog is built, so the Wi-Fi reminder appears
                // only on the first call; later calls go straight to the ONT info dialog.
                if (fustMainActivity6.isFirstRun) {
                    fustMainActivity6.isFirstRun = false;
                    AlertDialogHelper alertDialogHelper4 = new AlertDialogHelper(fustMainActivity6, " Para iniciar as configurações, favor certificar que está conectado no Wi-Fi do HGU à ser instalado!", false, null, 24);
                    // Positive opens Wi-Fi settings (id 7), and negative continues to the ONT info
                    // dialog (id 8).
                    alertDialogHelper4.setPositiveButton("Conectar no WI-FI", new FustMainAction(fustMainActivity6, 7));
                    alertDialogHelper4.setNegativeButton("Continuar", new FustMainAction(fustMainActivity6, 8));
                    alertDialogHelper4.build().show();
                    break;
                } else {
                    fustMainActivity6.showOntInfoDialog();
                    break;
                }
            case 10:
                FustMainActivity fustMainActivity7 = this.activity;
                fustMainActivity7.getProgressDialog().setMessage("Configurando BRIDGE");
                fustMainActivity7.getProgressDialog().showDialog();
                // Same steps as id 18: a BRIDGE progress message followed by load() on the view
                // model.
                fustMainActivity7.getViewModel().load();
                break;
            case 11:
                FustMainActivity fustMainActivity8 = this.activity;
                TrackingViewModel viewModel5 = fustMainActivity8.getViewModel();
                EvbeTorDataModel evbeTorDataModel3 = RouterSession.evbeTor;
                viewModel5.search(evbeTorDataModel3 != null ? evbeTorDataModel3.getIdVantive() : null);
                fustMainActivity8.setHeaderStatus("Finalizando ordem...", Status.IN_PROGRESS.getValue(), null);
                break;
            case 12:
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this.activity, "Gostaria de finalizar a ordem?", true, null, 24);
                FustMainActivity fustMainActivity9 = this.activity;
                alertDialogHelper.setNegativeButtonRes(R.string.no, null);
                // Only the yes button acts, by running id 11 (search and set the header to
                // finishing); no just closes the dialog.
                alertDialogHelper.setPositiveButtonRes(R.string.yes, new FustMainAction(fustMainActivity9, 11));
                alertDialogHelper.build().show();
                break;
            case 13:
                this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            case 14:
                FustMainActivity fustMainActivity10 = this.activity;
                Intent createOntConfigIntent2 = NavigationHelper.createOntConfigIntent(fustMainActivity10, fustMainActivity10.getViewModel().trackingType, fustMainActivity10.getViewModel().routerType);
                fustMainActivity10.startActivity(createOntConfigIntent2);
                break;
            case 15:
                FustMainActivity fustMainActivity11 = this.activity;
                if (fustMainActivity11.isFirstRun) {
                    fustMainActivity11.isFirstRun = false;
                    AlertDialogHelper alertDialogHelper5 = new AlertDialogHelper(fustMainActivity11, " Para iniciar as configurações, favor certificar que está conectado no Wi-Fi do HGU à ser instalado!", false, null, 24);
                    // Same first-run pattern as id 9, but continuing goes to the ONT config screen
                    // (id 14) instead of the info dialog.
                    alertDialogHelper5.setPositiveButton("Conectar no WI-FI", new FustMainAction(fustMainActivity11, 13));
                    alertDialogHelper5.setNegativeButton("Continuar", new FustMainAction(fustMainActivity11, 14));
                    alertDialogHelper5.build().show();
                    break;
                } else {
                    Intent createOntConfigIntent3 = NavigationHelper.createOntConfigIntent(fustMainActivity11, fustMainActivity11.getViewModel().trackingType, fustMainActivity11.getViewModel().routerType);
                    fustMainActivity11.startActivity(createOntConfigIntent3);
                    break;
                }
            case 16:
                FustMainActivity fustMainActivity12 = this.activity;
                TrackingViewModel viewModel6 = fustMainActivity12.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitFustGponFallbackTaskKt.submitFustGponFallbackTask(viewModel6, continuation));
                break;
            case 17:
                FustMainActivity fustMainActivity13 = this.activity;
                FustMainAction fustMainAction = new FustMainAction(fustMainActivity13, 16);
                // The GPON fallback task (id 16) runs only if the activity's
                // confirmFiberConnection invokes the action it is handed.
                fustMainActivity13.confirmFiberConnection(fustMainAction);
                break;
            case 18:
                FustMainActivity fustMainActivity14 = this.activity;
                fustMainActivity14.getProgressDialog().setMessage("Configurando BRIDGE");
                fustMainActivity14.getProgressDialog().showDialog();
                fustMainActivity14.getViewModel().load();
                break;
            case 19:
                FustMainActivity fustMainActivity15 = this.activity;
                TrackingViewModel viewModel7 = fustMainActivity15.getViewModel();
                EvbeTorDataModel evbeTorDataModel4 = RouterSession.evbeTor;
                viewModel7.search(evbeTorDataModel4 != null ? evbeTorDataModel4.getIdVantive() : null);
                fustMainActivity15.setHeaderStatus("Finalizando ordem...", Status.IN_PROGRESS.getValue(), null);
                break;
            case 20:
                FustMainActivity fustMainActivity16 = this.activity;
                // isConnected is set by the GPON result handling; until a certification succeeds,
                // only the blocking message is shown and the order cannot be finished from here.
                if (fustMainActivity16.isConnected) {
                    AlertDialogHelper alertDialogHelper2 = new AlertDialogHelper(fustMainActivity16, "Gostaria de finalizar a ordem?", true, null, 24);
                    FustMainActivity fustMainActivity17 = this.activity;
                    alertDialogHelper2.setNegativeButtonRes(R.string.no, null);
                    // A yes answer runs id 19, which repeats the search and header steps of ids 1
                    // and 11.
                    alertDialogHelper2.setPositiveButtonRes(R.string.yes, new FustMainAction(fustMainActivity17, 19));
                    alertDialogHelper2.build().show();
                    break;
                } else {
                    AlertDialogHelper alertDialogHelper3 = new AlertDialogHelper(fustMainActivity16, "É necessáro certificar o acesso GPON para finalizar a ordem!", true, null, 24);
                    alertDialogHelper3.setPositiveButtonRes(R.string.close, null);
                    alertDialogHelper3.build().show();
                    break;
                }
            case 21:
                this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                break;
            case 22:
                // Hands the flow back to the activity's own continueSetup.
                this.activity.continueSetup();
                break;
            case 23:
                FustMainActivity fustMainActivity18 = this.activity;
                // Created with false and with both buttons hidden, this loading dialog offers no
                // button to close it; the caller gets it as the return value so it can be
                // dismissed later.
                AnimatedAlertDialog animatedAlertDialog = new AnimatedAlertDialog(fustMainActivity18, "Carregando...", false);
                animatedAlertDialog.hideNegativeButton();
                animatedAlertDialog.hidePositiveButton();
                animatedAlertDialog.setAnimation2(R.raw.loading);
                animatedAlertDialog.show();
                return animatedAlertDialog;
            case 24:
                FustMainActivity fustMainActivity19 = this.activity;
                ScanOptions gponRequest = new ScanOptions();
                // Any barcode format is read.
                gponRequest.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                // The scan result is delivered to the activity's gponLauncher callback, not to
                // this action.
                fustMainActivity19.gponLauncher.launch(gponRequest);
                break;
            case 25:
                BaseBundle extras = this.activity.getIntent().getExtras();
                // Without extras or a "type_args" string nothing is changed and null is returned,
                // so the view model keeps its current router type.
                if (extras == null) {
                    return null;
                }
                String string = extras.getString("type_args");
                if (string == null) {
                    return null;
                }
                TrackingViewModel viewModel8 = this.activity.getViewModel();
                AppConfig find = AppConfig.fromString(string);
                // An unrecognised string falls back to the activity's technology, so setRouterType
                // always gets a value on this path.
                if (find == null) {
                    find = this.activity.getTechnology();
                }
                viewModel8.setRouterType(find);
                // The return value is parsed a second time and is not the fallback; for an
                // unrecognised string the router type is set from getTechnology() but null is
                // returned.
                return AppConfig.fromString(string);
            default:
                // Every id not listed above lands here, including negative ones.
                FustMainActivity fustMainActivity21 = this.activity;
                AnimatedAlertDialog animatedAlertDialog2 = new AnimatedAlertDialog(fustMainActivity21, "Sucesso...", true);
                // Adds a "Fechar" positive button through the Kotlin default-argument helper; the
                // mask 6 leaves the last two parameters at their defaults.
                AnimatedAlertDialog.setPositiveButtonOptional$default(animatedAlertDialog2, "Fechar", null, 6);
                animatedAlertDialog2.hideNegativeButton();
                animatedAlertDialog2.setAnimation2(R.raw.check);
                animatedAlertDialog2.show();
                return animatedAlertDialog2;
        }
        return Unit.INSTANCE;
    }
}
