package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of ManobraV1ContentBinding.
 */
public final class ManobraV1ContentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText edtCabo;
    public final EditText edtCaixa;
    public final EditText edtFibraPrimaria;
    public final EditText edtFibraSecundaria;
    public final EditText edtSplitter1;
    public final EditText edtSplitter2;
    public final AppCompatTextView txtCabo;
    public final AppCompatTextView txtCaixa;
    public final AppCompatTextView txtFibraPrimaria;
    public final AppCompatTextView txtFibraSecundaria;
    public final AppCompatTextView txtSplitter1;
    public final AppCompatTextView txtSplitter2;

    public ManobraV1ContentBinding(LinearLayout rootView, EditText edtCabo, EditText edtCaixa, EditText edtFibraPrimaria, EditText edtFibraSecundaria, EditText edtSplitter1, EditText edtSplitter2, AppCompatTextView txtCabo, AppCompatTextView txtCaixa, AppCompatTextView txtFibraPrimaria, AppCompatTextView txtFibraSecundaria, AppCompatTextView txtSplitter1, AppCompatTextView txtSplitter2) {
        this.rootView = rootView;
        this.edtCabo = edtCabo;
        this.edtCaixa = edtCaixa;
        this.edtFibraPrimaria = edtFibraPrimaria;
        this.edtFibraSecundaria = edtFibraSecundaria;
        this.edtSplitter1 = edtSplitter1;
        this.edtSplitter2 = edtSplitter2;
        this.txtCabo = txtCabo;
        this.txtCaixa = txtCaixa;
        this.txtFibraPrimaria = txtFibraPrimaria;
        this.txtFibraSecundaria = txtFibraSecundaria;
        this.txtSplitter1 = txtSplitter1;
        this.txtSplitter2 = txtSplitter2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
