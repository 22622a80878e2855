/*
 * Binds the views of seven layouts behind one class. Each constructor takes a different mix of
 * widget types, and that mix alone decides which one Java calls and so which kind is stored. Every
 * constructor fills the same fourteen fields, but one field can hold unrelated widgets across
 * kinds. For example, viewM is a LinearLayoutCompat in kinds 0, 2, 3 and 4, a Guideline in kind 1,
 * a TextView in 5 and an EditText in 6. getRoot() switches on kind to cast its chosen field and
 * passes kinds 5 and 6 to getLinearLayout().
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Seven layouts share this class, with kind 0 to 6 set by the constructor. The view getRoot() returns is
 * linearRoot for kinds 0, 1, 5 and 6, viewM for 2 and 3, and viewF for 4.
 */
public final class ScreenBinding implements ViewBinding {

    // Which of the merged layouts this binding holds; picks the root view in getRoot()
    public final int kind;
	/**
	 * Typed View because besides a LinearLayout (kinds 5 and 6) it holds a RelativeLayout (kinds
	 * 0, 2 and 4), a ConstraintLayout (kind 1) or a LottieAnimationView (kind 3).
	 */
	public final View linearRoot;
	public final View viewC;
	public final View viewJ;
	public final View viewK;
	public final View viewD;
	public final View viewE;
	public final View viewF;
	public final View viewG;
	public final View viewH;
	public final View viewB;
	/**
	 * Object because kind 4 stores a DialogBinding here; the other kinds store views, such as a
	 * ProgressBar in kind 2 and a TextInputLayout in kind 3.
	 */
	public final Object viewL;
	public final View viewM;
	public final View viewN;
	public final View viewO;

	/**
	 * Kind 2: the root is viewM, and linearRoot holds an inner RelativeLayout that getRoot() does
	 * not return.
	 */
	public ScreenBinding(
			LinearLayoutCompat viewM,
			HeaderSmall viewC,
			ImageView viewJ,
			ImageView viewK,
			ProgressBar viewB,
			ProgressBar viewL,
			RelativeLayout linearRoot,
			RelativeLayout viewN,
			AppCompatTextView viewD,
			AppCompatTextView viewE,
			AppCompatTextView viewF,
			AppCompatTextView viewG,
			AppCompatTextView viewH,
			AppCompatTextView viewO
	) {
        this.kind = 2;
        this.viewM = viewM;
		this.viewC = viewC;
		this.viewJ = viewJ;
		this.viewK = viewK;
		this.viewB = viewB;
		this.viewL = viewL;
		this.linearRoot = linearRoot;
		this.viewN = viewN;
		this.viewD = viewD;
		this.viewE = viewE;
		this.viewF = viewF;
		this.viewG = viewG;
		this.viewH = viewH;
		this.viewO = viewO;
    }

	/**
	 * Kind 1: linearRoot is the ConstraintLayout root, while viewM and viewN hold Guideline
	 * objects, so viewM must not be cast to LinearLayoutCompat in this kind.
	 */
	public ScreenBinding(
			ConstraintLayout linearRoot,
			ConstraintLayout viewJ,
			MaterialButton viewB,
			MaterialButton viewK,
			View viewL,
			Guideline viewM,
			Guideline viewN,
			AppCompatImageView viewC,
			HeaderSmall viewO,
			AppCompatTextView viewD,
			AppCompatTextView viewE,
			AppCompatTextView viewF,
			AppCompatTextView viewG,
			AppCompatTextView viewH
	) {
        this.kind = 1;
        this.linearRoot = linearRoot;
		this.viewJ = viewJ;
		this.viewB = viewB;
		this.viewK = viewK;
		this.viewL = viewL;
		this.viewM = viewM;
		this.viewN = viewN;
		this.viewC = viewC;
		this.viewO = viewO;
		this.viewD = viewD;
		this.viewE = viewE;
		this.viewF = viewF;
		this.viewG = viewG;
		this.viewH = viewH;
    }

	/**
	 * Kind 3 shares a LinearLayoutCompat first parameter with kind 2; it is told apart by the
	 * LottieAnimationView second parameter, which is stored in linearRoot rather than used as the
	 * root.
	 */
	public ScreenBinding(
			LinearLayoutCompat viewM,
			LottieAnimationView linearRoot,
			MaterialButton viewB,
			AppCompatEditText viewC,
			AppCompatEditText viewJ,
			AppCompatEditText viewK,
			LinearLayoutCompat viewG,
			NestedScrollView viewH,
			TextInputLayout viewL,
			TextInputLayout viewN,
			TextInputLayout viewO,
			AppCompatTextView viewD,
			AppCompatTextView viewE,
			AppCompatTextView viewF
	) {
        this.kind = 3;
        this.viewM = viewM;
		this.linearRoot = linearRoot;
		this.viewB = viewB;
		this.viewC = viewC;
		this.viewJ = viewJ;
		this.viewK = viewK;
		this.viewG = viewG;
		this.viewH = viewH;
		this.viewL = viewL;
		this.viewN = viewN;
		this.viewO = viewO;
		this.viewD = viewD;
		this.viewE = viewE;
		this.viewF = viewF;
    }

	/**
	 * Kind 5: linearRoot is the LinearLayout root, viewE to viewG are also LinearLayouts, and
	 * viewH, viewB and viewL to viewO are TextViews.
	 */
	public ScreenBinding(
			LinearLayout linearRoot,
			ConstraintLayout viewC,
			View viewJ,
			ImageView viewK,
			ImageView viewD,
			LinearLayout viewE,
			LinearLayout viewF,
			LinearLayout viewG,
			TextView viewH,
			TextView viewB,
			TextView viewL,
			TextView viewM,
			TextView viewN,
			TextView viewO
	) {
        this.kind = 5;
        this.linearRoot = linearRoot;
		this.viewC = viewC;
		this.viewJ = viewJ;
		this.viewK = viewK;
		this.viewD = viewD;
		this.viewE = viewE;
		this.viewF = viewF;
		this.viewG = viewG;
		this.viewH = viewH;
		this.viewB = viewB;
		this.viewL = viewL;
		this.viewM = viewM;
		this.viewN = viewN;
		this.viewO = viewO;
    }

	/**
	 * Kind 6: the root is the LinearLayout in linearRoot, reached through the default branch of
	 * getRoot().
	 */
	public ScreenBinding(
			LinearLayout linearRoot,
			MaterialAutoCompleteTextView viewC,
			EditText viewL,
			EditText viewJ,
			EditText viewK,
			EditText viewB,
			EditText viewM,
			TextInputLayout viewN,
			AppCompatTextView viewD,
			AppCompatTextView viewE,
			AppCompatTextView viewF,
			AppCompatTextView viewG,
			AppCompatTextView viewH,
			AppCompatTextView viewO
	) {
        this.kind = 6;
        this.linearRoot = linearRoot;
		this.viewC = viewC;
		this.viewL = viewL;
		this.viewJ = viewJ;
		this.viewK = viewK;
		this.viewB = viewB;
		this.viewM = viewM;
		this.viewN = viewN;
		this.viewD = viewD;
		this.viewE = viewE;
		this.viewF = viewF;
		this.viewG = viewG;
		this.viewH = viewH;
		this.viewO = viewO;
    }

	/**
	 * Kind 4: two DrawerLayouts arrive; viewF is the one getRoot() returns and viewH is not
	 * returned, while viewL holds the nested DialogBinding.
	 */
	public ScreenBinding(
			DrawerLayout viewF,
			AppCompatImageView viewC,
			AppCompatEditText viewG,
			DrawerLayout viewH,
			AppCompatImageView viewJ,
			AppCompatImageView viewK,
			AppCompatImageView viewB,
			LinearLayoutCompat viewM,
			DialogBinding viewL,
			NavigationView viewN,
			NestedScrollView viewO,
			RelativeLayout linearRoot,
			AppCompatTextView viewD,
			AppCompatTextView viewE
	) {
        this.kind = 4;
        this.viewF = viewF;
		this.viewC = viewC;
		this.viewG = viewG;
		this.viewH = viewH;
		this.viewJ = viewJ;
		this.viewK = viewK;
		this.viewB = viewB;
		this.viewM = viewM;
		this.viewL = viewL;
		this.viewN = viewN;
		this.viewO = viewO;
		this.linearRoot = linearRoot;
		this.viewD = viewD;
		this.viewE = viewE;
    }

	/**
	 * Kind 0: linearRoot is the RelativeLayout root, viewN holds a Loading widget and viewO a
	 * WebView.
	 */
	public ScreenBinding(
			RelativeLayout linearRoot,
			AppCompatImageView viewC,
			AppCompatTextView viewD,
			MaterialButton viewB,
			EditText viewL,
			AppCompatImageView viewJ,
			LinearLayoutCompat viewM,
			AppCompatImageView viewK,
			Loading viewN,
			AppCompatTextView viewE,
			AppCompatTextView viewF,
			AppCompatTextView viewG,
			AppCompatTextView viewH,
			WebView viewO
	) {
        this.kind = 0;
        this.linearRoot = linearRoot;
		this.viewC = viewC;
		this.viewD = viewD;
		this.viewB = viewB;
		this.viewL = viewL;
		this.viewJ = viewJ;
		this.viewM = viewM;
		this.viewK = viewK;
		this.viewN = viewN;
		this.viewE = viewE;
		this.viewF = viewF;
		this.viewG = viewG;
		this.viewH = viewH;
		this.viewO = viewO;
    }

    @Override
    public final View getRoot() {
        return switch (kind) {
			case 0 -> (RelativeLayout) linearRoot;
			case 1 -> (ConstraintLayout) linearRoot;
			// For kinds 2 and 3 both inner branches yield viewM, so the inner case has no effect
			// on the result.
			case 2 -> {
				yield switch (kind) {
					case 2 -> (LinearLayoutCompat) viewM;
					default -> (LinearLayoutCompat) viewM;
				};
			}
			case 3 -> {
				yield switch (kind) {
					case 2 -> (LinearLayoutCompat) viewM;
					default -> (LinearLayoutCompat) viewM;
				};
			}
			// viewF is a DrawerLayout only in kind 4; it is a LinearLayout in kind 5 and a text
			// view in every other kind, so this cast is safe only under this case.
			case 4 -> (DrawerLayout) viewF;
			// Kinds 5 and 6 both go through getLinearLayout(), whose two branches return the same
			// cast of linearRoot.
			case 5 -> getLinearLayout();
			default -> getLinearLayout();
        };
    }

	/**
	 * Public, but its cast succeeds only in kinds 5 and 6, where linearRoot is a LinearLayout; in
	 * kinds 0 to 4 it throws ClassCastException, for example because kind 1 holds a
	 * ConstraintLayout there.
	 */
	public final LinearLayout getLinearLayout() {
		return switch (kind) {
			case 5 -> (LinearLayout) linearRoot;
			default -> (LinearLayout) linearRoot;
		};
	}
}
