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

/**
 * View binding of layout vivo2_loopback.
 */
public final class Vivo2LoopbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeaderSmall toolbar;
  @NonNull
  public final AppCompatTextView loopEnd;
  @NonNull
  public final AppCompatTextView loopbackPre;

  private Vivo2LoopbackBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeaderSmall toolbar, @NonNull AppCompatTextView loopEnd, @NonNull AppCompatTextView loopbackPre) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loopEnd = loopEnd;
    this.loopbackPre = loopbackPre;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Vivo2LoopbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Vivo2LoopbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vivo2_loopback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Vivo2LoopbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      HeaderSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.loop_end;
      AppCompatTextView loopEnd = ViewBindings.findChildViewById(rootView, id);
      if (loopEnd == null) {
        break missingId;
      }
      id = R.id.loopback_pre;
      AppCompatTextView loopbackPre = ViewBindings.findChildViewById(rootView, id);
      if (loopbackPre == null) {
        break missingId;
      }

      return new Vivo2LoopbackBinding((LinearLayoutCompat) rootView, toolbar, loopEnd, loopbackPre);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
