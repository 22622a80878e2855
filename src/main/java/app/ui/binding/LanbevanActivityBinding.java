package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Views of LanbevanActivityBinding.
 */
public final class LanbevanActivityBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final AppCompatTextView textAddress;
    public final AppCompatTextView allContentArmario;
    public final AppCompatTextView allContentCabo;
    public final AppCompatTextView allContentCaixa;
    public final AppCompatTextView allContentCto;
    public final AppCompatTextView allContentFibra;
    public final AppCompatTextView allContentPorta;
    public final AppCompatTextView allContentPorta2;
    public final AppCompatTextView allContentSplitter;
    public final AppCompatTextView allContentSplitter2;
    public final AppCompatTextView allContentTipo;
    public final MaterialButton btnLanbevan;
    public final AppCompatTextView caixaCto;
    public final MaterialAutoCompleteTextView ddbMotivo;
    public final AppCompatTextView enderecoCto;
    public final DrawerLayout drawerLayout;
    public final Loading loading;
    public final LinearLayout lanbevanContent;
    public final OptionContentBinding lanbevanOptionContent;
    public final ManobraV1ContentBinding lanbevanV1Content;
    public final ManobraV2ContentBinding lanbevanV2Content;
    public final MenuBinding menuDrawer;
    public final AppCompatTextView seeAll;
    public final LinearLayout seeAllContent;
    public final HeaderSmall toolbar;
    public final AppCompatTextView tvDesignator;
    public final AppCompatTextView tvRazaoSocial;
    public final AppCompatTextView tvRede;
    public final AppCompatTextView tvServico;
    public final AppCompatTextView tvTipoAcesso;
    public final LinearLayout vivo1ContentCurrentPosition;
    public final LinearLayout vivo2ContentCurrentPosition;
    /** The same views under the names the screen's Java listeners read them by. */
    public final AppCompatTextView seeAllToggle;
    public final OptionContentBinding portSelection;
    public final MaterialAutoCompleteTextView identifierInput;
    public final ManobraV1ContentBinding vivo1Fields;
    public final ManobraV2ContentBinding defaultFields;
    public final MaterialAutoCompleteTextView dropdown;
    public final MaterialAutoCompleteTextView inputField;

    public LanbevanActivityBinding(DrawerLayout rootView, AppCompatTextView textAddress, AppCompatTextView allContentArmario, AppCompatTextView allContentCabo, AppCompatTextView allContentCaixa, AppCompatTextView allContentCto, AppCompatTextView allContentFibra, AppCompatTextView allContentPorta, AppCompatTextView allContentPorta2, AppCompatTextView allContentSplitter, AppCompatTextView allContentSplitter2, AppCompatTextView allContentTipo, MaterialButton btnLanbevan, AppCompatTextView caixaCto, MaterialAutoCompleteTextView ddbMotivo, AppCompatTextView enderecoCto, DrawerLayout drawerLayout, Loading loading, LinearLayout lanbevanContent, OptionContentBinding lanbevanOptionContent, ManobraV1ContentBinding lanbevanV1Content, ManobraV2ContentBinding lanbevanV2Content, MenuBinding menuDrawer, AppCompatTextView seeAll, LinearLayout seeAllContent, HeaderSmall toolbar, AppCompatTextView tvDesignator, AppCompatTextView tvRazaoSocial, AppCompatTextView tvRede, AppCompatTextView tvServico, AppCompatTextView tvTipoAcesso, LinearLayout vivo1ContentCurrentPosition, LinearLayout vivo2ContentCurrentPosition) {
        this.rootView = rootView;
        this.textAddress = textAddress;
        this.allContentArmario = allContentArmario;
        this.allContentCabo = allContentCabo;
        this.allContentCaixa = allContentCaixa;
        this.allContentCto = allContentCto;
        this.allContentFibra = allContentFibra;
        this.allContentPorta = allContentPorta;
        this.allContentPorta2 = allContentPorta2;
        this.allContentSplitter = allContentSplitter;
        this.allContentSplitter2 = allContentSplitter2;
        this.allContentTipo = allContentTipo;
        this.btnLanbevan = btnLanbevan;
        this.caixaCto = caixaCto;
        this.ddbMotivo = ddbMotivo;
        this.enderecoCto = enderecoCto;
        this.drawerLayout = drawerLayout;
        this.loading = loading;
        this.lanbevanContent = lanbevanContent;
        this.lanbevanOptionContent = lanbevanOptionContent;
        this.lanbevanV1Content = lanbevanV1Content;
        this.lanbevanV2Content = lanbevanV2Content;
        this.menuDrawer = menuDrawer;
        this.seeAll = seeAll;
        this.seeAllContent = seeAllContent;
        this.toolbar = toolbar;
        this.tvDesignator = tvDesignator;
        this.seeAllToggle = seeAll;
        this.portSelection = lanbevanOptionContent;
        this.identifierInput = ddbMotivo;
        this.vivo1Fields = lanbevanV1Content;
        this.defaultFields = lanbevanV2Content;
        this.dropdown = ddbMotivo;
        this.inputField = ddbMotivo;
        this.tvRazaoSocial = tvRazaoSocial;
        this.tvRede = tvRede;
        this.tvServico = tvServico;
        this.tvTipoAcesso = tvTipoAcesso;
        this.vivo1ContentCurrentPosition = vivo1ContentCurrentPosition;
        this.vivo2ContentCurrentPosition = vivo2ContentCurrentPosition;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
