/*
 * Binds the views of one of three layouts, rooted in a RelativeLayout (kind 0), a LinearLayout
 * (kind 1) or a ConstraintLayout (kind 2). The argument types pick the constructor, and so the
 * kind. Each constructor fills root, first to fifteenth and textOne to textFive, but in a
 * different parameter order, so a field names a different widget per kind. sixth to tenth are
 * Object because kind 0 stores nested ViewBinding objects there while kinds 1 and 2 store views.
 * getRoot() only narrows root to the class its kind guarantees.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.HguInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LayoutBinding implements ViewBinding {

    // Which of the merged layouts this binding holds; picks the root's type in getRoot()
    public final int kind;
	/**
	 * Typed ViewGroup because all three root classes extend it.
	 */
	public final ViewGroup root;
	public final View first;
	public final View second;
	public final View third;
	public final View fourth;
	public final View fifth;
	/**
	 * Cast by kind: a ViewBinding in kind 0, an AppCompatImageView in kind 1 and a
	 * LinearLayoutCompat in kind 2.
	 */
	public final Object sixth;
	public final Object seventh;
	public final Object eighth;
	public final Object ninth;
	public final Object tenth;
	/**
	 * eleventh is a MaterialButton in kind 0, an image in kind 1 and a plain View in kind 2, so
	 * check kind before casting any of first to fifteenth.
	 */
	public final View eleventh;
	public final View twelfth;
	public final View thirteenth;
	public final View fourteenth;
	public final View fifteenth;
	public final AppCompatTextView textOne;
	public final AppCompatTextView textTwo;
	public final AppCompatTextView textThree;
	public final AppCompatTextView textFour;
	public final AppCompatTextView textFive;

	/**
	 * Kind 0: each MaterialCardView is passed right before the nested binding stored five fields
	 * later, so first is followed by sixth, second by seventh, and so on through fifth with tenth.
	 */
	public LayoutBinding(
			RelativeLayout root,
			MaterialCardView first,
			ViewBinding sixth,
			MaterialButton eleventh,
			MaterialCardView second,
			ViewBinding seventh,
			MaterialCardView third,
			ViewBinding eighth,
			HeaderSmall twelfth,
			HguInfo thirteenth,
			MaterialCardView fourth,
			ViewBinding ninth,
			NestedScrollView fourteenth,
			AppCompatTextView textOne,
			AppCompatTextView textTwo,
			AppCompatTextView textThree,
			AppCompatTextView textFour,
			AppCompatTextView textFive,
			AppCompatTextView fifteenth,
			MaterialCardView fifth,
			ViewBinding tenth
	) {
        this.kind = 0;
        this.root = root;
		this.first = first;
		this.sixth = sixth;
		this.eleventh = eleventh;
		this.second = second;
		this.seventh = seventh;
		this.third = third;
		this.eighth = eighth;
		this.twelfth = twelfth;
		this.thirteenth = thirteenth;
		this.fourth = fourth;
		this.ninth = ninth;
		this.fourteenth = fourteenth;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.textFour = textFour;
		this.textFive = textFive;
		this.fifteenth = fifteenth;
		this.fifth = fifth;
		this.tenth = tenth;
    }

	/**
	 * Kind 1: parameters follow field order, with five cards, then ten images in sixth to
	 * fifteenth, then the five texts.
	 */
	public LayoutBinding(
			LinearLayout root,
			CardView first,
			CardView second,
			CardView third,
			CardView fourth,
			CardView fifth,
			AppCompatImageView sixth,
			AppCompatImageView seventh,
			AppCompatImageView eighth,
			AppCompatImageView ninth,
			AppCompatImageView tenth,
			AppCompatImageView eleventh,
			AppCompatImageView twelfth,
			AppCompatImageView thirteenth,
			AppCompatImageView fourteenth,
			AppCompatImageView fifteenth,
			AppCompatTextView textOne,
			AppCompatTextView textTwo,
			AppCompatTextView textThree,
			AppCompatTextView textFour,
			AppCompatTextView textFive
	) {
        this.kind = 1;
        this.root = root;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
		this.eighth = eighth;
		this.ninth = ninth;
		this.tenth = tenth;
		this.eleventh = eleventh;
		this.twelfth = twelfth;
		this.thirteenth = thirteenth;
		this.fourteenth = fourteenth;
		this.fifteenth = fifteenth;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.textFour = textFour;
		this.textFive = textFive;
	}

	/**
	 * Kind 2: thirteenth to fifteenth are text views passed after textFive in the order fifteenth,
	 * thirteenth, fourteenth; all three share a type, so swapping them still compiles.
	 */
	public LayoutBinding(
			ConstraintLayout root,
			View first,
			View second,
			View third,
			AppCompatImageView fourth,
			AppCompatImageView fifth,
			LinearLayoutCompat sixth,
			LinearLayoutCompat seventh,
			LinearLayoutCompat eighth,
			LinearLayoutCompat ninth,
			LinearLayoutCompat tenth,
			View eleventh,
			View twelfth,
			AppCompatTextView textOne,
			AppCompatTextView textTwo,
			AppCompatTextView textThree,
			AppCompatTextView textFour,
			AppCompatTextView textFive,
			AppCompatTextView fifteenth,
			AppCompatTextView thirteenth,
			AppCompatTextView fourteenth
	) {
        this.kind = 2;
        this.root = root;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
		this.eighth = eighth;
		this.ninth = ninth;
		this.tenth = tenth;
		this.eleventh = eleventh;
		this.twelfth = twelfth;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.textFour = textFour;
		this.textFive = textFive;
		this.fifteenth = fifteenth;
		this.thirteenth = thirteenth;
		this.fourteenth = fourteenth;
	}

    @Override
    public final View getRoot() {
        return switch (kind) {
			// Each cast matches the type its kind's constructor required, so none can fail while
			// kind stays final; the declared return type is still View.
			case 0 -> (RelativeLayout) root;
			case 1 -> (LinearLayout) root;
			default -> (ConstraintLayout) root;
        };
    }
}
