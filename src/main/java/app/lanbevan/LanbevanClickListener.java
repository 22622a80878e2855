/*
 * Routes clicks on LanbevanMainActivity by the kind number fixed at construction. One kind toggles
 * the see-all panel, one submits the lookup, one finishes the activity, one does nothing, and the
 * rest start other activities. Submitting takes one of two paths. While the port selection list is
 * shown, a port must have been picked and the view model's loadItems is called. Otherwise the
 * manual form fields are gathered and a QualifyNetworkAction is launched in the view model's
 * coroutine scope. Shared activity state, such as the chosen fenixValue, is read at click time,
 * not when the listener is built.
 */
package app.lanbevan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;

import app.loading.AlertDialogHelper;
import kotlinx.coroutines.BuildersKt;
import app.order.ServiceState2;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.data.entity.response.FacilitiesResponseModelKtKt;
import br.com.fenvedor.magictool.data.entity.response.FenixValue;
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexAccessActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexClientEquipActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexClientVivoEquipActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexDataActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexGeneralActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.SoldeDexPlantaExternaActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip.IpLanCpeActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip.IpWanCpeActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.parameters.ip.LoopbackActivity;
import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

/**
 * Click handler for LanbevanMainActivity buttons, chosen by kind. Kinds 0 to 11 each have a case;
 * any other value falls out of the switch and opens LoopbackActivity.
 */
public final class LanbevanClickListener
implements View.OnClickListener {
    /**
     * Set once in the constructor, so a given instance always takes the same branch of onClick.
     */
    public final int kind;
    /**
     * The activity whose binding, view model and fields the branches read and act on.
     */
    public final LanbevanMainActivity activity;

    public LanbevanClickListener(LanbevanMainActivity lanbevanMainActivity, int n) {
        this.kind = n;
        this.activity = lanbevanMainActivity;
    }

    /**
     * Reads the activity's state on every click rather than caching it, so the outcome follows
     * whatever the form holds at that moment.
     */
    public final void onClick(View view) {
        int n = this.kind;
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        switch (n) {
            case 0: {
                // Visibility decides the direction. A VISIBLE panel is hidden and the label is set
                // to the show text. Any other state (INVISIBLE or GONE) shows the panel and sets
                // the hide text.
                if (lanbevanMainActivity.getBinding().seeAllContent.getVisibility() == View.VISIBLE) {
                    lanbevanMainActivity.getBinding().seeAllToggle.setText((CharSequence) "Ver posi\u00e7\u00e3o atual");
                    LinearLayout linearLayout = lanbevanMainActivity.getBinding().seeAllContent;
                    ViewUtils.hide(linearLayout);
                    return;
                }
                lanbevanMainActivity.getBinding().seeAllToggle.setText((CharSequence) "Esconder posi\u00e7\u00e3o atual");
                LinearLayout linearLayout = lanbevanMainActivity.getBinding().seeAllContent;
                ViewUtils.show(linearLayout);
                return;
            }
            case 1: {
                // Only a VISIBLE port list sends the lookup by chosen port. When the list is
                // INVISIBLE or GONE, control drops to the manual-field path below.
                if (lanbevanMainActivity.getBinding().portSelection.root.getVisibility() == View.VISIBLE) {
                    // fenixValue is set by LanbevanRadioCheckListener when a port radio is
                    // checked. With none picked, an alert is shown and nothing is sent.
                    if (lanbevanMainActivity.fenixValue == null) {
                        new AlertDialogHelper(lanbevanMainActivity, "\u00c9 obrigat\u00f3rio selecionar um op\u00e7\u00e3o de porta.", true, null, 24).build().show();
                        return;
                    }
                    LanbevanViewModel lanbevanViewModel = lanbevanMainActivity.getViewModel();
                    FenixValue fenixValue = lanbevanMainActivity.fenixValue;
                    // Sends the typed identifier text together with the selected port's
                    // characteristic, converted by toFenixService.
                    lanbevanViewModel.loadItems(lanbevanMainActivity.getBinding().identifierInput.getText().toString(), FacilitiesResponseModelKtKt.toFenixService(fenixValue != null ? fenixValue.getCharacteristic() : null));
                    return;
                }
                // Otherwise collect the manual fields. They are passed positionally as strings, so
                // keep this order matched to QualifyNetworkAction's constructor; the CTO type goes
                // before the CTO name there.
                LanbevanViewModel lanbevanViewModel = lanbevanMainActivity.getViewModel();
                String string = lanbevanMainActivity.getSplitter1Text();
                String string2 = lanbevanMainActivity.getSplitter2Text();
                String string3 = lanbevanMainActivity.getCaboAlimentador();
                String string4 = lanbevanMainActivity.getFibraAlimentador();
                // The port is read from the vivo1 field group or the default group, depending on
                // isVivo1Network, because each layout variant has its own port input.
                String string5 = (lanbevanMainActivity.isVivo1Network() ? lanbevanMainActivity.getBinding().vivo1Fields.portInput : lanbevanMainActivity.getBinding().defaultFields.portInput).getText().toString();
                String string6 = lanbevanMainActivity.getBinding().identifierInput.getText().toString();
                String string7 = lanbevanMainActivity.getCabinetId();
                String string8 = lanbevanMainActivity.getCto();
                String string9 = lanbevanMainActivity.getTipoCto();
                String string10;
                // The CTO name follows the same network split. A vivo1 network reads it from its
                // text input, and any other network takes it from the PLANTA EXTERNA
                // specification.
                if (lanbevanMainActivity.isVivo1Network()) {
                    string10 = lanbevanMainActivity.getBinding().vivo1Fields.ctoNameInput.getText().toString();
                } else {
                    JSONSpecification specification = ServiceState2.findSpecificationOrEmptyPlaceholder("PLANTA EXTERNA");
                    string10 = specification != null ? specification.getNOME_CTO() : null;
                    // Falls back to an empty string when either the specification or its NOME_CTO
                    // is null. Together with the toString branch, this means the task never
                    // receives null for the CTO name.
                    if (string10 == null) {
                        string10 = "";
                    }
                }
                // runs the request in the view model's coroutine scope (LanbevanSubmitTask is QualifyNetworkAction)
                QualifyNetworkAction submitTask = new QualifyNetworkAction(lanbevanViewModel, string6, string, string2, string3, string4, string5, string7, string9, string8, string10);
                // Launches with an empty context and the default start mode, so the coroutine is
                // scheduled at once on the scope's dispatcher and is cancelled if the view model's
                // scope is cleared. The click handler returns without waiting for the request.
                BuildersKt.launch(ViewModelKt.getViewModelScope(lanbevanViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> submitTask.invoke(continuation));
                return;
            }
            case 2: {
                // Kind 2 only closes the activity; nothing from the form is saved or sent.
                lanbevanMainActivity.finish();
                return;
            }
            case 3: {
                // Kinds 3 to 5 and 7 to 11 each start one fixed activity, built by that class's
                // companion intent factory with this activity as context.
                lanbevanMainActivity.startActivity(SoldeDexClientVivoEquipActivity.Companion.createIntent(lanbevanMainActivity));
                return;
            }
            case 4: {
                lanbevanMainActivity.startActivity(SoldeDexClientEquipActivity.Companion.createIntent(lanbevanMainActivity));
                return;
            }
            case 5: {
                lanbevanMainActivity.startActivity(SoldeDexDataActivity.Companion.createIntent(lanbevanMainActivity));
                return;
            }
            case 6: {
                // Expanded or collapsed the dash panel, which this screen's layout does not have
                // (LanbevanClickListenerLibraryKinds).
                return;
            }
            case 7: {
                lanbevanMainActivity.startActivity(SoldeDexGeneralActivity.Companion.createIntent(lanbevanMainActivity));
                return;
            }
            case 8: {
                lanbevanMainActivity.startActivity(SoldeDexPlantaExternaActivity.Companion.createIntent(lanbevanMainActivity));
                return;
            }
            case 9: {
                lanbevanMainActivity.startActivity(SoldeDexAccessActivity.Companion.createIntent(lanbevanMainActivity));
                return;
            }
            case 10: {
                lanbevanMainActivity.startActivity(IpLanCpeActivity.Companion.newIntent(lanbevanMainActivity));
                return;
            }
            case 11: {
                lanbevanMainActivity.startActivity(IpWanCpeActivity.Companion.newIntent(lanbevanMainActivity));
                return;
            }
        }
        lanbevanMainActivity.startActivity(LoopbackActivity.Companion.newIntent(lanbevanMainActivity));
    }
}
