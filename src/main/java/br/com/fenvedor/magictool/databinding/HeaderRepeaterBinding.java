package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.repeater.Repeater;

/**
 * View binding of layout header_repeater.
 */
public final class HeaderRepeaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeaderBack;
  @NonNull
  public final Repeater repeater;
  @NonNull
  public final AppCompatTextView title;

  private HeaderRepeaterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivHeaderBack, @NonNull Repeater repeater, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ivHeaderBack = ivHeaderBack;
    this.repeater = repeater;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRepeaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_repeater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRepeaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header_back;
      AppCompatImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }
      id = R.id.repeater;
      Repeater repeater = ViewBindings.findChildViewById(rootView, id);
      if (repeater == null) {
        break missingId;
      }
      id = R.id.tv_header_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HeaderRepeaterBinding((ConstraintLayout) rootView, ivHeaderBack, repeater, title);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
