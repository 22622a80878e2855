/*
 * Wraps an AppCompat AlertDialog around an inflated layout with a Lottie animation, a message and
 * two buttons, each view found lazily through LazyViewFactory. The constructor sets the message
 * and hides the negative button, and the setters then adjust the buttons and the animation.
 * Showing takes two calls in order: show() settles visibility and creates a fresh dialog, then
 * showDialog() puts it on screen, and dismiss() closes it. Calling showDialog() or dismiss()
 * before show() has run meets a null dialog.
 */
package app.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import app.evbetor.ClickHandler;
import app.view.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class AnimatedAlertDialog {

  public final Lazy animationView;
  public final Context context;
  public final boolean cancelable;
  public final Lazy messageView;
  public final Lazy negativeButton;
  public final Lazy positiveButton;
  public final Lazy rootView;
  /**
   * Null until show() runs; each show() replaces it with a newly created dialog after dismissing
   * the old one.
   */
  public AlertDialog dialog;
  public final AlertDialog.Builder dialogBuilder;

  public AnimatedAlertDialog(Context context, CharSequence message, boolean cancelable) {
    this.rootView = LazyKt.lazy(new LazyViewFactory(this, 1));
    this.messageView = LazyKt.lazy(new LazyViewFactory(this, 2));
    this.positiveButton = LazyKt.lazy(new LazyViewFactory(this, 4));
    this.negativeButton = LazyKt.lazy(new LazyViewFactory(this, 3));
    this.animationView = LazyKt.lazy(new LazyViewFactory(this, 0));
    this.context = context;
    this.cancelable = cancelable;
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // Reading the root view here inflates the layout, so the builder and every later lookup share
    // one view tree.
    View rootView = getRootView();
    builder.setView(rootView);
    this.dialogBuilder = builder;
    setMessage(message);
    // A default listener is set first; setPositiveButton later replaces it with one that carries
    // the caller's action.
    getPositiveButton().setOnClickListener(new app.loading2.ClickHandler(3, this));
    Object negObject = this.negativeButton.getValue();
    ViewUtils.hide((View) ((MaterialButton) negObject));
  }

  public static void setPositiveButtonOptional(AnimatedAlertDialog dialog, String text,
      Function0 onClick, int i) {
    // Bit 4 of the flag word discards the given action, so the button gets a null one. The icon is
    // always left unset on this path.
    if ((i & 4) != 0) {
      onClick = null;
    }
    dialog.setPositiveButton(text, (Integer) null, onClick);
  }

  /** The same, under the name the FUST screen calls it by. */
  public static void setPositiveButtonOptional$default(AnimatedAlertDialog dialog, String text,
      Function0 onClick, int i) {
    setPositiveButtonOptional(dialog, text, onClick, i);
  }

  public final void setAnimation2(int animationResId) {
    Object animObject = this.animationView.getValue();
    ((LottieAnimationView) animObject).setAnimation(animationResId);
  }

  /** The same, under the name the terminal, certification and SoldeDex screens call it by. */
  public final void setAnimation(int animationResId) {
    setAnimation2(animationResId);
  }

  /** Leaves the dialog without its cancel (negative) button. */
  public final void removeCancelButton() {
    hideNegativeButton();
  }

  // Hides empty views and creates the dialog with a transparent window background.
  public final void show() {
    boolean isVisible;
    AppCompatTextView appcomptextview = (AppCompatTextView) this.messageView.getValue();
    CharSequence text = appcomptextview.getText();
    // Null or empty message text hides the view. For example, the one-argument constructor sets ""
    // and so ends up with no message shown.
    if (text == null || text.length() == 0) {
      isVisible = false;
    } else {
      isVisible = true;
    }
    appcomptextview.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    MaterialButton posButton = this.getPositiveButton();
      CharSequence text2 = posButton.getText();
      if (text2 == null || text2.length() == 0) {
          isVisible = false;
      } else {
          isVisible = true;
      }
      posButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
      // Dismissing the previous dialog lets show() be called again, each time building a new
      // dialog from the same builder.
      AlertDialog previous = this.dialog;
      if (previous != null) {
          previous.dismiss();
      }
      View root = getRootView();
      // Once an earlier dialog has displayed it, the root view still belongs to that dialog's
      // hierarchy. Detaching it lets the new dialog take it, since Android refuses to add a view
      // that already has a parent.
      if (root.getParent() instanceof ViewGroup) {
          ((ViewGroup) root.getParent()).removeView(root);
      }
      AlertDialog.Builder build = this.dialogBuilder;
      build.setCancelable(this.cancelable);
      AlertDialog dlg = build.create();
      this.dialog = dlg;
      Window window = dlg.getWindow();
      if (window != null) {
          ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
          window.setBackgroundDrawable(colorDrawable);
      }
  }

  public final void dismiss() {
    AlertDialog dlg = this.dialog;
    dlg.dismiss();
  }

  public final View getRootView() {
    Object viewObject = this.rootView.getValue();
    return (View) viewObject;
  }

  public final MaterialButton getPositiveButton() {
    Object buttonObject = this.positiveButton.getValue();
    return (MaterialButton) buttonObject;
  }

  public final void hideNegativeButton() {
    Object negButton = this.negativeButton.getValue();
    ViewUtils.hide((View) ((MaterialButton) negButton));
  }

  public final void hidePositiveButton() {
    MaterialButton bt = this.getPositiveButton();
    ViewUtils.hide((View) bt);
  }

  public final AnimatedAlertDialog setMessage(CharSequence message) {
    // A null message leaves the current text and visibility unchanged. Any non-null text, even an
    // empty one, is set and the view shown, though show() hides it again if the text is empty.
    if (message != null) {
      Object viewObject = this.messageView.getValue();
      AppCompatTextView view = (AppCompatTextView) viewObject;
      ViewUtils.show(view);
      Object viewObjectLast = this.messageView.getValue();
      AppCompatTextView textView = (AppCompatTextView) viewObjectLast;
      textView.setText(message);
    }
    return this;
  }

  public final void setNegativeButton(String text, Integer iconResId, Function0 onClick) {
    Object negButton = this.negativeButton.getValue();
    MaterialButton button = (MaterialButton) negButton;
    button.setText(text);
    ClickHandler clickListener = new ClickHandler(onClick, 17, this);
    button.setOnClickListener(clickListener);
    // Setting the negative button makes it visible, undoing the hide done by the constructor or by
    // removeCancelButton.
    ViewUtils.show(button);
    if (iconResId != null) {
      final int intValue = iconResId.intValue();
      button.setIconResource(intValue);
    }
  }

  public final void setPositiveButton(String text, Integer iconResId, Function0 onClick) {
    MaterialButton button = this.getPositiveButton();
    button.setText(text);
    ClickHandler clickHandler = new ClickHandler(onClick, 17, this);
    button.setOnClickListener(clickHandler);
    // A null icon id leaves the button with whatever icon it already has.
    if (iconResId != null) {
      final int intValue = iconResId.intValue();
      button.setIconResource(intValue);
    }
  }

  public final void showDialog() {
    // This only displays the dialog made by show() and does not recompute visibility. Text or
    // button changes made after show() need another show() call first for visibility to follow
    // them.
    AlertDialog dlg = this.dialog;
    dlg.show();
  }

  /** A dialog whose message is set afterwards (setMessage); it cannot be cancelled. */
  public AnimatedAlertDialog(Context context) {
    this(context, "", false);
  }
}
