package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;

/**
 * View binding of layout activity_network_config: the ONT network row and the VLAN configuration
 * row, under the names the network-config screen and its status handler read.
 */
public final class ActivityNetworkConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeaderSmall header;
  @NonNull
  public final RelativeLayout rlConfigNetwork;
  @NonNull
  public final ProgressBar progressNetwork;
  @NonNull
  public final AppCompatImageView iconNetwork;
  @NonNull
  public final AppCompatTextView tvNetworkSeeMore;
  @NonNull
  public final AppCompatTextView tvNetworkError;
  @NonNull
  public final ProgressBar progressConfig;
  @NonNull
  public final AppCompatImageView iconConfig;
  @NonNull
  public final AppCompatTextView tvConfigSeeMore;
  @NonNull
  public final AppCompatTextView tvConfigError;

  private ActivityNetworkConfigBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeaderSmall header, @NonNull RelativeLayout rlConfigNetwork, @NonNull ProgressBar progressNetwork, @NonNull AppCompatImageView iconNetwork, @NonNull AppCompatTextView tvNetworkSeeMore, @NonNull AppCompatTextView tvNetworkError, @NonNull ProgressBar progressConfig, @NonNull AppCompatImageView iconConfig, @NonNull AppCompatTextView tvConfigSeeMore, @NonNull AppCompatTextView tvConfigError) {
    this.rootView = rootView;
    this.header = header;
    this.rlConfigNetwork = rlConfigNetwork;
    this.progressNetwork = progressNetwork;
    this.iconNetwork = iconNetwork;
    this.tvNetworkSeeMore = tvNetworkSeeMore;
    this.tvNetworkError = tvNetworkError;
    this.progressConfig = progressConfig;
    this.iconConfig = iconConfig;
    this.tvConfigSeeMore = tvConfigSeeMore;
    this.tvConfigError = tvConfigError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_network_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      HeaderSmall header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.rl_config_network;
      RelativeLayout rlConfigNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rlConfigNetwork == null) {
        break missingId;
      }
      id = R.id.progress_network;
      ProgressBar progressNetwork = ViewBindings.findChildViewById(rootView, id);
      if (progressNetwork == null) {
        break missingId;
      }
      id = R.id.icon_network;
      AppCompatImageView iconNetwork = ViewBindings.findChildViewById(rootView, id);
      if (iconNetwork == null) {
        break missingId;
      }
      id = R.id.tv_network_see_more;
      AppCompatTextView tvNetworkSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSeeMore == null) {
        break missingId;
      }
      id = R.id.tv_network_error;
      AppCompatTextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }
      id = R.id.progress_config;
      ProgressBar progressConfig = ViewBindings.findChildViewById(rootView, id);
      if (progressConfig == null) {
        break missingId;
      }
      id = R.id.icon_config;
      AppCompatImageView iconConfig = ViewBindings.findChildViewById(rootView, id);
      if (iconConfig == null) {
        break missingId;
      }
      id = R.id.tv_config_see_more;
      AppCompatTextView tvConfigSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigSeeMore == null) {
        break missingId;
      }
      id = R.id.tv_config_error;
      AppCompatTextView tvConfigError = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigError == null) {
        break missingId;
      }

      return new ActivityNetworkConfigBinding((LinearLayoutCompat) rootView, header, rlConfigNetwork, progressNetwork, iconNetwork, tvNetworkSeeMore, tvNetworkError, progressConfig, iconConfig, tvConfigSeeMore, tvConfigError);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
