package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;

/**
 * One binding class for two layouts: the B2B Lanbevan IP screen (order card, the IP rows' list,
 * the Lanbevan button) and the SoldeDex general-data screen (the circuit's specification fields).
 * Each constructor fills its own layout's fields; the other layout's stay null.
 */
public final class LanbevanIpBinding implements ViewBinding {
    public final View root;
    public MaterialButton btnLanbevan;
    public ConstraintLayout configurationBoard;
    public LinearLayoutCompat idVantiveContent;
    public AppCompatImageView ivIcon;
    public Loading loading;
    public LinearLayoutCompat lpNumberContent;
    public LinearLayout lanbevanIpContent;
    public LinearLayoutCompat modelContent;
    public ScrollView scSoldeDexContent;
    public LinearLayoutCompat slidContent;
    public HeaderSmall toolbar;
    public AppCompatTextView tvDesignator;
    public AppCompatTextView tvIdVantiveTitle;
    public AppCompatTextView tvLpNumberTitle;
    public AppCompatTextView tvRazaoSocial;
    public AppCompatTextView tvRazaoSocialTitle;
    public AppCompatTextView tvRede;
    public AppCompatTextView tvServiceTitle;
    public AppCompatTextView tvServico;
    public AppCompatTextView tvTechTitle;
    public AppCompatTextView tvTipoAcesso;
    public AppCompatTextView designadorAcessoTmp;
    public AppCompatTextView cnlAcronym;
    public AppCompatTextView telephonicArea;
    public AppCompatTextView categoriaServico;
    public AppCompatTextView centralOffice;
    public AppCompatTextView postCode;
    public AppCompatTextView city;
    public AppCompatTextView cnl;
    public AppCompatTextView cnpj;
    public AppCompatTextView designadorAcesso;
    public AppCompatTextView designadorProduto;
    public AppCompatTextView stateOrProvince;
    public AppCompatTextView locality;
    public AppCompatTextView microarea;
    public AppCompatTextView streetNr;
    public AppCompatTextView networkOwner;
    public AppCompatTextView streetName;
    public LinearLayout history;
    public LinearLayoutCompat configStatus;
    public AppCompatTextView header;

    /** B2B Lanbevan IP screen. */
    public LanbevanIpBinding(LinearLayoutCompat root, MaterialButton btnLanbevan, ConstraintLayout configurationBoard, LinearLayoutCompat idVantiveContent, AppCompatImageView ivIcon, Loading loading, LinearLayoutCompat lpNumberContent, LinearLayout lanbevanIpContent, LinearLayoutCompat modelContent, ScrollView scSoldeDexContent, LinearLayoutCompat slidContent, HeaderSmall toolbar, AppCompatTextView tvDesignator, AppCompatTextView tvIdVantiveTitle, AppCompatTextView tvLpNumberTitle, AppCompatTextView tvRazaoSocial, AppCompatTextView tvRazaoSocialTitle, AppCompatTextView tvRede, AppCompatTextView tvServiceTitle, AppCompatTextView tvServico, AppCompatTextView tvTechTitle, AppCompatTextView tvTipoAcesso) {
        this.root = root;
        this.btnLanbevan = btnLanbevan;
        this.configurationBoard = configurationBoard;
        this.idVantiveContent = idVantiveContent;
        this.ivIcon = ivIcon;
        this.loading = loading;
        this.lpNumberContent = lpNumberContent;
        this.lanbevanIpContent = lanbevanIpContent;
        this.modelContent = modelContent;
        this.scSoldeDexContent = scSoldeDexContent;
        this.slidContent = slidContent;
        this.toolbar = toolbar;
        this.tvDesignator = tvDesignator;
        this.tvIdVantiveTitle = tvIdVantiveTitle;
        this.tvLpNumberTitle = tvLpNumberTitle;
        this.tvRazaoSocial = tvRazaoSocial;
        this.tvRazaoSocialTitle = tvRazaoSocialTitle;
        this.tvRede = tvRede;
        this.tvServiceTitle = tvServiceTitle;
        this.tvServico = tvServico;
        this.tvTechTitle = tvTechTitle;
        this.tvTipoAcesso = tvTipoAcesso;
    }

    /** SoldeDex general data of the circuit. */
    public LanbevanIpBinding(ConstraintLayout root, AppCompatTextView designadorAcessoTmp, AppCompatTextView cnlAcronym, AppCompatTextView telephonicArea, AppCompatTextView categoriaServico, AppCompatTextView centralOffice, AppCompatTextView postCode, AppCompatTextView city, AppCompatTextView cnl, AppCompatTextView cnpj, AppCompatTextView designadorAcesso, AppCompatTextView designadorProduto, AppCompatTextView stateOrProvince, AppCompatTextView locality, AppCompatTextView microarea, AppCompatTextView streetNr, AppCompatTextView networkOwner, AppCompatTextView streetName, LinearLayout history, LinearLayoutCompat configStatus, HeaderSmall toolbar, AppCompatTextView header) {
        this.root = root;
        this.designadorAcessoTmp = designadorAcessoTmp;
        this.cnlAcronym = cnlAcronym;
        this.telephonicArea = telephonicArea;
        this.categoriaServico = categoriaServico;
        this.centralOffice = centralOffice;
        this.postCode = postCode;
        this.city = city;
        this.cnl = cnl;
        this.cnpj = cnpj;
        this.designadorAcesso = designadorAcesso;
        this.designadorProduto = designadorProduto;
        this.stateOrProvince = stateOrProvince;
        this.locality = locality;
        this.microarea = microarea;
        this.streetNr = streetNr;
        this.networkOwner = networkOwner;
        this.streetName = streetName;
        this.history = history;
        this.configStatus = configStatus;
        this.toolbar = toolbar;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
