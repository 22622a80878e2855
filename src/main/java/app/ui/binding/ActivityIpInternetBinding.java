package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The SoldeDex (Fenix IP internet) dashboard: the order card, the configuration steps, the status
 * history, the HGU sign-in panel and the side menu. The screen's listeners read some views under
 * their role in the screen (statusPanel, infoPanel, headerPanel, auxPanel...); those fields hold
 * the same views as the constructor's.
 */
public final class ActivityIpInternetBinding implements ViewBinding {
    public final DrawerLayout rootContainer;
    public final LinearLayoutCompat content;
    public final CardView cardStatus;
    public final AppCompatTextView catTitle;
    public final AppCompatTextView catValue;
    public final ViewBinding configurationServiceBinding;
    public final MultiStateBinding firstStatusContent;
    public final DrawerLayout drawerLayout;
    public final Loading loading;
    public final MultiStateBinding loginContent;
    public final ConstraintLayout mainContent;
    public final MenuBinding menuContentContainer;
    public final LinearLayoutCompat modelContent;
    public final AppCompatTextView naturezaValue;
    public final ViewBinding preConfigurationBinding;
    public final LinearLayout preConfigurationContentList;
    public final ViewBinding preConfigurationLightBinding;
    public final LinearProgressIndicator progress1;
    public final LinearProgressIndicator progress2;
    public final LinearProgressIndicator progress3;
    public final LinearLayoutCompat progressContent;
    public final AppCompatTextView redeTitle;
    public final AppCompatTextView redeValue;
    public final RelativeLayout rlButtonContent;
    public final ScrollView scSoldeDexContent;
    public final View separator2;
    public final View separator3;
    public final LinearLayoutCompat statusHistoryContent;
    public final LinearLayoutCompat techContent;
    public final HeaderSmall toolbar;
    public final AppCompatTextView tvActId;
    public final AppCompatTextView tvActType;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvClientName;
    public final AppCompatTextView tvDesignador;
    public final AppCompatTextView tvDetail;
    public final AppCompatTextView tvIdVantiveTitle;
    public final AppCompatTextView tvOrderId;
    public final AppCompatTextView tvOrderType;
    public final AppCompatTextView tvSeeMore;

    public final DrawerLayout drawerRoot;
    public final DrawerLayout sideDrawer;
    public final DrawerLayout panel;
    public final MultiStateBinding statusPanel;
    public final MultiStateBinding infoPanel;
    public final MenuBinding headerPanel;
    public final View auxPanel;
    public final View loadingView;
    public final View summaryCard;
    public final View buttonReset;
    public final View buttonCancel;
    public final View headerContainer;
    public final View footerDivider;
    public final ConstraintLayout contentLayout;

    public ActivityIpInternetBinding(DrawerLayout rootContainer, LinearLayoutCompat content, CardView cardStatus, AppCompatTextView catTitle, AppCompatTextView catValue, ViewBinding configurationServiceBinding, MultiStateBinding firstStatusContent, DrawerLayout drawerLayout, Loading loading, MultiStateBinding loginContent, ConstraintLayout mainContent, MenuBinding menuContentContainer, LinearLayoutCompat modelContent, AppCompatTextView naturezaValue, ViewBinding preConfigurationBinding, LinearLayout preConfigurationContentList, ViewBinding preConfigurationLightBinding, LinearProgressIndicator progress1, LinearProgressIndicator progress2, LinearProgressIndicator progress3, LinearLayoutCompat progressContent, AppCompatTextView redeTitle, AppCompatTextView redeValue, RelativeLayout rlButtonContent, ScrollView scSoldeDexContent, View separator2, View separator3, LinearLayoutCompat statusHistoryContent, LinearLayoutCompat techContent, HeaderSmall toolbar, AppCompatTextView tvActId, AppCompatTextView tvActType, AppCompatTextView tvCancel, AppCompatTextView tvClientName, AppCompatTextView tvDesignador, AppCompatTextView tvDetail, AppCompatTextView tvIdVantiveTitle, AppCompatTextView tvOrderId, AppCompatTextView tvOrderType, AppCompatTextView tvSeeMore) {
        this.rootContainer = rootContainer;
        this.content = content;
        this.cardStatus = cardStatus;
        this.catTitle = catTitle;
        this.catValue = catValue;
        this.configurationServiceBinding = configurationServiceBinding;
        this.firstStatusContent = firstStatusContent;
        this.drawerLayout = drawerLayout;
        this.loading = loading;
        this.loginContent = loginContent;
        this.mainContent = mainContent;
        this.menuContentContainer = menuContentContainer;
        this.modelContent = modelContent;
        this.naturezaValue = naturezaValue;
        this.preConfigurationBinding = preConfigurationBinding;
        this.preConfigurationContentList = preConfigurationContentList;
        this.preConfigurationLightBinding = preConfigurationLightBinding;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progressContent = progressContent;
        this.redeTitle = redeTitle;
        this.redeValue = redeValue;
        this.rlButtonContent = rlButtonContent;
        this.scSoldeDexContent = scSoldeDexContent;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.statusHistoryContent = statusHistoryContent;
        this.techContent = techContent;
        this.toolbar = toolbar;
        this.tvActId = tvActId;
        this.tvActType = tvActType;
        this.tvCancel = tvCancel;
        this.tvClientName = tvClientName;
        this.tvDesignador = tvDesignador;
        this.tvDetail = tvDetail;
        this.tvIdVantiveTitle = tvIdVantiveTitle;
        this.tvOrderId = tvOrderId;
        this.tvOrderType = tvOrderType;
        this.tvSeeMore = tvSeeMore;
        // The drawer (the layout root), the first status row, the sign-in panel, the menu,
        // the status history list, the order card and its detail/cancel/see-more texts.
        this.drawerRoot = rootContainer;
        this.sideDrawer = drawerLayout;
        this.panel = drawerLayout;
        this.statusPanel = firstStatusContent;
        this.infoPanel = loginContent;
        this.headerPanel = menuContentContainer;
        this.auxPanel = statusHistoryContent;
        this.loadingView = loading;
        this.summaryCard = cardStatus;
        this.buttonReset = tvDetail;
        this.buttonCancel = tvCancel;
        this.headerContainer = content;
        this.footerDivider = tvSeeMore;
        this.contentLayout = mainContent;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootContainer;
    }
}
