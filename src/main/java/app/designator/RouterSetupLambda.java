/*
 * Zero-argument callback bound to the Vivo2 router setup activity. With variant 0 it closes the
 * activity. With any other variant it reads every field of both the standard form (fieldsBinding)
 * and the switch form (swtFieldsBinding). It adds circuit data from AppSession and the principal
 * link from RouterSession. All of this is packed into one RouterConfig stored in
 * RouterSession.routerConfig. It then starts RouterSetupActivity through the activity's result
 * launcher. invoke runs execute and returns Unit.
 */
package app.designator;

import android.content.Intent;
import android.widget.EditText;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.data.entity.response.LinkPrincipalModel;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.MagicExtras;
import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.features.vivo2.Vivo2RouterSetupActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.ui.binding.ParameterFormBinding;
import app.ui.binding.RouterBinding;
import app.lp.RouterSession;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RouterSetupLambda extends Lambda implements Function0 {
    /**
     * 0 means close the activity; any other value builds the router config and opens the next
     * screen.
     */
    public final int variant;
    public final Vivo2RouterSetupActivity activity;

    public RouterSetupLambda(Vivo2RouterSetupActivity vivo2RouterSetupActivity, int i) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.variant = i;
        this.activity = vivo2RouterSetupActivity;
    }

    public final void execute() {
        switch (this.variant) {
            case 0:
                this.activity.finish();
                break;
            default:
                Vivo2RouterSetupActivity vivo2RouterSetupActivity = this.activity;
                // The first three values depend on swtMode. In switch mode they come from
                // swtFieldsBinding inputOne, inputSeventeen and inputThree. Otherwise they come
                // from fieldsBinding inputOne, inputSixteen and inputTwo. Each is later passed to
                // RouterConfig in the same argument slot whichever form supplied it.
                String obj = vivo2RouterSetupActivity.getViewModel().swtMode ? ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputOne).getText().toString() : vivo2RouterSetupActivity.getBinding().fieldsBinding.inputOne.getText().toString();
                String obj2 = vivo2RouterSetupActivity.getViewModel().swtMode ? ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputSeventeen).getText().toString() : vivo2RouterSetupActivity.getBinding().fieldsBinding.inputSixteen.getText().toString();
                String obj3 = vivo2RouterSetupActivity.getViewModel().swtMode ? ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputThree).getText().toString() : vivo2RouterSetupActivity.getBinding().fieldsBinding.inputTwo.getText().toString();
                // inputFour is always read from the standard form, even in switch mode, and is
                // normalised by the view model's formatInput before storage. It becomes the first
                // RouterConfig argument.
                String formatInput = vivo2RouterSetupActivity.getViewModel().formatInput(vivo2RouterSetupActivity.getBinding().fieldsBinding.inputFour.getText().toString());
                // From here the standard-form fields are read whatever swtMode is, so RouterConfig
                // always carries the standard form's current contents.
                String obj4 = vivo2RouterSetupActivity.getBinding().fieldsBinding.dropdownThree.getText().toString();
                String obj5 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputNineteen.getText().toString();
                String obj6 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputTwentyTwo.getText().toString();
                String obj7 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputTwentyThree.getText().toString();
                String obj8 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputTwenty.getText().toString();
                String obj9 = vivo2RouterSetupActivity.getBinding().fieldsBinding.dropdownTwo.getText().toString();
                String obj10 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputThirteen.getText().toString();
                String obj11 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputFourteen.getText().toString();
                String obj12 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputFifteen.getText().toString();
                String obj13 = vivo2RouterSetupActivity.getBinding().fieldsBinding.dropdownOne.getText().toString();
                String obj14 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputSeven.getText().toString();
                String obj15 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputNine.getText().toString();
                String obj16 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputTen.getText().toString();
                // models and vendor are the top-level dropdowns of the activity binding, not part
                // of either field form.
                String obj17 = vivo2RouterSetupActivity.getBinding().models.getText().toString();
                String obj18 = vivo2RouterSetupActivity.getBinding().vendor.getText().toString();
                String obj19 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputEight.getText().toString();
                String obj20 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputFive.getText().toString();
                String obj21 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputTwentyOne.getText().toString();
                String obj22 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputSeventeen.getText().toString();
                String obj23 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputEighteen.getText().toString();
                String obj24 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputTwentyFour.getText().toString();
                String obj25 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputSix.getText().toString();
                String obj26 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputEleven.getText().toString();
                // The IPv6 client range comes from the current circuit in AppSession rather than
                // from any input field.
                String ipv6LanFirstClientAddress = AppSession.getCircuit().getIpv6LanFirstClientAddress();
                String ipv6LanLastClientAddress = AppSession.getCircuit().getIpv6LanLastClientAddress();
                String obj27 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputTwelve.getText().toString();
                String obj28 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputTwentyFive.getText().toString();
                String obj29 = vivo2RouterSetupActivity.getBinding().fieldsBinding.inputTwentySix.getText().toString();
                EvbeTorDataModel evbeTorDataModel = RouterSession.evbeTor;
                LinkPrincipalModel linkPrincipalForm;
                // pePrincipal stays null when RouterSession has no evbeTor data or that data has
                // no link principal form. The chained checks avoid calling getPePrincipal on a
                // null form.
                String pePrincipal = (evbeTorDataModel == null || (linkPrincipalForm = evbeTorDataModel.getLinkPrincipalForm()) == null) ? null : linkPrincipalForm.getPePrincipal();
                String numeroLp = AppSession.getCircuit().getNumeroLp();
                // The CVLAN is turned into text with String.valueOf; for example, 120 becomes
                // "120".
                String valueOf = String.valueOf(AppSession.getCircuit().getCvlan());
                String designador = AppSession.getCircuit().getDesignador();
                String peHostname = AppSession.getCircuit().getPeHostname();
                // The switch-form fields are read even when swtMode is false, so RouterConfig
                // receives both forms in every case. The casts give access to getText on the
                // binding's fields.
                String obj30 = ((MaterialAutoCompleteTextView) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.dropdownTwo).getText().toString();
                String obj31 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputFifteen).getText().toString();
                String obj32 = ((MaterialAutoCompleteTextView) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.dropdownFive).getText().toString();
                String obj33 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputEleven).getText().toString();
                String obj34 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputSixteen).getText().toString();
                String obj35 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputTwelve).getText().toString();
                String obj36 = ((MaterialAutoCompleteTextView) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.dropdownOne).getText().toString();
                String obj38 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputTwo).getText().toString();
                String obj39 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputEighteen).getText().toString();
                String obj40 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputEight).getText().toString();
                String obj41 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputNine).getText().toString();
                String obj42 = ((MaterialAutoCompleteTextView) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.dropdownFour).getText().toString();
                String obj43 = ((MaterialAutoCompleteTextView) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.dropdownThree).getText().toString();
                String obj44 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputFour).getText().toString();
                String obj45 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputTen).getText().toString();
                String obj46 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputThirteen).getText().toString();
                String obj47 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputFourteen).getText().toString();
                String obj48 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputSeven).getText().toString();
                String obj49 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputFive).getText().toString();
                String obj50 = ((EditText) vivo2RouterSetupActivity.getBinding().swtFieldsBinding.inputSix).getText().toString();
                // The router WAN and switch client interface descriptions are null when the
                // circuit has no MagicExtras.
                MagicExtras magicExtras = AppSession.getCircuit().getMagicExtras();
                String routerWanIntDesc = magicExtras != null ? magicExtras.getRouterWanIntDesc() : null;
                MagicExtras magicExtras2 = AppSession.getCircuit().getMagicExtras();
                // RouterConfig takes its values by position, so the order of arguments decides
                // which field each value fills. The local names do not follow that order: obj19
                // comes before obj16, and obj43 before obj38. Two slots after the vendor are
                // passed as null. The result goes into the shared RouterSession.routerConfig. The
                // Intent built below carries only the model name, the tracking type and the switch
                // mode.
                RouterSession.routerConfig = new RouterConfig(formatInput, obj4, obj5, obj6, obj7, obj8, obj9, obj10, obj11, obj12, obj13, obj14, obj15, obj19, obj16, obj20, obj21, obj22, obj23, obj24, obj25, obj26, ipv6LanFirstClientAddress, ipv6LanLastClientAddress, obj27, obj28, obj29, pePrincipal, numeroLp, obj17, obj18, null, null, valueOf, designador, peHostname, obj3, obj30, obj, obj31, obj32, obj33, obj34, obj35, obj36, obj43, obj38, obj39, obj40, obj41, obj42, obj44, obj45, obj46, obj47, obj2, obj48, obj49, obj50, routerWanIntDesc, magicExtras2 != null ? magicExtras2.getSwtIntClienteDesc() : null);
                TrackingType trackingType = vivo2RouterSetupActivity.getViewModel().trackingType;
                B2BModel b2bModel = vivo2RouterSetupActivity.b2bModel;
                // The model name is null when the activity has no b2bModel or the model has no
                // name. The next line replaces null with "".
                String modelName = b2bModel != null ? b2bModel.getName() : null;
                Intent createIntent = RouterSetupActivity.buildRouterIntent(vivo2RouterSetupActivity, modelName == null ? "" : modelName, trackingType, vivo2RouterSetupActivity.getViewModel().swtMode);
                // Besides the values given to buildRouterIntent, the tracking type's value is also
                // put under the "type_args" extra.
                createIntent.putExtra("type_args", vivo2RouterSetupActivity.getViewModel().trackingType.getValue());
                // Launching through resultLauncher sends the outcome of RouterSetupActivity back
                // to the callback the activity registered with that launcher.
                vivo2RouterSetupActivity.resultLauncher.launch(createIntent);
                break;
        }
    }

    @Override
    public final Object invoke() {
        execute();
        // Function0 must return a value, so Unit is returned after execute runs.
        return Unit.INSTANCE;
    }
}
