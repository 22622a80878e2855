/*
 * Dispatches clicks on a SoldeDexActivity screen by an integer action id fixed at construction.
 * Many ids start another activity. Others open or dismiss bottom sheets, launch the barcode
 * scanner, validate the IP and password form before starting the HGU login steps, or start
 * tracking coroutines on the activity's view model. State is shared through static fields of
 * RouterSession and ServiceState2 and through the activity's binding, sheets and view model. Case
 * 2 creates two more instances of this class, with ids 20 and 21, for the cancel-confirmation
 * sheet. Id 21 falls through to the default branch.
 */
package app.soldedex.listeners;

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

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseModel;
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexAccessActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexClientEquipActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexClientVivoEquipActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexDataActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexErbAccessActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexErbAccessUpgradeActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexGeneralActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexPlantaExternaActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip.IpLanCpeActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip.IpWanCpeActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip.LoopbackActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity;
import br.com.fenvedor.magictool.features.orders.fenix.OrderDetailFenixActivity;

import com.google.android.material.textfield.TextInputLayout;

import com.journeyapps.barcodescanner.ScanOptions;

import app.order.AldeNixData;
import app.order.ServiceState2;
import app.order.flow.ActivityFetcher;
import app.order.flow.CertifyCpeCoroutine;
import app.order.flow.LaunchAction;
import app.order.flow.PendingTrackingCoroutine;
import app.order.flow.StatusTrackingCoroutine;
import app.order.flow.TrackingViewModel;

import app.heartbeat.NavigationHelper;

import app.lp.RouterSession;

import app.ui.binding.BottomSheetBinding;
import app.ui.binding.ActivityIpInternetBinding;

import app.view.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;


// Handles the clicks of SoldeDexActivity; actionId selects the action.
public final class SoldeDexClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 20 each have their own branch; every other value, including 21, runs the default
     * branch.
     */
    public final int actionId;
    /**
     * Must be non-null by the time a click arrives: each branch checks it and throws
     * NullPointerException otherwise.
     */
    public final SoldeDexActivity activity;

    public SoldeDexClickListener(SoldeDexActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Each branch reads activity and session state at click time, so a click reflects the current
     * binding and session values, not those present at construction.
     */
    @Override
    public final void onClick(View view) {
        int id = actionId;
        SoldeDexActivity activity = this.activity;

        switch (id) {
            // Closes the bottom sheet held by the activity's ontButtonLauncher and does nothing
            // else.
            case 0: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((BottomSheetDialog) activity.ontButtonLauncher.getValue()).dismiss();
                break;
            }
            case 1: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The order id comes from the session's current order detail. Each extra is added
                // only when its value is non-null, so order_id_args is absent when no order detail
                // is loaded.
                OrderDetailData orderDetail = RouterSession.orderDetail;
                String oId = orderDetail != null ? orderDetail.get_id() : null;
                String title = activity.getString(R.string.ip_internet_fenix);
                TrackingType tracking = TrackingType.HPSD;

                Intent intent = new Intent(activity, OrderDetailFenixActivity.class);
                String redirectArgs;
                // The value of TrackingType.HPSD becomes type_args, and the activity's
                // ip_internet_fenix string becomes title_args.
                if (tracking != null && (redirectArgs = tracking.getValue()) != null) {
                    intent.putExtra("type_args", redirectArgs);
                }
                if (oId != null) {
                    intent.putExtra("order_id_args", oId);
                }
                if (title != null) {
                    intent.putExtra("title_args", title);
                }
                activity.startActivity(intent);
                break;
            }
            case 2: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A fresh sheet layout is inflated on every click and set as the dialog's content,
                // replacing what an earlier click set. Its continue button dismisses the sheet (id
                // 20). Its go-config button reports cancellation and dismisses the sheet (id 21,
                // default branch).
                BottomSheetBinding sheetBinding = BottomSheetBinding.inflateCancelConfirmation(LayoutInflater.from(activity));
                SoldeDexClickListener continueListener = new SoldeDexClickListener(activity, 20);
                sheetBinding.continueButton.setOnClickListener(continueListener);
                SoldeDexClickListener goConfigListener = new SoldeDexClickListener(activity, 21);
                sheetBinding.goConfigButton.setOnClickListener(goConfigListener);
                ((BottomSheetDialog) activity.facilitiesButtonLauncher.getValue()).setContentView(sheetBinding.rootView);
                ((BottomSheetDialog) activity.facilitiesButtonLauncher.getValue()).show();
                break;
            }
            case 3: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Requests a scan of any barcode format through the activity's activityLauncher.
                ScanOptions request = new ScanOptions();
                request.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                activity.activityLauncher.launch(request);
                break;
            }
            case 4: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityIpInternetBinding binding = activity.binding;
                // activity.binding is a late-initialised property.
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so each such
                // check ends the click with an exception when the binding is not set yet, and the
                // throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextInputLayout) binding.infoPanel.passwordInput).setError(null);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextInputLayout) binding.infoPanel.scannerButton).setError(null);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The text of vendorDropdown is the value later sent as params_ip. When it is
                // empty, the error goes on passwordInput and the click stops. A null Editable is
                // not treated as empty and passes.
                Editable ipText = ((AppCompatEditText) binding.infoPanel.vendorDropdown).getText();
                if (ipText != null) {
                    String ipValue = ipText.toString();
                    if (ipValue != null && ipValue.length() == 0) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((TextInputLayout) binding.infoPanel.passwordInput).setError(activity.getString(R.string.invalid_field));
                        return;
                    }
                }

                // Reached when the IP text is non-empty or its Editable is null.
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The same rule applies to the text of configButton, which is sent as params_psw;
                // its error goes on scannerButton.
                Editable passwordText = ((AppCompatEditText) binding.infoPanel.configButton).getText();
                if (passwordText != null) {
                    String passwordValue = passwordText.toString();
                    if (passwordValue != null && passwordValue.length() == 0) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((TextInputLayout) binding.infoPanel.scannerButton).setError(activity.getString(R.string.invalid_field));
                        return;
                    }
                }

                FacilitiesResponseModel facilities = ServiceState2.facilities;
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // String.valueOf turns each Editable into its text. These reads happen only after
                // both emptiness checks have passed.
                String ipAddress = String.valueOf(((AppCompatEditText) binding.infoPanel.vendorDropdown).getText());
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String password = String.valueOf(((AppCompatEditText) binding.infoPanel.configButton).getText());
                // Each specification field defaults to an empty string when the specification or
                // the field is missing. Three fields come from the IPS specification, and the
                // product designator comes from GERAL.
                JSONSpecification server = ServiceState2.findSpecification("IPS");
                String value;
                String gateway = "";
                if (server != null) {
                    value = server.getB2bWanIPV4CPENetworkAddress();
                    if (value != null) {
                        gateway = value;
                    }
                }

                String serverAddress = gateway;
                // Each field does its own lookup, so a missing field empties only that value. For
                // example, an IPS specification without a CIDR still yields both network
                // addresses.
                server = ServiceState2.findSpecification("IPS");
                gateway = "";
                if (server != null) {
                    value = server.getCidrIpWanCpe();
                    if (value != null) {
                        gateway = value;
                    }
                }

                String dns = gateway;
                server = ServiceState2.findSpecification("IPS");
                gateway = "";
                if (server != null) {
                    value = server.getB2bWanIPV4PENetworkAddress();
                    if (value != null) {
                        gateway = value;
                    }
                }

                String gatewayAddress = gateway;
                // isVivo2Network is read from the view model at click time and stored in ipConfig
                // as the network flag.
                boolean networkType = activity.getViewModel().isVivo2Network();
                TrackingType type = TrackingType.HPSD;
                server = ServiceState2.findSpecification("GERAL");
                gateway = "";
                if (server != null) {
                    value = server.getDESIGNADOR_PRODUTO();
                    if (value != null) {
                        gateway = value;
                    }
                }

                String designation = gateway;
                // Stores the form values and specification fields in the shared
                // ServiceState2.ipConfig with tracking type HPSD, replacing any earlier value.
                ServiceState2.ipConfig = new AldeNixData(ipAddress, password, serverAddress, dns, gatewayAddress, null, designation, networkType, type, null);
                Intent intent = new Intent(activity, LoginHguStepsActivity.class);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The extras carry the same field texts that were just stored in ipConfig.
                intent.putExtra("params_ip", String.valueOf(((AppCompatEditText) binding.infoPanel.vendorDropdown).getText()));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                intent.putExtra("params_psw", String.valueOf(((AppCompatEditText) binding.infoPanel.configButton).getText()));
                activity.startActivity(intent);
                // Every remaining binding read repeats the late-initialised check, so an unset
                // binding here would throw after the login activity has already been started.
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Right after the login activity is started, this screen swaps the form panel for
                // the main content, so returning to it shows the main content.
                ConstraintLayout contentLayout = binding.contentLayout;
                Intrinsics.checkNotNullExpressionValue(contentLayout, "mainContent");
                ViewUtils.show(contentLayout);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ConstraintLayout root = (ConstraintLayout) binding.infoPanel.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewUtils.hide(root);
                break;
            }
            case 5: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The progress dialog is shown before the work starts, and nothing in this
                // listener hides it.
                String message = "Executando certificação do serviço";
                activity.getDialogHelper().setMessage(message);
                activity.getDialogHelper().show();
                // getClass() is called only for its null check. It throws NullPointerException
                // when getViewModel returns null, and its result is discarded; the same holds in
                // later branches.
                activity.getViewModel().getClass();
                // A light facility outside the Vivo2 network starts tracking with a LaunchAction
                // argument. Every other case runs the CPE certification coroutine in the view
                // model's scope.
                if (TrackingViewModel.isLightFacility() && !activity.getViewModel().isVivo2Network()) {
                    TrackingViewModel viewModel = activity.getViewModel();
                    viewModel.getClass();
                    TrackingViewModel.startTracking(viewModel, null, new LaunchAction(viewModel, 0), 1);
                } else {
                    TrackingViewModel viewModel = activity.getViewModel();
                    viewModel.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CertifyCpeCoroutine(viewModel).invoke(continuation));
                }
                break;
            }
            case 6: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String message = "Finalizando ordem";
                // Uses the same progress-dialog pattern as case 5, with an order-finishing
                // message.
                activity.getDialogHelper().setMessage(message);
                activity.getDialogHelper().show();
                TrackingViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                // Three coroutines are launched one after another in the view model's scope
                // without waiting for each other: sending pending data, running ActivityFetcher,
                // and reporting status COMPLETED. All of them are cancelled if the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PendingTrackingCoroutine(viewModel).sendPending(continuation));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ActivityFetcher(viewModel).invoke(continuation));
                Status status = Status.COMPLETED;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StatusTrackingCoroutine(viewModel, status).track(continuation));
                break;
            }
            case 7: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes this screen; no other state is changed here.
                activity.finish();
                break;
            }
            case 8: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ids 8 to 12 and 14 to 19 each open one parameter screen through that screen's
                // own intent factory.
                activity.startActivity(IpWanCpeActivity.Companion.newIntent(activity));
                break;
            }
            case 9: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(LoopbackActivity.Companion.newIntent(activity));
                break;
            }
            case 10: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(SoldeDexClientVivoEquipActivity.Companion.createIntent(activity));
                break;
            }
            case 11: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(SoldeDexClientEquipActivity.Companion.createIntent(activity));
                break;
            }
            case 12: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(SoldeDexDataActivity.Companion.createIntent(activity));
                break;
            }
            case 13: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityIpInternetBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Opens the side drawer after the same late-initialised binding check.
                binding.sideDrawer.open();
                break;
            }
            case 14: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(SoldeDexGeneralActivity.Companion.createIntent(activity));
                break;
            }
            case 15: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(SoldeDexPlantaExternaActivity.Companion.createIntent(activity));
                break;
            }
            case 16: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(SoldeDexAccessActivity.Companion.createIntent(activity));
                break;
            }
            case 17: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(SoldeDexErbAccessActivity.Companion.createIntent(activity));
                break;
            }
            case 18: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(SoldeDexErbAccessUpgradeActivity.Companion.createIntent(activity));
                break;
            }
            case 19: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(IpLanCpeActivity.Companion.newIntent(activity));
                break;
            }
            case 20: {
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((BottomSheetDialog) activity.facilitiesButtonLauncher.getValue()).dismiss();
                break;
            }
            default: {
                // Runs for id 21 from the sheet built in case 2 and for any unknown id. It
                // launches a coroutine reporting status CANCELLED, then dismisses the facilities
                // sheet at once without waiting for that report.
                NavigationHelper companion = SoldeDexActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TrackingViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                Status status = Status.CANCELLED;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StatusTrackingCoroutine(viewModel, status).track(continuation));
                ((BottomSheetDialog) activity.facilitiesButtonLauncher.getValue()).dismiss();
            }
        }

    }

}
