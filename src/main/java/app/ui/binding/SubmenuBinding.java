package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;

/**
 * Views of SubmenuBinding.
 */
public final class SubmenuBinding implements ViewBinding {
    public ConstraintLayout rootView;
    public AppCompatTextView armario;
    public AppCompatTextView cabinet;
    public AppCompatTextView caboAlimentador;
    public AppCompatTextView caboDisribuidor;
    public AppCompatTextView endCto;
    public AppCompatTextView endSplitter1;
    public AppCompatTextView fibraAlim;
    public AppCompatTextView fibraDisribuidor;
    public LinearLayoutCompat llConfigStatus;
    public RelativeLayout llResultsContent;
    public AppCompatTextView nomeCto;
    public AppCompatTextView portaSplitter1;
    public AppCompatTextView portaSplitter2;
    public AppCompatTextView splitter2;
    public AppCompatTextView splitterPrimario;
    public AppCompatTextView tipoAcesso;
    public AppCompatTextView tipoCto;
    public HeaderSmall toolbar;
    public AppCompatTextView tvHeader;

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

    // The menu's parameter submenu (second layout of this class); null for the external plant screen.
    public LinearLayoutCompat submenuParameter;
    public View dataSeparator;
    public View erbSeparator;
    public View erbUpSeparator;
    public View menuIpsArrow;
    public View menuGponSeparator;
    public View menuIpsContent;
    public View menuIpsSubContent;
    public View menuErbUpContent;
    public View firstOption;
    public View secondOption;
    public View thirdOption;
    public View fourthOption;
    public View seventhOption;
    public View eighthOption;
    public View ninthOption;
    public View tenthOption;
    public View eleventhOption;
    public View twelfthOption;

    /**
     * The parameter submenu of the SoldeDex side menu: each option row opens one parameter
     * screen (general, external plant, access, ERB, IP LAN/WAN/loopback, client equipment, data).
     */
    public SubmenuBinding(LinearLayoutCompat rootView, View dataSeparator, View erbSeparator, View erbUpSeparator,
                          View ipsArrow, RelativeLayout menuAccessContent, RelativeLayout menuClientCoreVivoContent,
                          RelativeLayout menuClientEquipContent, RelativeLayout menuDataContent,
                          RelativeLayout menuErbContent, RelativeLayout menuErbUpContent, View menuGponSeparator,
                          RelativeLayout menuIpsContent, RelativeLayout menuIpsLanContent,
                          RelativeLayout menuIpsLoopContent, LinearLayoutCompat menuIpsSubContent,
                          RelativeLayout menuIpsWanContent, RelativeLayout menuOrderGeneralContent,
                          RelativeLayout menuPlantaContent, LinearLayoutCompat submenuParameter) {
        this.submenuParameter = submenuParameter;
        this.dataSeparator = dataSeparator;
        this.erbSeparator = erbSeparator;
        this.erbUpSeparator = erbUpSeparator;
        this.menuIpsArrow = ipsArrow;
        this.menuGponSeparator = menuGponSeparator;
        this.menuIpsContent = menuIpsContent;
        this.menuIpsSubContent = menuIpsSubContent;
        this.menuErbUpContent = menuErbUpContent;
        this.firstOption = menuOrderGeneralContent;
        this.secondOption = menuPlantaContent;
        this.thirdOption = menuAccessContent;
        this.fourthOption = menuErbContent;
        this.seventhOption = menuIpsLanContent;
        this.eighthOption = menuIpsWanContent;
        this.ninthOption = menuIpsLoopContent;
        this.tenthOption = menuClientCoreVivoContent;
        this.eleventhOption = menuClientEquipContent;
        this.twelfthOption = menuDataContent;
    }

    @Override
    public View getRoot() {
        return rootView != null ? rootView : submenuParameter != null ? submenuParameter : lanbevanRoot;
    }

    // The submenu of the B2B Lanbevan side menu: each row copies one parameter of the order.
    public View lanbevanRoot;
    public View iconIpsDetails;
    public View designatorAccess;
    public View productId;
    public View menuIps;
    public View idTechnology;
    public View mboxId;
    public View mboxAccess;
    public View servicePlan;
    public View mboxMan;
    public View seeHeadline;

    private SubmenuBinding() {
    }

    /** Binds the Lanbevan submenu; throws NullPointerException naming the first view that is missing. */
    public static SubmenuBinding bindLanbevan(View root) {
        SubmenuBinding b = new SubmenuBinding();
        b.lanbevanRoot = root;
        b.iconIpsDetails = required(root, R.id.icon_ips_details);
        b.designatorAccess = required(root, R.id.designator_access);
        b.productId = required(root, R.id.product_id);
        b.menuIps = required(root, R.id.menu_ips);
        b.idTechnology = required(root, R.id.id_technology);
        b.mboxId = required(root, R.id.mbox_id);
        b.mboxAccess = required(root, R.id.mbox_access);
        b.servicePlan = required(root, R.id.service_plan);
        b.mboxMan = required(root, R.id.mbox_man);
        b.seeHeadline = required(root, R.id.see_headline);
        return b;
    }

    static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
