/*
 * Runs one of two no-argument actions for the router setup activity, picked by the selector given
 * at construction. Selector 0 closes the activity, and every other value submits the form.
 * Submitting reads the current text of the regular and swt field views, along with values from the
 * shared RouterSession and from specifications found through ServiceState2. It packs them into a
 * RouterConfig stored in RouterSession.routerConfig, and only then builds and launches the router
 * intent through the activity's result launcher. Which view or source feeds a value depends on two
 * separately read flags, the view model's swtMode and RouterSession.swtEnabled.
 */
package app.checkout;

import android.content.Intent;
import android.widget.EditText;

import app.lp.RouterSession;
import app.order.ServiceState2;
import kotlin.collections.CollectionsKt;
import app.ui.binding.ParameterFormBinding;
import app.ui.binding.RouterBinding;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.data.entity.response.JSONSpecification;
import br.com.fenvedor.magictool.data.entity.response.LinkPrincipalModel;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.MagicExtras;
import br.com.fenvedor.magictool.data.entity.response.RouterConfig;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RouterSetupAction extends Lambda implements Function0 {
    /**
     * Chooses the behaviour of run: 0 finishes the activity, and any other value, not just 1, runs
     * the submit path.
     */
    public final int selector;
    /**
     * The activity whose views, view model, B2B model and result launcher the submit path reads
     * and uses.
     */
    public final RouterSetupActivity activity;

    /**
     * super(0) declares an arity of zero, matching Function0, whose invoke takes no argument.
     */
    public RouterSetupAction(RouterSetupActivity routerSetupActivity, int selector) {
        super(0);
        this.selector = selector;
        this.activity = routerSetupActivity;
    }

    /**
     * Dispatches on selector itself, so invoke can call it unconditionally. The submit path reads
     * every field on each call, so the config holds the text on screen at that moment. Empty views
     * give empty strings, not null.
     */
    public final void run() {
        int i = this.selector;
        RouterSetupActivity routerSetupActivity = this.activity;
        switch (i) {
            case 0:
                // Returns at once, so nothing in RouterSession is touched on this path.
                routerSetupActivity.finish();
                return;
            default:
                int defaultMode = RouterSetupActivity.DEFAULT_MODE;
                // viewModel.swtMode picks whether inputOne, and inputSixteen on the next line, is
                // read from the swt form or the regular form. The cast expects an EditText in the
                // swt binding; any other view type throws ClassCastException before anything is
                // stored.
                String inputText = routerSetupActivity.getViewModel().swtMode ? ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputOne).getText().toString() : routerSetupActivity.getBinding().fieldsBinding.inputOne.getText().toString();
                String secondInputText = routerSetupActivity.getViewModel().swtMode ? ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputSixteen).getText().toString() : routerSetupActivity.getBinding().fieldsBinding.inputSixteen.getText().toString();
                // Captured once here and reused below to split the shared model and vendor text.
                boolean swtMode = routerSetupActivity.getViewModel().swtMode;
                EvbeTorDataModel evbeTorDataModel = RouterSession.evbeTor;
                // Only inputFour passes through the view model's formatInput before being stored;
                // every other regular field keeps its raw text.
                String formattedInputFour = routerSetupActivity.getViewModel().formatInput(routerSetupActivity.getBinding().fieldsBinding.inputFour.getText().toString());
                // These regular-form fields are read whatever the mode, so in swt mode they still
                // carry whatever the regular form currently holds.
                String dropdownThreeText = routerSetupActivity.getBinding().fieldsBinding.dropdownThree.getText().toString();
                String inputNineteenText = routerSetupActivity.getBinding().fieldsBinding.inputNineteen.getText().toString();
                String inputTwentyTwoText = routerSetupActivity.getBinding().fieldsBinding.inputTwentyTwo.getText().toString();
                String inputTwentyThreeText = routerSetupActivity.getBinding().fieldsBinding.inputTwentyThree.getText().toString();
                String inputTwentyText = routerSetupActivity.getBinding().fieldsBinding.inputTwenty.getText().toString();
                String dropdownTwoText = routerSetupActivity.getBinding().fieldsBinding.dropdownTwo.getText().toString();
                String inputThirteenText = routerSetupActivity.getBinding().fieldsBinding.inputThirteen.getText().toString();
                String inputFourteenText = routerSetupActivity.getBinding().fieldsBinding.inputFourteen.getText().toString();
                String inputFifteenText = routerSetupActivity.getBinding().fieldsBinding.inputFifteen.getText().toString();
                String dropdownOneText = routerSetupActivity.getBinding().fieldsBinding.dropdownOne.getText().toString();
                String inputSevenText = routerSetupActivity.getBinding().fieldsBinding.inputSeven.getText().toString();
                String inputNineText = routerSetupActivity.getBinding().fieldsBinding.inputNine.getText().toString();
                String inputTenText = routerSetupActivity.getBinding().fieldsBinding.inputTen.getText().toString();
                // Both modes share the models and vendor views. Their text lands either in the
                // regular slots or in the swt slots, and the other pair gets an empty string. For
                // example, with swtMode true and models showing X, modelText is empty and
                // swtModelText is X.
                String modelText = !swtMode ? routerSetupActivity.getBinding().models.getText().toString() : "";
                String vendorText = !swtMode ? routerSetupActivity.getBinding().vendor.getText().toString() : "";
                String swtModelText = swtMode ? routerSetupActivity.getBinding().models.getText().toString() : "";
                String swtVendorText = swtMode ? routerSetupActivity.getBinding().vendor.getText().toString() : "";
                String inputEightText = routerSetupActivity.getBinding().fieldsBinding.inputEight.getText().toString();
                String inputFiveText = routerSetupActivity.getBinding().fieldsBinding.inputFive.getText().toString();
                String inputTwentyOneText = routerSetupActivity.getBinding().fieldsBinding.inputTwentyOne.getText().toString();
                String inputSeventeenText = routerSetupActivity.getBinding().fieldsBinding.inputSeventeen.getText().toString();
                String inputEighteenText = routerSetupActivity.getBinding().fieldsBinding.inputEighteen.getText().toString();
                String inputTwentyFourText = routerSetupActivity.getBinding().fieldsBinding.inputTwentyFour.getText().toString();
                String inputSixText = routerSetupActivity.getBinding().fieldsBinding.inputSix.getText().toString();
                String inputElevenText = routerSetupActivity.getBinding().fieldsBinding.inputEleven.getText().toString();
                // Either IPS lookup may return null, in which case its address value is null and
                // is passed into the config as null.
                JSONSpecification findSpecification = ServiceState2.findSpecification("IPS");
                String b2bLanInitIPV6ClientNetworkAddress = findSpecification != null ? findSpecification.getB2bLanInitIPV6ClientNetworkAddress() : null;
                JSONSpecification findSpecification2 = ServiceState2.findSpecification("IPS");
                String b2bLanFinalIPV4ClientNetworkAddress = findSpecification2 != null ? findSpecification2.getB2bLanFinalIPV6ClientNetworkAddress() : null;
                String inputTwelveText = routerSetupActivity.getBinding().fieldsBinding.inputTwelve.getText().toString();
                String inputTwentyFiveText = routerSetupActivity.getBinding().fieldsBinding.inputTwentyFive.getText().toString();
                String inputTwentySixText = routerSetupActivity.getBinding().fieldsBinding.inputTwentySix.getText().toString();
                EvbeTorDataModel evbeTorDataModel2 = RouterSession.evbeTor;
                LinkPrincipalModel linkPrincipalForm;
                // Null when there is no evbeTor or it has no link principal form.
                String pePrincipal = (evbeTorDataModel2 == null || (linkPrincipalForm = evbeTorDataModel2.getLinkPrincipalForm()) == null) ? null : linkPrincipalForm.getPePrincipal();
                EvbeTorDataModel evbeTorDataModel3 = RouterSession.evbeTor;
                // numeroLp is null when the session holds no evbeTor.
                String numeroLp = evbeTorDataModel3 != null ? evbeTorDataModel3.getNumeroLp() : null;
                String vlanCustomer;
                // Intrinsics.areEqual against Boolean.FALSE means a null swtEnabled takes the else
                // branch just as true does. Only an explicit false reads the regular inputThree.
                // In the else branch vlanCustomer is null when no ACESSO specification exists or
                // it has no value.
                if (Intrinsics.areEqual(RouterSession.swtEnabled, Boolean.FALSE)) {
                    vlanCustomer = routerSetupActivity.getBinding().fieldsBinding.inputThree.getText().toString();
                } else {
                    JSONSpecification findSpecification3 = ServiceState2.findSpecification("ACESSO");
                    vlanCustomer = findSpecification3 != null ? findSpecification3.getVLAN_CUSTOMER() : null;
                }
                String productDesignator;
                // Uses the same three-way test as above. productDesignator never ends up null: the
                // false branch falls back to an empty string, and the other branch falls back to
                // the text of the swt designador view.
                if (Intrinsics.areEqual(RouterSession.swtEnabled, Boolean.FALSE)) {
                    EvbeTorDataModel evbeTorDataModel4 = RouterSession.evbeTor;
                    productDesignator = evbeTorDataModel4 != null ? evbeTorDataModel4.getIdVantive() : null;
                    if (productDesignator == null) {
                        productDesignator = "";
                    }
                } else {
                    JSONSpecification findSpecification4 = ServiceState2.findSpecification("GERAL");
                    productDesignator = findSpecification4 != null ? findSpecification4.getDESIGNADOR_PRODUTO() : null;
                    if (productDesignator == null) {
                        // Reached when swtEnabled is not false and GERAL gives no designator. The
                        // cast expects the swt designador view to be an EditText.
                        productDesignator = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.designador).getText().toString();
                    }
                }
                JSONSpecification findSpecification5 = ServiceState2.findSpecification("DADOS");
                // Null when no DADOS specification exists.
                String principalHostname = findSpecification5 != null ? findSpecification5.getHOSTNAME_ROTEADOR_VIVO_PRINCIPAL() : null;
                // Uses the same swtEnabled test as vlanCustomer, so a null flag reads inputThree
                // from the swt form rather than the regular one.
                String selectedInputThreeText = (Intrinsics.areEqual(RouterSession.swtEnabled, Boolean.FALSE) ? routerSetupActivity.getBinding().fieldsBinding.inputThree : (EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputThree).getText().toString();
                // The switch form (RouterBinding) keeps the designator in its own view, so from the
                // fifth field on its inputs are numbered one lower than the names below.
                String swtDropdownTwoText = ((MaterialAutoCompleteTextView) routerSetupActivity.getBinding().swtFieldsBinding.dropdownTwo).getText().toString();
                String swtInputSixteenText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputFifteen).getText().toString();
                String swtDropdownFiveText = ((MaterialAutoCompleteTextView) routerSetupActivity.getBinding().swtFieldsBinding.dropdownFive).getText().toString();
                String swtInputTwelveText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputEleven).getText().toString();
                String swtInputThirteenText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputTwelve).getText().toString();
                String swtDropdownOneText = ((MaterialAutoCompleteTextView) routerSetupActivity.getBinding().swtFieldsBinding.dropdownOne).getText().toString();
                String swtInputTwoText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputTwo).getText().toString();
                String swtInputNineteenText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputEighteen).getText().toString();
                String swtInputNineText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputEight).getText().toString();
                String swtInputTenText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputNine).getText().toString();
                String swtDropdownFourText = ((MaterialAutoCompleteTextView) routerSetupActivity.getBinding().swtFieldsBinding.dropdownFour).getText().toString();
                String swtDropdownThreeText = ((MaterialAutoCompleteTextView) routerSetupActivity.getBinding().swtFieldsBinding.dropdownThree).getText().toString();
                String swtInputFiveText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputFour).getText().toString();
                String swtInputElevenText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputTen).getText().toString();
                String swtInputFourteenText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputThirteen).getText().toString();
                String swtInputFifteenText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputFourteen).getText().toString();
                String swtInputEighteenText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputSeventeen).getText().toString();
                String swtInputEightText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputSeven).getText().toString();
                String swtInputSixText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputFive).getText().toString();
                String swtInputSevenText = ((EditText) routerSetupActivity.getBinding().swtFieldsBinding.inputSix).getText().toString();
                EvbeTorDataModel evbeTorDataModel5 = RouterSession.evbeTor;
                MagicExtras magicExtras;
                String routerWanIntDesc = (evbeTorDataModel5 == null || (magicExtras = evbeTorDataModel5.getMagicExtras()) == null) ? null : magicExtras.getRouterWanIntDesc();
                EvbeTorDataModel evbeTorDataModel6 = RouterSession.evbeTor;
                MagicExtras magicExtras2;
                // The RouterConfig constructor is positional with about sixty arguments, nearly
                // all Strings, so a swapped pair still compiles. The argument order differs from
                // the read order above, for example inputNine, inputEight, inputTen, and inputText
                // and secondInputText sit mid-list. The last two values are null when evbeTor or
                // its magic extras are missing.
                RouterSession.routerConfig = new RouterConfig(formattedInputFour, dropdownThreeText, inputNineteenText, inputTwentyTwoText, inputTwentyThreeText, inputTwentyText, dropdownTwoText, inputThirteenText, inputFourteenText, inputFifteenText, dropdownOneText, inputSevenText, inputNineText, inputEightText, inputTenText, inputFiveText, inputTwentyOneText, inputSeventeenText, inputEighteenText, inputTwentyFourText, inputSixText, inputElevenText, b2bLanInitIPV6ClientNetworkAddress, b2bLanFinalIPV4ClientNetworkAddress, inputTwelveText, inputTwentyFiveText, inputTwentySixText, pePrincipal, numeroLp, modelText, vendorText, swtModelText, swtVendorText, vlanCustomer, productDesignator, principalHostname, selectedInputThreeText, swtDropdownTwoText, inputText, swtInputSixteenText, swtDropdownFiveText, swtInputTwelveText, secondInputText, swtInputThirteenText, swtDropdownOneText, swtDropdownThreeText, swtInputTwoText, swtInputNineteenText, swtInputNineText, swtInputTenText, swtDropdownFourText, swtInputFiveText, swtInputElevenText, swtInputFourteenText, swtInputFifteenText, swtInputEighteenText, swtInputEightText, swtInputSixText, swtInputSevenText, routerWanIntDesc, (evbeTorDataModel6 == null || (magicExtras2 = evbeTorDataModel6.getMagicExtras()) == null) ? null : magicExtras2.getSwtIntClienteDesc());
                TrackingType trackingType = routerSetupActivity.getViewModel().trackingType;
                B2BModel b2bModel = routerSetupActivity.getB2bModel();
                // The model name comes from the activity's B2B model. It becomes an empty string
                // when there is no model or no name, so buildRouterIntent never receives null for
                // it.
                String modelName = b2bModel != null ? b2bModel.getName() : null;
                Intent intent = RouterSetupActivity.buildRouterIntent(routerSetupActivity, modelName == null ? "" : modelName, trackingType, routerSetupActivity.getViewModel().swtMode);
                // The tracking type is read from the view model again here, and its value is added
                // under type_args once the intent has been built.
                intent.putExtra("type_args", routerSetupActivity.getViewModel().trackingType.getValue());
                // The launch comes last, after RouterSession.routerConfig has been replaced.
                // Anything reading the session after the launch therefore sees this submission's
                // values.
                routerSetupActivity.getResultLauncher().launch(intent);
                return;
        }
    }

    /**
     * Both branches do the same thing, because run decides by selector itself. invoke always
     * returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
