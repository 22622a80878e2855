package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of ManobraV2ContentBinding.
 */
public final class ManobraV2ContentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialAutoCompleteTextView ddbTipo;
    public final EditText edtArmario;
    public final EditText edtCto;
    public final EditText edtFibraSec;
    public final EditText edtSplitter1;
    public final EditText edtSplitter2;
    public final TextInputLayout tilTipo;
    public final AppCompatTextView txtArmario;
    public final AppCompatTextView txtCto;
    public final AppCompatTextView txtFibraSecundaria;
    public final AppCompatTextView txtSplitter1;
    public final AppCompatTextView txtSplitter2;
    public final AppCompatTextView txtTipoEq;

    public ManobraV2ContentBinding(LinearLayout rootView, MaterialAutoCompleteTextView ddbTipo, EditText edtArmario, EditText edtCto, EditText edtFibraSec, EditText edtSplitter1, EditText edtSplitter2, TextInputLayout tilTipo, AppCompatTextView txtArmario, AppCompatTextView txtCto, AppCompatTextView txtFibraSecundaria, AppCompatTextView txtSplitter1, AppCompatTextView txtSplitter2, AppCompatTextView txtTipoEq) {
        this.rootView = rootView;
        this.ddbTipo = ddbTipo;
        this.edtArmario = edtArmario;
        this.edtCto = edtCto;
        this.edtFibraSec = edtFibraSec;
        this.edtSplitter1 = edtSplitter1;
        this.edtSplitter2 = edtSplitter2;
        this.tilTipo = tilTipo;
        this.txtArmario = txtArmario;
        this.txtCto = txtCto;
        this.txtFibraSecundaria = txtFibraSecundaria;
        this.txtSplitter1 = txtSplitter1;
        this.txtSplitter2 = txtSplitter2;
        this.txtTipoEq = txtTipoEq;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
