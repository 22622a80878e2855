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
	public final CardView cardOne;
	public final CardView cardTwo;
	public final CardView cardThree;
	/**
	 * lanbevanOne, lanbevanTwo and activityListener are stored next to the views and are not typed
	 * as View.
	 */
	public final LanbevanViewModel lanbevanOne;
	public final DrawerLayout drawerTwo;
	public final CardView cardFour;
	public final CardView cardFive;
	public final LanbevanViewModel lanbevanTwo;
	public final ConstraintLayout constraintRoot;
	public final ActivityListener activityListener;
	public final CardView cardSix;
	public final CardView cardSeven;
	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	public final LinearProgressIndicator progressFirst;
	public final LinearProgressIndicator progressSecond;
	public final LinearProgressIndicator progressThird;
	public final RelativeLayout chartContainer;
	public final CardView cardEight;
	public final LinearLayoutCompat listContainer;
	public final HeaderSmall headerView;
	public final AppCompatTextView textOne;
	public final AppCompatTextView textTwo;
	public final AppCompatTextView textThree;
	public final AppCompatTextView textFour;
	public final AppCompatTextView textFive;
	public final AppCompatTextView textSix;
	public final AppCompatTextView textSeven;

    /**
     * Arguments are stored as given with no null checks, so a missing view stays null until a
     * caller uses it.
     */
    public DashboardBinding (
			DrawerLayout drawer,
			CardView cardOne,
			CardView cardTwo,
			CardView cardThree,
			LanbevanViewModel lanbevanOne,
			DrawerLayout drawerTwo,
			CardView cardFour,
			CardView cardFive,
			LanbevanViewModel lanbevanTwo,
			ConstraintLayout constraintRoot,
			ActivityListener activityListener,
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
    }

    /**
     * Returns the first constructor argument, whatever the other fields hold.
     */
    @Override
    public final View getRoot() {
        return drawer;
    }
}
