package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_run_alde_nix_config.
 */
public final class ActivityRunAldeNixConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderSmall toolbar;
  @NonNull
  public final MaterialButton btnBack;
  @NonNull
  public final MaterialButton btnContinue;
  @NonNull
  public final MaterialButton btnRetry;
  @NonNull
  public final RecyclerView rv;

  private ActivityRunAldeNixConfigBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderSmall toolbar, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnRetry, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnRetry = btnRetry;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunAldeNixConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunAldeNixConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_run_alde_nix_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunAldeNixConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      HeaderSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityRunAldeNixConfigBinding((ConstraintLayout) rootView, toolbar, btnBack, btnContinue, btnRetry, rv);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
