package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_user_details.
 */
public final class ActivityUserDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeaderSmall toolbar;
  @NonNull
  public final AppCompatImageView imgUser;
  @NonNull
  public final MaterialButton btEdit;
  @NonNull
  public final MaterialButton btUpdate;

  private ActivityUserDetailsBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeaderSmall toolbar, @NonNull AppCompatImageView imgUser, @NonNull MaterialButton btEdit, @NonNull MaterialButton btUpdate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgUser = imgUser;
    this.btEdit = btEdit;
    this.btUpdate = btUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      HeaderSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.img_user;
      AppCompatImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }
      id = R.id.bt_edit;
      MaterialButton btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }
      id = R.id.bt_update;
      MaterialButton btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      return new ActivityUserDetailsBinding((LinearLayoutCompat) rootView, toolbar, imgUser, btEdit, btUpdate);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
