/*
 * Packs many zero-argument callbacks into one class, choosing the behaviour by an integer kind
 * fixed at construction. first and second carry the captured values, and their expected types
 * differ per kind; a mismatched pair throws ClassCastException only when the callback runs. invoke
 * returns a File for kind 0 (the data store location), forwards kinds 1 to 11 to runAction and
 * returns Unit, and returns null for anything else. Kinds cover progress dialogs, coroutines
 * launched in a view model scope, clipboard copy, splash-screen navigation and terminal output.
 */
package app.datastore;

import android.content.Context;
import android.widget.Toast;


import app.detail.ConfigViewModel;
import app.evbetor.StatusTrackingAction;
import app.lp.RouterSession;
import app.order.flow.TrackingViewModel;
import app.ui.binding.ActionPanel;
import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.data.entity.response.B2BVendor;
import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity;
import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity;




import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment;
import br.com.fenvedor.magictool.features.main.MainActivity;
import br.com.fenvedor.magictool.features.splashscreen.SplashScreenActivity;







import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.resource.Resource;

import kotlin.jvm.internal.Intrinsics;


import java.io.File;

import kotlin.jvm.functions.Function0;













/**
 * Shared function object whose behaviour is selected by {@code kind}; {@code first} and
 * {@code second} hold the values captured for that kind.
 */
public final class SwitchFunction extends Lambda implements Function0 {
    /**
     * Read by both invoke and runAction to choose the branch; never changes after construction.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Argument order is (first, kind, second), e.g. DataStoreDelegate passes (applicationContext,
     * 0, this).
     */
    public SwitchFunction(Object first, int kind, Object second) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    /**
     * Runs the side effect for the kind; kind 11, and any value without its own case, lands in the
     * default branch.
     */
    public final void runAction() {
        switch (kind) {
            case 1:
            case 2:
                // Kinds 1 and 2: see SwitchFunctionLibraryKinds.
                return;
            // first is the activity and second a Function0; the progress dialog is shown before
            // the callback runs so it is visible during that work.
            case 3: {
                FustMainActivity activity = (FustMainActivity) first;
                int defaultStep = FustMainActivity.DEFAULT_STEP;
                activity.getProgressDialog().setMessage("Configurando Acesso GPON");
                activity.getProgressDialog().showDialog();
                ((Function0) second).invoke();
                return;
            }
            // second is the VLAN string; the task is launched in the view model's scope, so it is
            // cancelled if that view model is cleared.
            case 4: {
                br.com.fenvedor.magictool.features.fust.FustMainActivity activity = (br.com.fenvedor.magictool.features.fust.FustMainActivity) first;
                app.evbetor.TrackingViewModel viewModel = activity.getViewModel();
                String vlan = (String) second;
                Intrinsics.checkNotNullParameter(vlan, "vlan");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> app.evbetor.SubmitFustGponTaskWithTypeKt.submitFustGponTaskWithType(viewModel, vlan, continuation));
                return;
            }
            // Copies the chosen model and vendor names into the shared RouterSession config,
            // writing null when nothing is selected, then shows the dialog and starts tracking.
            case 5: {
                RouterConfig routerConfig = RouterSession.routerConfig;
                Object activityRef = first;
                if (routerConfig != null) {
                    B2BModel selectedModel = ((SoldeDexActivity) activityRef).selectedModel;
                    routerConfig.setModel(selectedModel != null ? selectedModel.getName() : null);
                }
                // The config is read again for the vendor step, and each write is skipped on its
                // own if no config exists.
                RouterConfig routerConfig2 = RouterSession.routerConfig;
                if (routerConfig2 != null) {
                    B2BVendor selectedVendor = ((SoldeDexActivity) activityRef).selectedVendor;
                    routerConfig2.setVendor(selectedVendor != null ? selectedVendor.getName() : null);
                }
                SoldeDexActivity activity = (SoldeDexActivity) activityRef;
                // The dialog text is built from the label currently shown on the service card.
                activity.getDialogHelper().setMessage("Executando " + ((ActionPanel) second).title.getText());
                activity.getDialogHelper().show();
                TrackingViewModel.startTracking(activity.getViewModel(), null, null, 3);
                return;
            }
            // Hands the captured resource to the fragment's result handler.
            case 6: {
                LoginHguFragment fragment = (LoginHguFragment) first;
                Resource resource = (Resource) second;
                Intrinsics.checkNotNullExpressionValue(resource, "$resource");
                fragment.onHguResult(resource);
                return;
            }
            // second is the text to copy; the toast confirms the copy after it is made.
            case 7: {
                EvbeTorMainActivity activity = (EvbeTorMainActivity) first;
                app.time2.AttributeReader.copyToClipboard(activity, (String) second);
                Toast.makeText(activity, "Texto copiado!", Toast.LENGTH_SHORT).show();
                return;
            }
            // first is the view model and second the order id; the status update to COMPLETED runs
            // as a coroutine in the view model's scope.
            case 8: {
                app.evbetor.TrackingViewModel viewModel = (app.evbetor.TrackingViewModel) first;
                String orderId = (String) second;
                Status status = Status.COMPLETED;
                viewModel.getClass();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new StatusTrackingAction(orderId, viewModel, status).execute(continuation));
                return;
            }
            case 9: {
                ConfigViewModel viewModel = (ConfigViewModel) first;
                TaskResultModel taskResult = viewModel.taskResult;
                String messageResult;
                // The task result's own message wins; only when there is no result or its message
                // is null does second choose the text, e.g. null result and CANCELLED gives
                // "Cancelado com sucesso!", any other status gives "Finalizado com sucesso!".
                if (taskResult == null || (messageResult = taskResult.getMessageResult()) == null) {
                    if ((Status) second == Status.CANCELLED) {
                        messageResult = "Cancelado com sucesso!";
                    } else {
                        messageResult = "Finalizado com sucesso!";
                    }
                }
                viewModel.resultLive.setValue(messageResult);
                // Clears the status flag after the result text is posted.
                viewModel.statusLive.setValue(Boolean.FALSE);
                return;
            }
            case 10: {
                // first must be a non-null Boolean, since it is unboxed below; second is the
                // splash activity.
                Boolean isActivated = (Boolean) first;
                Intrinsics.checkNotNullExpressionValue(isActivated, "$isActivated");
                boolean booleanValue = isActivated;
                Object activityRef = second;
                // An activated flag starts the intent built by AppConfig; otherwise
                // AppConfig.launch decides where to go.
                if (booleanValue) {
                    Context context = (SplashScreenActivity) activityRef;
                    int defaultConfig = MainActivity.defaultConfig;
                    context.startActivity(app.vivo2.state.AppConfig.createIntent(context));
                } else {
                    SplashScreenActivity activity = (SplashScreenActivity) activityRef;
                    int INITIAL_STATE = SplashScreenActivity.INITIAL_STATE;
                    activity.getClass();
                    app.vivo2.state.AppConfig.launch(activity);
                }
                return;
            }
            // first is the terminal activity and second the line to append, always in the colour
            // "#5065DA".
            default: {
                TerminalActivity activity = (TerminalActivity) first;
                String text = (String) second;
                TerminalActivity.Companion companion = TerminalActivity.Companion;
                activity.appendLine(text, "#5065DA");
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Builds <filesDir>/datastore/<name>.preferences_pb from the delegate's name, e.g.
            // name "prefs" gives datastore/prefs.preferences_pb under the application files
            // directory.
            case 0: {
                Context context = (Context) first;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((DataStoreDelegate) second).name;
                Intrinsics.checkNotNullParameter(name, "name");
                String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // Uses the application context's files directory even if first is another Context.
                File filesDir = context.getApplicationContext().getFilesDir();
                String path = Intrinsics.stringPlus("datastore/", fileName);
                return new File(filesDir, path);
            }
            // Kinds 1 to 11 all run runAction and return Unit, so callers see a completed
            // Function0 with no value.
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            case 10:
                runAction();
                return unit;
            case 11:
                runAction();
                return unit;
            default:
                // Kinds 12 to 28: see SwitchFunctionLibraryKinds.
                return null;
        }
    }
}
