/*
 * Click handler for Vivo2MainActivity whose behavior is chosen by the actionId given at
 * construction. One class serves the main buttons, the drawer entries and the cancel-confirmation
 * sheet. Most actions start another screen or close the drawer or the activity. Others check
 * router readiness, send a COMPLETED or CANCELLED status through RouterSetupViewModel, or show
 * dialogs whose buttons are Vivo2ActionLambda instances. Case 9 builds a bottom sheet and puts new
 * instances with ids 19 and 20 on its buttons, so those two ids act on the dialog that case 9
 * shows.
 */
package app.designator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.features.cert.CertSetupActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2MainActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2RouterSetupActivity;
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2GeneralActivity;
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2IpLanActivity;
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2IpWanActivity;
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2LoopbackActivity;
import br.com.fenvedor.magictool.features.vivo2.drawer.Vivo2OLTActivity;

import app.ui.binding.BottomSheetBinding;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import listeners.IndexedSuccessListener;

import app.loading.AlertDialogHelper;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.journeyapps.barcodescanner.ScanOptions;

import app.vivo2.state.OrderIntentFactory;

public final class Vivo2ClickListener implements View.OnClickListener {
    public final int actionId;
    public final Vivo2MainActivity owner;

    public Vivo2ClickListener(Vivo2MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // Goes to HGU configuration only when the pre-router step is ready. Otherwise the
                // warning names the HGU or the router, depending on AppSession.isHgu.
                boolean preRouterReady = owner.getRouterSetupViewModel().isPreRouterReady();
                if (preRouterReady) {
                    owner.startActivity(HguConfigurationActivity.Companion.newIntent(owner, true));
                    return;
                }
                if (AppSession.isHgu) {
                    new AlertDialogHelper(owner, "É necessário configurar o HGU!", false, (CharSequence) null, 24).build().show();
                    return;
                } else {
                    new AlertDialogHelper(owner, "É necessário configurar o router!", false, (CharSequence) null, 24).build().show();
                    return;
                }

            case 1:
                // Wi-Fi reminder: the positive button opens the system Wi-Fi settings (action 1),
                // and the negative one continues to the light setup (action 2).
                AlertDialogHelper wifiDialog = new AlertDialogHelper(owner, " Para iniciar as configurações, favor certificar que está conectado no Wi-Fi do HGU à ser instalado!", false, (CharSequence) null, 24);
                wifiDialog.setPositiveButton("Conectar no WI-FI", new Vivo2ActionLambda(owner, 1));
                wifiDialog.setNegativeButton("Continuar", new Vivo2ActionLambda(owner, 2));
                wifiDialog.build().show();
                return;

            case 2:
                // Actions 2 and 4 both reload the activity's data.
                owner.reloadData();
                return;

            case 3: {
                RouterSetupViewModel viewModel = owner.getRouterSetupViewModel();
                // Starts the pending-tracking sync on the view model scope without waiting for it,
                // then sends COMPLETED for the current circuit right away. A missing circuit item
                // sends a null designator and id.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PendingTrackingSyncCoroutine(viewModel).invoke(continuation));
                RouterSetupViewModel statusViewModel = owner.getRouterSetupViewModel();
                CircuitResponseModel.DataItem item = owner.getCircuitItem();
                String designador = item != null ? item.getDesignador() : null;
                CircuitResponseModel.DataItem item1 = owner.getCircuitItem();
                String idVantive = item1 != null ? item1.getId_vantive() : null;
                CircuitResponseModel.DataItem item2 = owner.getCircuitItem();
                if (item2 != null) {
                    item2.getOs_tbs();
                }
                statusViewModel.sendStatus(designador, idVantive, Status.COMPLETED);
                owner.setHeaderStatus("Finalizando ordem...", Status.IN_PROGRESS.getValue(), null);
                return;
            }

            case 4:
                owner.reloadData();
                return;

            case 5:
                // Unlike case 0, a router that is not ready always gets the router warning, and
                // its OK button opens the light setup (action 3).
                boolean routerReady = owner.getRouterSetupViewModel().isPreRouterReady();
                if (routerReady) {
                    owner.startActivity(HguConfigurationActivity.Companion.newIntent(owner, true));
                    return;
                } else {
                    AlertDialogHelper routerDialog = new AlertDialogHelper(owner, "É necessário configurar o router!", false, (CharSequence) null, 24);
                    routerDialog.setPositiveButtonRes(R.string.ok, new Vivo2ActionLambda(owner, 3));
                    routerDialog.build().show();
                    return;
                }

            case 6:
                // The clear flag and the VIVO2 type value are passed to the certification setup
                // screen as extras.
                TrackingType type = TrackingType.VIVO2;
                Intent intent = new Intent(owner, CertSetupActivity.class);
                intent.putExtra("clear", true);
                if (type != null) {
                    intent.putExtra("type_args", type.getValue());
                }
                owner.startActivity(intent);
                return;

            case 7:
                // areEqual accepts null, so a circuit with no category counts as not LIGHT and
                // opens the router setup.
                Boolean isLight = Intrinsics.areEqual(AppSession.currentCircuit().getCategoria(), "LIGHT");
                if (isLight.booleanValue()) {
                    owner.openLightSetup();
                    return;
                } else {
                    owner.startActivity(Vivo2RouterSetupActivity.Companion.newIntent(owner));
                    return;
                }

            case 8:
                // Same as action 9 of Vivo2ActionLambda, but tracked as VIVO2 instead of IAT.
                OrderDetailData orderDetail = AppSession.orderDetail;
                String orderId = orderDetail != null ? orderDetail.get_id() : null;
                String stepLabel = owner.getString(owner.getRouterSetupViewModel().configStep.getLabelResId());
                owner.startActivity(OrderIntentFactory.create(owner, orderId, stepLabel, TrackingType.VIVO2));
                return;

            case 9:
                LayoutInflater layoutInflater = LayoutInflater.from(owner);
                // The continue button only dismisses the sheet (19), while the other button
                // cancels the configuration (20). The sheet is shown in the dialog read from
                // owner.lazyOrderSource, the same field that cases 19 and 20 dismiss.
                BottomSheetBinding bottomSheetBinding = BottomSheetBinding.inflateCancelConfirmation(layoutInflater);
                Vivo2ClickListener dismissListener = new Vivo2ClickListener(owner, 19);
                bottomSheetBinding.continueButton.setOnClickListener(dismissListener);

                Vivo2ClickListener cancelListener = new Vivo2ClickListener(owner, 20);
                bottomSheetBinding.goConfigButton.setOnClickListener(cancelListener);

                ((BottomSheetDialog) owner.lazyOrderSource.getValue()).setContentView(bottomSheetBinding.root);
                ((BottomSheetDialog) owner.lazyOrderSource.getValue()).show();
                return;

            // Actions 10 and 13 both finish the activity, and 12 and 14 both close the drawer, so
            // each button has its own id.
            case 10:
                owner.finish();
                return;

            // Cases 11 and 15 to 18 each open one drawer screen through its companion newIntent.
            case 11:
                owner.startActivity(Vivo2LoopbackActivity.Companion.newIntent(owner));
                return;

            case 12:
                owner.getBinding().drawer.close();
                return;

            case 13:
                owner.finish();
                return;

            case 14:
                owner.getBinding().drawer.close();
                return;

            case 15:
                owner.startActivity(Vivo2GeneralActivity.Companion.newIntent(owner));
                return;

            case 16:
                owner.startActivity(Vivo2OLTActivity.Companion.newIntent(owner));
                return;

            case 17:
                owner.startActivity(Vivo2IpLanActivity.Companion.newIntent(owner));
                return;

            case 18:
                owner.startActivity(Vivo2IpWanActivity.Companion.newIntent(owner));
                return;

            // Dismisses the cancel-confirmation sheet shown by case 9 without sending any status.
            case 19:
                ((BottomSheetDialog) owner.lazyOrderSource.getValue()).dismiss();
                return;

            // Sends CANCELLED for the current circuit, shows the cancelling header, then closes
            // the sheet. Missing circuit fields are sent as null.
            case 20: {
                RouterSetupViewModel viewModel = owner.getRouterSetupViewModel();
                CircuitResponseModel.DataItem item = owner.getCircuitItem();
                String idVantive = item != null ? item.getId_vantive() : null;
                CircuitResponseModel.DataItem item1 = owner.getCircuitItem();
                String designador = item1 != null ? item1.getDesignador() : null;
                CircuitResponseModel.DataItem item2 = owner.getCircuitItem();
                if (item2 != null) {
                    item2.getOs_tbs();
                }
                viewModel.sendStatus(designador, idVantive, Status.CANCELLED);
                owner.setHeaderStatus("Cancelando configuração...", Status.IN_PROGRESS.getValue(), null);
                ((BottomSheetDialog) owner.lazyOrderSource.getValue()).dismiss();
                return;
            }

            case 21:
                // Same scan request as action 7 of Vivo2ActionLambda: all barcode formats, through
                // the owner's launcher.
                ScanOptions gponRequest = new ScanOptions();
                gponRequest.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                owner.launcher.launch(gponRequest);
                return;

            default:
                // Reached by actionId 22 and above or by any negative id. When both coarse and
                // fine location are granted, the last known location is requested and a success is
                // handled by IndexedSuccessListener with index 9. If either permission is missing,
                // the IP form is submitted right away without a location.
                if (ContextCompat.checkSelfPermission(owner, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(owner, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    FusedLocationProviderClient locationClient = owner.getLocationClient();
                    locationClient.getLastLocation().addOnSuccessListener(owner, new IndexedSuccessListener(9, owner));
                    return;
                }
                owner.submitIpForm();
                return;
        }
    }
}
