/*
 * Wraps the views of the certification protocol dialog layout so callers reach them as typed
 * fields instead of looking them up by id. inflate() builds the layout with no parent and looks up
 * eleven child views in a fixed order. It hands them, with variant 1, to the constructor, and the
 * first lookup that finds nothing ends the search and throws. getRoot() reads variant back to
 * decide which root type to cast to, so variant and the real root type must agree for the life of
 * the binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.fenvedor.magictool.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class CertificationProtocolBinding implements androidx.viewbinding.ViewBinding {
  // Selects which layout this binding wraps and so the type of the root view.
  public final int variant;

  /**
   * Held as a plain ViewGroup so one field can carry either root type; getRoot() restores the
   * concrete type from variant.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * Both buttons are MaterialButton in the inflated layout but are stored as TextView, their
   * common supertype, so the constructor also accepts plain text views.
   */
  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final TextView detailText;

  /**
   * Icons and the animation are typed View here while inflate() looks them up as ImageView and
   * LottieAnimationView, so callers needing those APIs must cast back.
   */
  @NonNull
  public final View etaIconStatus;

  @NonNull
  public final View animation;

  @NonNull
  public final View magicIconStatus;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View statusContent;

  @NonNull
  public final View titleText;

  /**
   * variant must match the real type of rootView. 0 needs a ConstraintLayout and any other value
   * needs a CardView, or getRoot() throws ClassCastException.
   */
  public CertificationProtocolBinding(@NonNull ViewGroup rootView, @NonNull TextView copyButton,
      @NonNull TextView okButton, @NonNull TextView datetimeText, @NonNull TextView detailText,
      @NonNull View etaIconStatus, @NonNull View animation, @NonNull View magicIconStatus,
      @NonNull TextView protocolText, @NonNull TextView statusText, @NonNull View statusContent,
      @NonNull View titleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.okButton = okButton;
    this.datetimeText = datetimeText;
    this.detailText = detailText;
    this.etaIconStatus = etaIconStatus;
    this.animation = animation;
    this.magicIconStatus = magicIconStatus;
    this.protocolText = protocolText;
    this.statusText = statusText;
    this.statusContent = statusContent;
    this.titleText = titleText;
  }

  @NonNull
  public static CertificationProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached and the caller
    // must add getRoot() to a window or container itself.
    View root = inflater.inflate(R.layout.dialog_certification_v2_protocol, null, false);
    int id;
    // id is set before each lookup so that, after a break out of the labelled block, it still
    // names the view that was not found; views after that one are never searched.
    missingId: {
      id = R.id.bt_copy;
      // A view with this id but of another class makes the cast throw ClassCastException before
      // the null check is reached; a missing view yields null, which casts without error.
      MaterialButton copyButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.datetime;
      AppCompatTextView datetimeText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (datetimeText == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detailText = (TextView) ViewBindings.findChildViewById(root, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.eta_icon_status;
      ImageView etaIconStatus = (ImageView) ViewBindings.findChildViewById(root, id);
      if (etaIconStatus == null) {
        break missingId;
      }

      id = R.id.lt_animation;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.magic_icon_status;
      ImageView magicIconStatus = (ImageView) ViewBindings.findChildViewById(root, id);
      if (magicIconStatus == null) {
        break missingId;
      }

      id = R.id.protocol;
      AppCompatTextView protocolText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_content;
      LinearLayout statusContent = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (statusContent == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Variant 1 goes with this CardView cast, the type getRoot() returns for any non-zero variant. A
      // layout root of another type throws here before anything is returned.
      return new CertificationProtocolBinding((CardView) root, copyButton, okButton, datetimeText,
          detailText, etaIconStatus, animation, magicIconStatus, protocolText, statusText,
          statusContent, titleText, 1);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so if
    // bt_ok is absent the message ends in id/bt_ok.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The constructor never checks rootView's type, so a mismatch with variant surfaces only when
    // getRoot() is called, not when the binding is built.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (CardView) rootView;
    }
  }
}
