/*
 * Builds an AppCompat AlertDialog around an inflated custom layout holding a title, an optional
 * description, an icon and a positive and a negative button. Each view is found lazily through
 * DialogViewFactory, and the first access to the root view inflates the layout that every other
 * lookup searches. The constructor fills in the text and starts with the negative button hidden.
 * The chained setters then change the buttons and the icon. build() or create() settles which
 * views are visible and returns the dialog, which the caller still has to show.
 */
package app.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.evbetor.ClickHandler;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.R;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.functions.Function0;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class AlertDialogHelper {

  /**
   * Never set to anything but false, so every dialog built here ignores the back key and taps
   * outside it.
   */
  public final boolean cancelable;
  public final Context context;
  public final Lazy descriptionView;
  /**
   * Null until build() runs; each build() call replaces it with a newly created dialog.
   */
  public AlertDialog dialog;
  public final AlertDialog.Builder dialogBuilder;
  public final Lazy iconView;
  public final Lazy messageView;
  public final Lazy negativeButton;
  public final Lazy positiveButton;
  public final Lazy rootView;

  /** A dialog with a title and no description. */
  public AlertDialogHelper(Context context, CharSequence title, boolean showIcon) {
    this(context, title, showIcon, null, 0x10);
  }

  public AlertDialogHelper(Context context, CharSequence title, boolean showIcon,
      CharSequence description, int i) {
    // Bit 0x10 of the flag word drops the description. Both shorter constructors pass 0x10, so
    // only a direct call with that bit clear keeps a description.
    if ((i & 0x10) != 0) {
      description = null;
    }

    this.rootView = LazyKt.lazy(new DialogViewFactory(this, 1));
    this.cancelable = false;
    this.messageView = LazyKt.lazy(new DialogViewFactory(this, 3));
    this.descriptionView = LazyKt.lazy(new DialogViewFactory(this, 0));
    this.positiveButton = LazyKt.lazy(new DialogViewFactory(this, 5));
    this.negativeButton = LazyKt.lazy(new DialogViewFactory(this, 4));

    this.context = context;
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // Asking for the root view here inflates the layout, so the builder holds the same view tree
    // that the other lazy views later search.
    View rootView = getRootView();
    builder.setView(rootView);
    this.dialogBuilder = builder;
    this.iconView = LazyKt.lazy(new DialogViewFactory(this, 2));

    getMessageView().setText(title);
    Object descViewObject = this.descriptionView.getValue();
    ((AppCompatTextView) descViewObject).setText(description);
    // The icon is hidden only at construction; setIcon later loads an image into it but does not
    // make it visible again.
    if (!showIcon) {
      Object viewIcon = this.iconView.getValue();
      ViewUtils.hide((View) ((AppCompatImageView) viewIcon));
    }
    Typeface fontTypeface = null;
    // With a description the title is shown larger and in the bold font.
    if (description != null && description.length() != 0) {
      // When the context is restricted no font is loaded, and the null typeface with the BOLD
      // style falls back to a bold default face.
      if (!context.isRestricted()) {
        fontTypeface = ResourcesCompat.getFont(context, R.font.vivo_type_bold);
      }

      this.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
      this.getMessageView().setTypeface(fontTypeface, Typeface.BOLD);
    }
    Object posObject = this.positiveButton.getValue();
    ((AppCompatButton) posObject).setOnClickListener(new app.loading2.ClickHandler(4, this));
    Object negObject = this.negativeButton.getValue();
    // The negative button stays hidden until setNegativeButton gives it text and shows it.
    ViewUtils.hide((View) ((AppCompatButton) negObject));
  }

  // Shows the view only when it has text.
  public static void updateVisibility(TextView view) {
    CharSequence text = view.getText();
    int visibility;
    boolean check;
    // For example, null or empty text gives GONE, so the view takes no layout space, while "OK"
    // gives VISIBLE.
    if (text != null && text.length() != 0) {
      check = false;
    } else {
      check = true;
    }

    if (check) {
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
    }

    view.setVisibility(visibility);
  }

  public final AlertDialog build() {
    // Visibility is settled here rather than in the setters, so a positive button whose text was
    // never set ends up GONE. The negative button is left as the setters made it.
    updateVisibility(getMessageView());
    Object descriptionViewObjectLast = this.descriptionView.getValue();
    updateVisibility((AppCompatTextView) descriptionViewObjectLast);
    Object posObject = this.positiveButton.getValue();
    updateVisibility((AppCompatButton) posObject);
    AlertDialog.Builder build = this.dialogBuilder;
    build.setCancelable(this.cancelable);
    AlertDialog dlg = build.create();
    this.dialog = dlg;
    Window window = dlg.getWindow();
    if (window != null) {
      // A transparent window background leaves only the inflated layout drawn, without the default
      // dialog window background behind it.
      ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
      window.setBackgroundDrawable(colorDrawable);
    }
    return this.dialog;
  }

  /** The same, under the name the SoldeDex screens call it by. */
  public final AlertDialog create() {
    return build();
  }

  public final View getRootView() {
    Object viewObject = this.rootView.getValue();
    return (View) viewObject;
  }

  public final AppCompatTextView getMessageView() {
    Object messageObject = this.messageView.getValue();
    return (AppCompatTextView) messageObject;
  }

  public final AlertDialogHelper setNegativeButtonRes(int textId, Function0 onClick) {
    CharSequence text = context.getText(textId);
    setNegativeButton(text, onClick);
    return this;
  }

  public final AlertDialogHelper setNegativeButton(CharSequence text, Function0 onClick) {
    Object negObject = this.negativeButton.getValue();
    AppCompatButton button = (AppCompatButton) negObject;
    button.setText(text);
    ClickHandler clickHandler = new ClickHandler(onClick, 18, this);
    button.setOnClickListener(clickHandler);
    ViewUtils.show((View) button);
    return this;
  }

  public final AlertDialogHelper setPositiveButtonRes(int textId, Function0 onClick) {
    CharSequence text = context.getText(textId);
    setPositiveButton(text, onClick);
    return this;
  }

  public final AlertDialogHelper setPositiveButton(CharSequence text, Function0 onClick) {
    // Unlike setNegativeButton, this does not show the button; build() makes it visible only if
    // its text is non-empty.
    Object posObject = this.positiveButton.getValue();
    AppCompatButton button = (AppCompatButton) posObject;
    button.setText(text);
    ClickHandler clickHandler = new ClickHandler(onClick, 18, this);
    button.setOnClickListener(clickHandler);
    return this;
  }

  public final AlertDialogHelper setIcon(int resId) {
    Object iconObject = this.iconView.getValue();
    AppCompatImageView imageView = (AppCompatImageView) iconObject;
    // Coil loads the drawable resource into the image view asynchronously, so the icon may appear
    // after the dialog is already on screen.
    ImageLoader imageloader = Coil.imageLoader(imageView.getContext());
    ImageRequest.Builder req = new ImageRequest.Builder(imageView.getContext());
    req.data(Integer.valueOf(resId));
    imageloader.enqueue(req.target(imageView).build());
    return this;
  }

  /** The positive button with its text from a string resource. */
  public final AlertDialogHelper setPositiveButton(int textId, Function0 onClick) {
    return setPositiveButtonRes(textId, onClick);
  }

  /** A dialog with a title and its icon. */
  public AlertDialogHelper(Context context, CharSequence title) {
    this(context, title, true, null, 0x10);
  }

  /** The negative button with its text from a string resource. */
  public final AlertDialogHelper setNegativeButton(int textId, Function0 onClick) {
    return setNegativeButtonRes(textId, onClick);
  }
}
