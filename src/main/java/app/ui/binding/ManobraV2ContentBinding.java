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
    public final MaterialAutoCompleteTextView v2DdbTipo;
    public final EditText v2EdtArmario;
    public final EditText v2EdtCto;
    public final EditText v2EdtFibraSec;
    public final EditText v2EdtSplitter1;
    public final EditText v2EdtSplitter2;
    public final TextInputLayout v2TilTipo;
    public final AppCompatTextView v2TxtArmario;
    public final AppCompatTextView v2TxtCto;
    public final AppCompatTextView v2TxtFibraSecundaria;
    public final AppCompatTextView v2TxtSplitter1;
    public final AppCompatTextView v2TxtSplitter2;
    public final AppCompatTextView v2TxtTipoEq;

    public ManobraV2ContentBinding(LinearLayout rootView, MaterialAutoCompleteTextView v2DdbTipo, EditText v2EdtArmario, EditText v2EdtCto, EditText v2EdtFibraSec, EditText v2EdtSplitter1, EditText v2EdtSplitter2, TextInputLayout v2TilTipo, AppCompatTextView v2TxtArmario, AppCompatTextView v2TxtCto, AppCompatTextView v2TxtFibraSecundaria, AppCompatTextView v2TxtSplitter1, AppCompatTextView v2TxtSplitter2, AppCompatTextView v2TxtTipoEq) {
        this.rootView = rootView;
        this.v2DdbTipo = v2DdbTipo;
        this.v2EdtArmario = v2EdtArmario;
        this.v2EdtCto = v2EdtCto;
        this.v2EdtFibraSec = v2EdtFibraSec;
        this.v2EdtSplitter1 = v2EdtSplitter1;
        this.v2EdtSplitter2 = v2EdtSplitter2;
        this.v2TilTipo = v2TilTipo;
        this.v2TxtArmario = v2TxtArmario;
        this.v2TxtCto = v2TxtCto;
        this.v2TxtFibraSecundaria = v2TxtFibraSecundaria;
        this.v2TxtSplitter1 = v2TxtSplitter1;
        this.v2TxtSplitter2 = v2TxtSplitter2;
        this.v2TxtTipoEq = v2TxtTipoEq;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
