package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * A Lanbevan network-position card: six label/value rows, each in its own content row, plus the
 * continue and copy buttons. Two layouts share it: the legacy network (cable, box, fibre, port,
 * first and second splitter) and the Fenix network (cabinet, box, port, first and second
 * splitter, box type); the rows are numbered in that order. The copy listeners read the values
 * again under their field names (cableText, ctoText...): each name is the row that
 * LanbevanTaskRunnable wires to the listener kind reading it, so a tapped row copies its own value.
 */
public final class LanbevanItemBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final MaterialButton continueButton;
    public final MaterialButton copyButton;
    public final AppCompatTextView firstValue;
    public final RelativeLayout firstContent;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondValue;
    public final RelativeLayout secondContent;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdValue;
    public final RelativeLayout thirdContent;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthValue;
    public final RelativeLayout fourthContent;
    public final AppCompatTextView fourthLabel;
    public final AppCompatTextView fifthValue;
    public final RelativeLayout fifthContent;
    public final AppCompatTextView fifthLabel;
    public final AppCompatTextView sixthValue;
    public final RelativeLayout sixthContent;
    public final AppCompatTextView sixthLabel;
    public AppCompatTextView cableText;
    public AppCompatTextView cabinetText;
    public AppCompatTextView ctoText;
    public AppCompatTextView fiberText;
    public AppCompatTextView portText;
    public AppCompatTextView splitterText;

    /** Legacy network: cable, box, fibre, port, first and second splitter. */
    public LanbevanItemBinding(LinearLayoutCompat root, MaterialButton btnContinue, MaterialButton btnCopy, AppCompatTextView cabo, RelativeLayout caboContent, AppCompatTextView caboLabel, AppCompatTextView caixa, RelativeLayout caixaContent, AppCompatTextView caixaLabel, AppCompatTextView fibra, RelativeLayout fibraContent, AppCompatTextView fibraLabel, AppCompatTextView porta, RelativeLayout portaContent, AppCompatTextView portaLabel, AppCompatTextView splitter1, RelativeLayout splitter1Content, AppCompatTextView splitter1Label, AppCompatTextView splitter2, RelativeLayout splitter2Content, AppCompatTextView splitter2Label) {
        this.root = root;
        this.continueButton = btnContinue;
        this.copyButton = btnCopy;
        this.firstValue = cabo;
        this.firstContent = caboContent;
        this.firstLabel = caboLabel;
        this.secondValue = caixa;
        this.secondContent = caixaContent;
        this.secondLabel = caixaLabel;
        this.thirdValue = fibra;
        this.thirdContent = fibraContent;
        this.thirdLabel = fibraLabel;
        this.fourthValue = porta;
        this.fourthContent = portaContent;
        this.fourthLabel = portaLabel;
        this.fifthValue = splitter1;
        this.fifthContent = splitter1Content;
        this.fifthLabel = splitter1Label;
        this.sixthValue = splitter2;
        this.sixthContent = splitter2Content;
        this.sixthLabel = splitter2Label;
        this.ctoText = splitter1;
        this.portText = splitter2;
        this.cableText = cabo;
        this.fiberText = caixa;
        this.splitterText = fibra;
        this.cabinetText = porta;
    }

    /** Fenix network: cabinet, box, port, first and second splitter, box type. */
    public LanbevanItemBinding(LinearLayoutCompat root, AppCompatTextView armario, RelativeLayout armarioContent, AppCompatTextView armarioLabel, MaterialButton btnContinue, MaterialButton btnCopy, AppCompatTextView caixa, RelativeLayout caixaContent, AppCompatTextView caixaLabel, AppCompatTextView porta, RelativeLayout portaContent, AppCompatTextView portaLabel, AppCompatTextView splitter1, RelativeLayout splitter1Content, AppCompatTextView splitter1Label, AppCompatTextView splitter2, RelativeLayout splitter2Content, AppCompatTextView splitter2Label, AppCompatTextView tipo, RelativeLayout tipoContent, AppCompatTextView tipoLabel) {
        this.root = root;
        this.continueButton = btnContinue;
        this.copyButton = btnCopy;
        this.firstValue = armario;
        this.firstContent = armarioContent;
        this.firstLabel = armarioLabel;
        this.secondValue = caixa;
        this.secondContent = caixaContent;
        this.secondLabel = caixaLabel;
        this.thirdValue = porta;
        this.thirdContent = portaContent;
        this.thirdLabel = portaLabel;
        this.fourthValue = splitter1;
        this.fourthContent = splitter1Content;
        this.fourthLabel = splitter1Label;
        this.fifthValue = splitter2;
        this.fifthContent = splitter2Content;
        this.fifthLabel = splitter2Label;
        this.sixthValue = tipo;
        this.sixthContent = tipoContent;
        this.sixthLabel = tipoLabel;
        this.cabinetText = splitter1;
        this.ctoText = splitter2;
        this.cableText = armario;
        this.fiberText = caixa;
        this.portText = tipo;
        this.splitterText = porta;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
