package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import br.com.fenvedor.magictool.widget.Loading;

/**
 * View binding of layout activity_loading_lanbevan.
 */
public final class ActivityLoadingLanbevanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeaderSmall toolbar;
  @NonNull
  public final Loading loading;
  @NonNull
  public final AppCompatTextView timerText;

  private ActivityLoadingLanbevanBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeaderSmall toolbar, @NonNull Loading loading, @NonNull AppCompatTextView timerText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loading = loading;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingLanbevanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingLanbevanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loading_lanbevan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingLanbevanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      HeaderSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.loading;
      Loading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.timerText;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      return new ActivityLoadingLanbevanBinding((LinearLayoutCompat) rootView, toolbar, loading, timerText);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
