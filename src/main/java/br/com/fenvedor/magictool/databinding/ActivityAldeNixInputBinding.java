package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout activity_alde_nix_input.
 */
public final class ActivityAldeNixInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeaderSmall toolbar;
  @NonNull
  public final MaterialButton btnContinue;
  @NonNull
  public final MaterialAutoCompleteTextView ddbSubnetMask;
  @NonNull
  public final SwitchMaterial switchConfigWifi;
  @NonNull
  public final TextInputLayout tilIdVantine;
  @NonNull
  public final TextInputLayout tilIpAddress;
  @NonNull
  public final TextInputLayout tilIpGateway;
  @NonNull
  public final TextInputLayout tilVlan;

  @NonNull
  public final TextInputLayout tilSlid;

  @NonNull
  public final TextInputLayout tilSubnetMask;

  private ActivityAldeNixInputBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeaderSmall toolbar, @NonNull MaterialButton btnContinue, @NonNull MaterialAutoCompleteTextView ddbSubnetMask, @NonNull SwitchMaterial switchConfigWifi, @NonNull TextInputLayout tilIdVantine, @NonNull TextInputLayout tilIpAddress, @NonNull TextInputLayout tilIpGateway, @NonNull TextInputLayout tilVlan, @NonNull TextInputLayout tilSlid, @NonNull TextInputLayout tilSubnetMask) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnContinue = btnContinue;
    this.ddbSubnetMask = ddbSubnetMask;
    this.switchConfigWifi = switchConfigWifi;
    this.tilIdVantine = tilIdVantine;
    this.tilIpAddress = tilIpAddress;
    this.tilIpGateway = tilIpGateway;
    this.tilVlan = tilVlan;
    this.tilSlid = tilSlid;
    this.tilSubnetMask = tilSubnetMask;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAldeNixInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAldeNixInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alde_nix_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAldeNixInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      HeaderSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.ddb_subnet_mask;
      MaterialAutoCompleteTextView ddbSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (ddbSubnetMask == null) {
        break missingId;
      }
      id = R.id.switch_config_wifi;
      SwitchMaterial switchConfigWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchConfigWifi == null) {
        break missingId;
      }
      id = R.id.til_id_vantine;
      TextInputLayout tilIdVantine = ViewBindings.findChildViewById(rootView, id);
      if (tilIdVantine == null) {
        break missingId;
      }
      id = R.id.til_ip_address;
      TextInputLayout tilIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilIpAddress == null) {
        break missingId;
      }
      id = R.id.til_ip_gateway;
      TextInputLayout tilIpGateway = ViewBindings.findChildViewById(rootView, id);
      if (tilIpGateway == null) {
        break missingId;
      }
      id = R.id.til_vlan;
      TextInputLayout tilVlan = ViewBindings.findChildViewById(rootView, id);
      if (tilVlan == null) {
        break missingId;
      }
      id = R.id.til_slid;
      TextInputLayout tilSlid = ViewBindings.findChildViewById(rootView, id);
      if (tilSlid == null) {
        break missingId;
      }
      id = R.id.til_subnet_mask;
      TextInputLayout tilSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (tilSubnetMask == null) {
        break missingId;
      }

      return new ActivityAldeNixInputBinding((LinearLayoutCompat) rootView, toolbar, btnContinue, ddbSubnetMask, switchConfigWifi, tilIdVantine, tilIpAddress, tilIpGateway, tilVlan, tilSlid, tilSubnetMask);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
