/*
 * Holds the views of two layouts in one binding type, with variant recording which constructor
 * built it: 0 for a layout rooted in a LinearLayout, 1 for one rooted in a LinearLayoutCompat. The
 * class has no inflate method, so callers look the views up themselves and pass them to the
 * matching constructor, which fixes variant. Most fields are typed View, ViewGroup or Object so
 * both constructors can store different widget classes under the same name. getRoot() restores the
 * root's type from variant, and variant 1 also publishes five of its views a second time under
 * other names.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressStatusBinding implements androidx.viewbinding.ViewBinding {
  // Selects which layout this binding wraps and so the type of the root view.
  public final int variant;

  /**
   * A LinearLayout in variant 0 and a LinearLayoutCompat in variant 1. Neither class extends the
   * other, so the field can only be typed ViewGroup.
   */
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Typed Object so it can hold either a RelativeLayout (variant 0) or a MultiStateBinding
   * (variant 1); check variant before casting.
   */
  @NonNull
  public final Object contentLayout;

  @NonNull
  public final ViewGroup headerLayout;

  @NonNull
  public final ViewGroup detailLayout;

  /**
   * The same name holds different classes per variant: a ProgressBar in variant 0 but a Loading in
   * variant 1. A cast that works for one variant fails for the other.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final ViewGroup resultLayout;

  /**
   * A RelativeLayout in variant 0 and an AppCompatImageView in variant 1.
   */
  @NonNull
  public final View iconView;

  @NonNull
  public final View statusIcon;

  @NonNull
  public final View progressIndicator;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A MaterialCardView in variant 0 but a LinearLayoutCompat in variant 1.
   */
  @NonNull
  public final ViewGroup cardView;

  @NonNull
  public final ViewGroup panelLayout;

  @NonNull
  public final ViewGroup footerLayout;

  /**
   * An ImageView in variant 0; in variant 1 a LinearProgressIndicator, the same object as
   * progress1.
   */
  @NonNull
  public final View logoIcon;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final HeaderSmall header;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final AppCompatTextView modelText;

  @NonNull
  public final AppCompatTextView vendorText;

  @NonNull
  public final AppCompatTextView serialText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * An AppCompatTextView in variant 0; only variant 1 stores an actual ScrollView here.
   */
  @NonNull
  public final View scrollView;

  @NonNull
  public final View dividerTop;

  /**
   * progressFirst and progressSecond are ImageViews in variant 0. In variant 1 they are the
   * indicators also published as progress2 and progress3, while progressThird is a
   * LinearLayoutCompat, not an indicator.
   */
  @NonNull
  public final View progressFirst;

  @NonNull
  public final View progressSecond;

  @NonNull
  public final View progressThird;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View blockOne;

  @NonNull
  public final View blockTwo;
  /**
   * Variant 1 (the check screens) under the names they read: the "see more" label, the header's
   * extra section and the three progress bars. Null in variant 0.
   */
  public AppCompatTextView tvSeeMore;
  public ViewGroup headerMoreContent;
  public LinearProgressIndicator progress1;
  public LinearProgressIndicator progress2;
  public LinearProgressIndicator progress3;

  /**
   * Fixes variant to 0, pairing this constructor with the LinearLayout root that getRoot() casts for
   * that variant.
   */
  public ProgressStatusBinding(@NonNull LinearLayout root, @NonNull MaterialButton actionButton,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout detailLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout resultLayout, @NonNull RelativeLayout iconView,
      @NonNull ImageView statusIcon, @NonNull ProgressBar progressIndicator,
      @NonNull AppCompatTextView titleText, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout panelLayout, @NonNull LinearLayout footerLayout,
      @NonNull ImageView logoIcon, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView timeText, @NonNull HeaderSmall header,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView codeText,
      @NonNull AppCompatTextView typeText, @NonNull AppCompatTextView modelText,
      @NonNull AppCompatTextView vendorText, @NonNull AppCompatTextView serialText,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView scrollView, @NonNull AppCompatTextView dividerTop,
      @NonNull ImageView progressFirst, @NonNull ImageView progressSecond,
      @NonNull ImageView progressThird, @NonNull AppCompatTextView dividerBottom,
      @NonNull AppCompatTextView blockOne, @NonNull AppCompatTextView blockTwo) {
    // Parameters follow the field declaration order, unlike the variant 1 constructor.
    this.variant = 0;
    this.root = root;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.detailLayout = detailLayout;
    this.progressBar = progressBar;
    this.resultLayout = resultLayout;
    this.iconView = iconView;
    this.statusIcon = statusIcon;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.cardView = cardView;
    this.panelLayout = panelLayout;
    this.footerLayout = footerLayout;
    this.logoIcon = logoIcon;
    this.dateText = dateText;
    this.timeText = timeText;
    this.header = header;
    this.nameText = nameText;
    this.codeText = codeText;
    this.typeText = typeText;
    this.modelText = modelText;
    this.vendorText = vendorText;
    this.serialText = serialText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.scrollView = scrollView;
    this.dividerTop = dividerTop;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.progressThird = progressThird;
    this.dividerBottom = dividerBottom;
    this.blockOne = blockOne;
    this.blockTwo = blockTwo;
  }

  public ProgressStatusBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialButton actionButton, @NonNull CardView panelLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull MultiStateBinding contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayoutCompat detailLayout,
      @NonNull LinearLayoutCompat resultLayout, @NonNull AppCompatImageView iconView,
      @NonNull Loading progressBar, @NonNull LinearLayoutCompat progressIndicator,
      @NonNull LinearLayoutCompat statusIcon, @NonNull LinearProgressIndicator logoIcon,
      @NonNull LinearProgressIndicator progressFirst,
      @NonNull LinearProgressIndicator progressSecond,
      @NonNull LinearLayoutCompat progressThird, @NonNull ScrollView scrollView,
      @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull LinearLayoutCompat blockOne, @NonNull LinearLayoutCompat blockTwo,
      @NonNull LinearLayoutCompat cardView, @NonNull HeaderSmall header,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView codeText, @NonNull AppCompatTextView typeText,
      @NonNull AppCompatTextView modelText, @NonNull AppCompatTextView vendorText,
      @NonNull AppCompatTextView serialText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView hintText) {
    // Sets variant 1, which getRoot() reads back through its default branch as LinearLayoutCompat.
    // Parameter order differs from the variant 0 constructor; panelLayout, for example, is the
    // third argument here. Positional argument lists therefore cannot be moved between the two.
    this.variant = 1;
    this.root = root;
    this.actionButton = actionButton;
    this.panelLayout = panelLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.detailLayout = detailLayout;
    this.resultLayout = resultLayout;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.statusIcon = statusIcon;
    this.logoIcon = logoIcon;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.progressThird = progressThird;
    this.scrollView = scrollView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.blockOne = blockOne;
    this.blockTwo = blockTwo;
    this.cardView = cardView;
    this.header = header;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.codeText = codeText;
    this.typeText = typeText;
    this.modelText = modelText;
    this.vendorText = vendorText;
    this.serialText = serialText;
    this.noteText = noteText;
    this.hintText = hintText;
    // These are aliases, not copies. tvSeeMore is modelText, headerMoreContent is headerLayout,
    // and progress1 to progress3 are logoIcon, progressFirst and progressSecond, so a change made
    // through either name affects the same view.
    this.tvSeeMore = modelText;
    this.headerMoreContent = headerLayout;
    this.progress1 = logoIcon;
    this.progress2 = progressFirst;
    this.progress3 = progressSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variant 0 casts to LinearLayout and any other value to LinearLayoutCompat. A root that
    // disagrees with variant throws ClassCastException here, since neither class is a subclass of
    // the other.
    switch (variant) {
      case 0:
        return (LinearLayout) root;
      default:
        return (LinearLayoutCompat) root;
    }
  }
}
