package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.databinding.TopologyHeaderBinding;

/**
 * View binding of layout activity_topology: the header and the three Wi-Fi networks of the HGU.
 */
public final class ActivityTopologyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TopologyHeaderBinding header;
  @NonNull
  public final AppCompatTextView tv24Ssid;
  @NonNull
  public final AppCompatTextView tv24PasswordValue;
  @NonNull
  public final AppCompatTextView tv24ChannelValue;
  @NonNull
  public final AppCompatTextView tv24SecurityValue;
  @NonNull
  public final AppCompatTextView tv24RoamingValue;
  @NonNull
  public final AppCompatTextView tv5Ssid;
  @NonNull
  public final AppCompatTextView tv5PasswordValue;
  @NonNull
  public final AppCompatTextView tv5ChannelValue;
  @NonNull
  public final AppCompatTextView tv5SecurityValue;
  @NonNull
  public final AppCompatTextView tv5RoamingValue;
  @NonNull
  public final AppCompatTextView tv5BsSsid;
  @NonNull
  public final AppCompatTextView tv5BsPasswordValue;
  @NonNull
  public final AppCompatTextView tv5BsChannelValue;
  @NonNull
  public final AppCompatTextView tv5BsSecurityValue;
  @NonNull
  public final AppCompatTextView tv5BsRoamingValue;

  private ActivityTopologyBinding(@NonNull NestedScrollView rootView, @NonNull TopologyHeaderBinding header, @NonNull AppCompatTextView tv24Ssid, @NonNull AppCompatTextView tv24PasswordValue, @NonNull AppCompatTextView tv24ChannelValue, @NonNull AppCompatTextView tv24SecurityValue, @NonNull AppCompatTextView tv24RoamingValue, @NonNull AppCompatTextView tv5Ssid, @NonNull AppCompatTextView tv5PasswordValue, @NonNull AppCompatTextView tv5ChannelValue, @NonNull AppCompatTextView tv5SecurityValue, @NonNull AppCompatTextView tv5RoamingValue, @NonNull AppCompatTextView tv5BsSsid, @NonNull AppCompatTextView tv5BsPasswordValue, @NonNull AppCompatTextView tv5BsChannelValue, @NonNull AppCompatTextView tv5BsSecurityValue, @NonNull AppCompatTextView tv5BsRoamingValue) {
    this.rootView = rootView;
    this.header = header;
    this.tv24Ssid = tv24Ssid;
    this.tv24PasswordValue = tv24PasswordValue;
    this.tv24ChannelValue = tv24ChannelValue;
    this.tv24SecurityValue = tv24SecurityValue;
    this.tv24RoamingValue = tv24RoamingValue;
    this.tv5Ssid = tv5Ssid;
    this.tv5PasswordValue = tv5PasswordValue;
    this.tv5ChannelValue = tv5ChannelValue;
    this.tv5SecurityValue = tv5SecurityValue;
    this.tv5RoamingValue = tv5RoamingValue;
    this.tv5BsSsid = tv5BsSsid;
    this.tv5BsPasswordValue = tv5BsPasswordValue;
    this.tv5BsChannelValue = tv5BsChannelValue;
    this.tv5BsSecurityValue = tv5BsSecurityValue;
    this.tv5BsRoamingValue = tv5BsRoamingValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopologyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopologyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      TopologyHeaderBinding header = TopologyHeaderBinding.bind(headerView);
      id = R.id.tv_24_ssid;
      AppCompatTextView tv24Ssid = ViewBindings.findChildViewById(rootView, id);
      if (tv24Ssid == null) {
        break missingId;
      }
      id = R.id.tv_24_password_value;
      AppCompatTextView tv24PasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv24PasswordValue == null) {
        break missingId;
      }
      id = R.id.tv_24_channel_value;
      AppCompatTextView tv24ChannelValue = ViewBindings.findChildViewById(rootView, id);
      if (tv24ChannelValue == null) {
        break missingId;
      }
      id = R.id.tv_24_security_value;
      AppCompatTextView tv24SecurityValue = ViewBindings.findChildViewById(rootView, id);
      if (tv24SecurityValue == null) {
        break missingId;
      }
      id = R.id.tv_24_roaming_value;
      AppCompatTextView tv24RoamingValue = ViewBindings.findChildViewById(rootView, id);
      if (tv24RoamingValue == null) {
        break missingId;
      }
      id = R.id.tv_5_ssid;
      AppCompatTextView tv5Ssid = ViewBindings.findChildViewById(rootView, id);
      if (tv5Ssid == null) {
        break missingId;
      }
      id = R.id.tv_5_password_value;
      AppCompatTextView tv5PasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv5PasswordValue == null) {
        break missingId;
      }
      id = R.id.tv_5_channel_value;
      AppCompatTextView tv5ChannelValue = ViewBindings.findChildViewById(rootView, id);
      if (tv5ChannelValue == null) {
        break missingId;
      }
      id = R.id.tv_5_security_value;
      AppCompatTextView tv5SecurityValue = ViewBindings.findChildViewById(rootView, id);
      if (tv5SecurityValue == null) {
        break missingId;
      }
      id = R.id.tv_5_roaming_value;
      AppCompatTextView tv5RoamingValue = ViewBindings.findChildViewById(rootView, id);
      if (tv5RoamingValue == null) {
        break missingId;
      }
      id = R.id.tv_5_bs_ssid;
      AppCompatTextView tv5BsSsid = ViewBindings.findChildViewById(rootView, id);
      if (tv5BsSsid == null) {
        break missingId;
      }
      id = R.id.tv_5_bs_password_value;
      AppCompatTextView tv5BsPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (tv5BsPasswordValue == null) {
        break missingId;
      }
      id = R.id.tv_5_bs_channel_value;
      AppCompatTextView tv5BsChannelValue = ViewBindings.findChildViewById(rootView, id);
      if (tv5BsChannelValue == null) {
        break missingId;
      }
      id = R.id.tv_5_bs_security_value;
      AppCompatTextView tv5BsSecurityValue = ViewBindings.findChildViewById(rootView, id);
      if (tv5BsSecurityValue == null) {
        break missingId;
      }
      id = R.id.tv_5_bs_roaming_value;
      AppCompatTextView tv5BsRoamingValue = ViewBindings.findChildViewById(rootView, id);
      if (tv5BsRoamingValue == null) {
        break missingId;
      }

      return new ActivityTopologyBinding((NestedScrollView) rootView, header, tv24Ssid, tv24PasswordValue, tv24ChannelValue, tv24SecurityValue, tv24RoamingValue, tv5Ssid, tv5PasswordValue, tv5ChannelValue, tv5SecurityValue, tv5RoamingValue, tv5BsSsid, tv5BsPasswordValue, tv5BsChannelValue, tv5BsSecurityValue, tv5BsRoamingValue);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
