/*
 * Holds the views of one dashboard layout, taking twenty-nine constructor arguments and storing
 * most of them under two names. The first group of fields receives the arguments directly. The
 * second group, from cardStatus to tvTipo, is then filled with the same references, so both names
 * reach the same view object. Only drawer and drawerTwo get no second name, and getRoot() hands
 * drawer to the view-binding machinery.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.widget.HeaderSmall;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Backs a single layout, so there is no kind field and getRoot() always returns drawer.
 */
public final class DashboardBinding implements ViewBinding {

    /**
     * The root returned by getRoot(); drawerTwo is a separate DrawerLayout and is never returned.
     */
    public final DrawerLayout drawer;
	/**
	 * Each CardView here also has a second name set at the end of the constructor, for example
	 * cardOne as cardStatus, cardFour as lightCertContent and cardEight as routerContent.
	 */
	public final CardView cardOne;
	public final CardView cardTwo;
	public final CardView cardThree;
	/**
	 * lanbevanOne, lanbevanTwo and activityListener are stored next to the views and are not typed
	 * as View.
	 */
	public final OrderStatusItemBinding lanbevanOne;
	/**
	 * drawerTwo has the same DrawerLayout type as drawer but gets no alias in the second group.
	 */
	public final DrawerLayout drawerTwo;
	public final CardView cardFour;
	public final CardView cardFive;
	public final LoginContentBinding lanbevanTwo;
	/**
	 * constraintRoot is also stored as mainContent, and activityListener as menuDrawer.
	 */
	public final ConstraintLayout constraintRoot;
	public final MenuDrawerBinding activityListener;
	public final CardView cardSix;
	public final CardView cardSeven;
	/**
	 * leftPanel and rightPanel are aliased as preConfigurationContent and
	 * preConfigurationLightContent, in that order.
	 */
	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	/**
	 * progressFirst to progressThird map in order onto progress1 to progress3.
	 */
	public final LinearProgressIndicator progressFirst;
	public final LinearProgressIndicator progressSecond;
	public final LinearProgressIndicator progressThird;
	public final RelativeLayout chartContainer;
	public final CardView cardEight;
	public final LinearLayoutCompat listContainer;
	public final HeaderSmall headerView;
	/**
	 * textOne to textSeven map in order onto tvCancel, tvCat, tvClientName, tvDetail, tvIdVantive,
	 * tvRede and tvTipo.
	 */
	public final AppCompatTextView textOne;
	public final AppCompatTextView textTwo;
	public final AppCompatTextView textThree;
	public final AppCompatTextView textFour;
	public final AppCompatTextView textFive;
	public final AppCompatTextView textSix;
	public final AppCompatTextView textSeven;

    // The Vivo 2 dashboard reads the same views under its layout's id names.
    public final CardView cardStatus;
    public final CardView certContent;
    public final CardView finishContent;
    public final OrderStatusItemBinding firstStatus;
    public final CardView lightCertContent;
    public final CardView lightRouterContent;
    public final LoginContentBinding loginContent;
    public final ConstraintLayout mainContent;
    public final MenuDrawerBinding menuDrawer;
    public final CardView ontContent;
    public final CardView ontLightContent;
    public final LinearLayout preConfigurationContent;
    public final LinearLayout preConfigurationLightContent;
    public final LinearProgressIndicator progress1;
    public final LinearProgressIndicator progress2;
    public final LinearProgressIndicator progress3;
    public final RelativeLayout rlButtonContent;
    public final CardView routerContent;
    public final LinearLayoutCompat statusHistoryContent;
    public final HeaderSmall toolbar;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvCat;
    public final AppCompatTextView tvClientName;
    public final AppCompatTextView tvDetail;
    public final AppCompatTextView tvIdVantive;
    public final AppCompatTextView tvRede;
    public final AppCompatTextView tvTipo;


    /**
     * Parameters follow the first group's field order; many share a type (two DrawerLayouts, eight
     * CardViews, seven text views), so the compiler cannot catch two same-typed arguments passed
     * in swapped positions.
     */
    public DashboardBinding (
			DrawerLayout drawer,
			CardView cardOne,
			CardView cardTwo,
			CardView cardThree,
			OrderStatusItemBinding lanbevanOne,
			DrawerLayout drawerTwo,
			CardView cardFour,
			CardView cardFive,
			LoginContentBinding lanbevanTwo,
			ConstraintLayout constraintRoot,
			MenuDrawerBinding activityListener,
			CardView cardSix,
			CardView cardSeven,
			LinearLayout leftPanel,
			LinearLayout rightPanel,
			LinearProgressIndicator progressFirst,
			LinearProgressIndicator progressSecond,
			LinearProgressIndicator progressThird,
			RelativeLayout chartContainer,
			CardView cardEight,
			LinearLayoutCompat listContainer,
			HeaderSmall headerView,
			AppCompatTextView textOne,
			AppCompatTextView textTwo,
			AppCompatTextView textThree,
			AppCompatTextView textFour,
			AppCompatTextView textFive,
			AppCompatTextView textSix,
			AppCompatTextView textSeven
    ) {
        this.drawer = drawer;
        this.cardOne = cardOne;
		this.cardTwo = cardTwo;
		this.cardThree = cardThree;
		this.lanbevanOne = lanbevanOne;
		this.drawerTwo = drawerTwo;
		this.cardFour = cardFour;
		this.cardFive = cardFive;
		this.lanbevanTwo = lanbevanTwo;
		this.constraintRoot = constraintRoot;
		this.activityListener = activityListener;
		this.cardSix = cardSix;
		this.cardSeven = cardSeven;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.progressFirst = progressFirst;
		this.progressSecond = progressSecond;
		this.progressThird = progressThird;
		this.chartContainer = chartContainer;
		this.cardEight = cardEight;
		this.listContainer = listContainer;
		this.headerView = headerView;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.textFour = textFour;
		this.textFive = textFive;
		this.textSix = textSix;
		this.textSeven = textSeven;
        // The aliases are read from the parameters, so moving a parameter changes the view under
        // both of its names at once.
        this.cardStatus = cardOne;
        this.certContent = cardTwo;
        this.finishContent = cardThree;
        this.firstStatus = lanbevanOne;
        this.lightCertContent = cardFour;
        this.lightRouterContent = cardFive;
        this.loginContent = lanbevanTwo;
        this.mainContent = constraintRoot;
        this.menuDrawer = activityListener;
        this.ontContent = cardSix;
        this.ontLightContent = cardSeven;
        this.preConfigurationContent = leftPanel;
        this.preConfigurationLightContent = rightPanel;
        this.progress1 = progressFirst;
        this.progress2 = progressSecond;
        this.progress3 = progressThird;
        this.rlButtonContent = chartContainer;
        this.routerContent = cardEight;
        this.statusHistoryContent = listContainer;
        this.toolbar = headerView;
        this.tvCancel = textOne;
        this.tvCat = textTwo;
        this.tvClientName = textThree;
        this.tvDetail = textFour;
        this.tvIdVantive = textFive;
        this.tvRede = textSix;
        this.tvTipo = textSeven;
    }

    /**
     * Narrows the View return type of ViewBinding to DrawerLayout, so callers get drawer without a
     * cast.
     */
    @Override
    public final DrawerLayout getRoot() {
        return drawer;
    }
}
