/*
 * Wraps several small layouts that each have a root and two named children, storing them in three
 * slots (item, cb, title) with classId recording which layout was bound. The static methods either
 * inflate a layout without a parent or bind an existing view, look up the two children in order,
 * and construct the binding with a fixed classId. The constructor copies the same three views into
 * alias fields so screens can read them under their own names. getRoot casts item back to the root
 * type that classId stands for.
 */
package app.ui.binding;

import app.equality.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import app.equality.AppUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;

import com.google.android.material.card.MaterialCardView;

/**
 * The classIds produced here are 0, 3, 4 and 6. getRoot also handles 1, 2, 5 and any other value,
 * which can only come from callers that call the constructor directly.
 */
public final class MultiLayoutBinding2 implements ViewBinding {
	// Tells which layout this binding holds and so the type of its root.
	public final int classId;

	/**
	 * The layout root. Its concrete type varies with classId, so getRoot casts it back.
	 */
	public final ViewGroup item;

	/**
	 * First looked-up child: a HeaderSmall (0), a LinearLayout (3), a CheckBox (4) or a
	 * LinearLayoutCompat (6).
	 */
	public final View cb;

	/**
	 * Second looked-up child: a FragmentContainerView (0), an AppCompatTextView (3 and 4) or a
	 * LinearLayoutCompat (6).
	 */
	public final View title;

	/**
	 * The same three slots under the names the screens read them by: the first child as checkBox,
	 * emptyState or optionsLayout; the second as label, content, messageView or secondChild (when
	 * a container); the root as root, and classId as variant.
	 */
	public final View checkBox;
	public final View emptyState;
	public final View optionsLayout;
	public final View label;
	public final View content;
	public final View messageView;
	public final ViewGroup secondChild;
	public final ViewGroup root;
	public final int variant;

	/**
	 * Every alias is set from one of the three arguments, so the aliases and the original fields
	 * always refer to the same views.
	 */
	public MultiLayoutBinding2(final ViewGroup item, final View cb, final View title, final int classId) {
		super();
		this.classId = classId;
		this.item = item;
		this.cb = cb;
		this.title = title;
		this.checkBox = cb;
		this.emptyState = cb;
		this.optionsLayout = cb;
		this.label = title;
		this.content = title;
		this.messageView = title;
		// secondChild is null whenever title is not a ViewGroup, as with the text views in
		// check_item and bottom_sheet_question.
		this.secondChild = title instanceof ViewGroup ? (ViewGroup) title : null;
		this.root = item;
		this.variant = classId;
	}

	/**
	 * Binds an already inflated tree whose root must be a NestedScrollView. The empty-state
	 * container becomes cb, the results container becomes title, and classId is 6.
	 */
	public static MultiLayoutBinding2 bindCardEmptyState(final View rootView) {
		int id = R.id.ll_empty_state;
		final LinearLayoutCompat llEmptyState = LinearLayoutCompat.class.cast(AppUtils.findChildViewById(rootView, R.id.ll_empty_state));
		if (llEmptyState != null) {
			id = R.id.ll_results;
			final LinearLayoutCompat llResults = LinearLayoutCompat.class.cast(AppUtils.findChildViewById(rootView, R.id.ll_results));
			if (llResults != null) {
				return new MultiLayoutBinding2(NestedScrollView.class.cast(rootView), llEmptyState, llResults, 6);
			}
		}
		// id still names the lookup that returned null, for example ll_results when only
		// ll_empty_state was found.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static MultiLayoutBinding2 inflateActivityLoginHgu(final LayoutInflater inflater) {
		// Inflates with no parent and attachToRoot false, so the root's layout_ parameters are not
		// applied and the root is left unattached for the caller to add.
		final View v = inflater.inflate(R.layout.activity_login_hgu, null, false);
		int id = R.id.header;
		final HeaderSmall header = HeaderSmall.class.cast(AppUtils.findChildViewById(v, R.id.header));
		if (header != null) {
			id = R.id.nav_host;
			final FragmentContainerView navHost = FragmentContainerView.class.cast(AppUtils.findChildViewById(v, R.id.nav_host));
			if (navHost != null) {
				// Builds classId 0: the header fills cb, and the fragment host fills title and
				// therefore secondChild.
				return new MultiLayoutBinding2(ConstraintLayout.class.cast(v), header, navHost, 0);
			}
		}
		final String missingId = v.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static MultiLayoutBinding2 inflateBottomSheetQuestion(final LayoutInflater inflater) {
		final View v = inflater.inflate(R.layout.bottom_sheet_question, null, false);
		int id = R.id.ll_btns;
		final LinearLayout llBtns = LinearLayout.class.cast(AppUtils.findChildViewById(v, R.id.ll_btns));
		if (llBtns != null) {
			id = R.id.msg;
			final AppCompatTextView msg = AppCompatTextView.class.cast(AppUtils.findChildViewById(v, R.id.msg));
			if (msg != null) {
				// Builds classId 3: the button row is cb and the message text is title. The root
				// must be a LinearLayoutCompat.
				return new MultiLayoutBinding2(LinearLayoutCompat.class.cast(v), llBtns, msg, 3);
			}
		}
		final String missingId = v.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static MultiLayoutBinding2 inflateCheckItem(final LayoutInflater inflater) {
		final View v = inflater.inflate(R.layout.check_item, null, false);
		int id = R.id.cb;
		final CheckBox cb = CheckBox.class.cast(AppUtils.findChildViewById(v, R.id.cb));
		if (cb != null) {
			id = R.id.title;
			final AppCompatTextView title = AppCompatTextView.class.cast(AppUtils.findChildViewById(v, R.id.title));
			if (title != null) {
				// Builds classId 4 with a RelativeLayout root; cb is the CheckBox itself.
				return new MultiLayoutBinding2(RelativeLayout.class.cast(v), cb, title, 4);
			}
		}
		final String missingId = v.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Each case casts item to the root type for its classId. The inner switches apply the same
	 * cast in every branch, so the outer case alone decides the type. Unknown classIds assume a
	 * MaterialCardView root.
	 */
	@Override
	public View getRoot() {
		final int classId = this.classId;
		final ViewGroup item = this.item;
		switch (classId) {
			case 0: {
				ConstraintLayout constraintLayout;
				switch (classId) {
					case 0: {
						constraintLayout = ConstraintLayout.class.cast(item);
						break;
					}
					default: {
						constraintLayout = ConstraintLayout.class.cast(item);
						break;
					}
				}
				return constraintLayout;
			}
			case 1: {
				ConstraintLayout constraintLayout;
				switch (classId) {
					case 0: {
						constraintLayout = ConstraintLayout.class.cast(item);
						break;
					}
					default: {
						constraintLayout = ConstraintLayout.class.cast(item);
						break;
					}
				}
				return constraintLayout;
			}
			case 2: {
				return LinearLayout.class.cast(item);
			}
			case 3: {
				LinearLayoutCompat linearLayout;
				switch (classId) {
					case 3: {
						linearLayout = LinearLayoutCompat.class.cast(item);
						break;
					}
					default: {
						linearLayout = LinearLayoutCompat.class.cast(item);
						break;
					}
				}
				return linearLayout;
			}
			case 4: {
				return RelativeLayout.class.cast(item);
			}
			case 5: {
				LinearLayoutCompat linearLayout;
				switch (classId) {
					case 3: {
						linearLayout = LinearLayoutCompat.class.cast(item);
						break;
					}
					default: {
						linearLayout = LinearLayoutCompat.class.cast(item);
						break;
					}
				}
				return linearLayout;
			}
			case 6: {
				return NestedScrollView.class.cast(item);
			}
			default: {
				return MaterialCardView.class.cast(item);
			}
		}
	}

	/** The Fenix order detail tab (fragment_order_detail): the same layout as bindCardEmptyState. */
	public static MultiLayoutBinding2 bindFenixOrderDetailList(final View rootView) {
		// Delegates entirely, so the result is a classId 6 binding with the same requirement that
		// the root be a NestedScrollView.
		return bindCardEmptyState(rootView);
	}
}
