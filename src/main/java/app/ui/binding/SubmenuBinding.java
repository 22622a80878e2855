package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import br.com.fenvedor.magictool.widget.HeaderSmall;

/**
 * Views of SubmenuBinding.
 */
public final class SubmenuBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView armario;
    public final AppCompatTextView cabinet;
    public final AppCompatTextView caboAlimentador;
    public final AppCompatTextView caboDisribuidor;
    public final AppCompatTextView endCto;
    public final AppCompatTextView endSplitter1;
    public final AppCompatTextView fibraAlim;
    public final AppCompatTextView fibraDisribuidor;
    public final LinearLayoutCompat llConfigStatus;
    public final RelativeLayout llResultsContent;
    public final AppCompatTextView nomeCto;
    public final AppCompatTextView portaSplitter1;
    public final AppCompatTextView portaSplitter2;
    public final AppCompatTextView splitter2;
    public final AppCompatTextView splitterPrimario;
    public final AppCompatTextView tipoAcesso;
    public final AppCompatTextView tipoCto;
    public final HeaderSmall toolbar;
    public final AppCompatTextView tvHeader;

    public SubmenuBinding(ConstraintLayout rootView, AppCompatTextView armario, AppCompatTextView cabinet, AppCompatTextView caboAlimentador, AppCompatTextView caboDisribuidor, AppCompatTextView endCto, AppCompatTextView endSplitter1, AppCompatTextView fibraAlim, AppCompatTextView fibraDisribuidor, LinearLayoutCompat llConfigStatus, RelativeLayout llResultsContent, AppCompatTextView nomeCto, AppCompatTextView portaSplitter1, AppCompatTextView portaSplitter2, AppCompatTextView splitter2, AppCompatTextView splitterPrimario, AppCompatTextView tipoAcesso, AppCompatTextView tipoCto, HeaderSmall toolbar, AppCompatTextView tvHeader) {
        this.rootView = rootView;
        this.armario = armario;
        this.cabinet = cabinet;
        this.caboAlimentador = caboAlimentador;
        this.caboDisribuidor = caboDisribuidor;
        this.endCto = endCto;
        this.endSplitter1 = endSplitter1;
        this.fibraAlim = fibraAlim;
        this.fibraDisribuidor = fibraDisribuidor;
        this.llConfigStatus = llConfigStatus;
        this.llResultsContent = llResultsContent;
        this.nomeCto = nomeCto;
        this.portaSplitter1 = portaSplitter1;
        this.portaSplitter2 = portaSplitter2;
        this.splitter2 = splitter2;
        this.splitterPrimario = splitterPrimario;
        this.tipoAcesso = tipoAcesso;
        this.tipoCto = tipoCto;
        this.toolbar = toolbar;
        this.tvHeader = tvHeader;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
