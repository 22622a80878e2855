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
    public final EditText v1EdtCabo;
    public final EditText v1EdtCaixa;
    public final EditText v1EdtFibraPrimaria;
    public final EditText v1EdtFibraSecundaria;
    public final EditText v1EdtSplitter1;
    public final EditText v1EdtSplitter2;
    public final AppCompatTextView v1TxtCabo;
    public final AppCompatTextView v1TxtCaixa;
    public final AppCompatTextView v1TxtFibraPrimaria;
    public final AppCompatTextView v1TxtFibraSecundaria;
    public final AppCompatTextView v1TxtSplitter1;
    public final AppCompatTextView v1TxtSplitter2;

    public ManobraV1ContentBinding(LinearLayout rootView, EditText v1EdtCabo, EditText v1EdtCaixa, EditText v1EdtFibraPrimaria, EditText v1EdtFibraSecundaria, EditText v1EdtSplitter1, EditText v1EdtSplitter2, AppCompatTextView v1TxtCabo, AppCompatTextView v1TxtCaixa, AppCompatTextView v1TxtFibraPrimaria, AppCompatTextView v1TxtFibraSecundaria, AppCompatTextView v1TxtSplitter1, AppCompatTextView v1TxtSplitter2) {
        this.rootView = rootView;
        this.v1EdtCabo = v1EdtCabo;
        this.v1EdtCaixa = v1EdtCaixa;
        this.v1EdtFibraPrimaria = v1EdtFibraPrimaria;
        this.v1EdtFibraSecundaria = v1EdtFibraSecundaria;
        this.v1EdtSplitter1 = v1EdtSplitter1;
        this.v1EdtSplitter2 = v1EdtSplitter2;
        this.v1TxtCabo = v1TxtCabo;
        this.v1TxtCaixa = v1TxtCaixa;
        this.v1TxtFibraPrimaria = v1TxtFibraPrimaria;
        this.v1TxtFibraSecundaria = v1TxtFibraSecundaria;
        this.v1TxtSplitter1 = v1TxtSplitter1;
        this.v1TxtSplitter2 = v1TxtSplitter2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
