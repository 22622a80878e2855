package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The switch (SWT) form of the router setup screen, rooted at a LinearLayout: five dropdowns, the
 * text inputs in the order of the form's ids, the designator and its label, and the four
 * TextInputLayouts around the dropdowns. The slots are typed View; readers cast them.
 */
public final class RouterBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final View dropdownOne;
    public final View dropdownTwo;
    public final View dropdownThree;
    public final View dropdownFour;
    public final View dropdownFive;
    public final View inputOne;
    public final View inputTwo;
    public final View inputThree;
    public final View designador;
    public final View designadorLabel;
    public final View inputFour;
    public final View inputFive;
    public final View inputSix;
    public final View inputSeven;
    public final View inputEight;
    public final View inputNine;
    public final View inputTen;
    public final View inputEleven;
    public final View inputTwelve;
    public final View inputThirteen;
    public final View inputFourteen;
    public final View inputFifteen;
    public final View inputSixteen;
    public final View inputSeventeen;
    public final View inputEighteen;
    public final View tilOne;
    public final View tilTwo;
    public final View tilThree;
    public final View tilFour;

    public RouterBinding(LinearLayout rootLayout, MaterialAutoCompleteTextView eqpDestino,
                         MaterialAutoCompleteTextView intCliente, MaterialAutoCompleteTextView meioTx,
                         MaterialAutoCompleteTextView portaUplink1, MaterialAutoCompleteTextView tipoConexao,
                         EditText bandaKps, EditText cpeWan, EditText cvlan, EditText designador,
                         AppCompatTextView designadorLabel, EditText hostEqpMetro, EditText hostSwa,
                         EditText hostSwt, EditText ipGateway, EditText ipGerNetPrefix, EditText ipGer,
                         EditText loopEqpMetro1, EditText nomeCliente, EditText orderId,
                         EditText portaUplinkMetro1, EditText tipoInt1, EditText tipoServ, EditText velLink,
                         EditText velUplink, EditText vlanGerencia, TextInputLayout tilEqpDestino,
                         TextInputLayout tilIntCliente, TextInputLayout tilMeioTx, TextInputLayout tilPortaUplink1) {
        this.rootLayout = rootLayout;
        this.dropdownOne = eqpDestino;
        this.dropdownTwo = intCliente;
        this.dropdownThree = meioTx;
        this.dropdownFour = portaUplink1;
        this.dropdownFive = tipoConexao;
        this.inputOne = bandaKps;
        this.inputTwo = cpeWan;
        this.inputThree = cvlan;
        this.designador = designador;
        this.designadorLabel = designadorLabel;
        this.inputFour = hostEqpMetro;
        this.inputFive = hostSwa;
        this.inputSix = hostSwt;
        this.inputSeven = ipGateway;
        this.inputEight = ipGerNetPrefix;
        this.inputNine = ipGer;
        this.inputTen = loopEqpMetro1;
        this.inputEleven = nomeCliente;
        this.inputTwelve = orderId;
        this.inputThirteen = portaUplinkMetro1;
        this.inputFourteen = tipoInt1;
        this.inputFifteen = tipoServ;
        this.inputSixteen = velLink;
        this.inputSeventeen = velUplink;
        this.inputEighteen = vlanGerencia;
        this.tilOne = tilEqpDestino;
        this.tilTwo = tilIntCliente;
        this.tilThree = tilMeioTx;
        this.tilFour = tilPortaUplink1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
