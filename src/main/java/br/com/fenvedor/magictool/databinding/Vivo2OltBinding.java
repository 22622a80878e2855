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
 * View binding of layout vivo2_olt.
 */
public final class Vivo2OltBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HeaderSmall toolbar;
  @NonNull
  public final AppCompatTextView oltArmario;
  @NonNull
  public final AppCompatTextView oltVendor;
  @NonNull
  public final AppCompatTextView oltVlan;
  @NonNull
  public final AppCompatTextView oltCvlan;
  @NonNull
  public final AppCompatTextView oltSvlan;
  @NonNull
  public final AppCompatTextView oltAcesso;
  @NonNull
  public final AppCompatTextView oltGerencia;
  @NonNull
  public final AppCompatTextView oltEquip;

  private Vivo2OltBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeaderSmall toolbar, @NonNull AppCompatTextView oltArmario, @NonNull AppCompatTextView oltVendor, @NonNull AppCompatTextView oltVlan, @NonNull AppCompatTextView oltCvlan, @NonNull AppCompatTextView oltSvlan, @NonNull AppCompatTextView oltAcesso, @NonNull AppCompatTextView oltGerencia, @NonNull AppCompatTextView oltEquip) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.oltArmario = oltArmario;
    this.oltVendor = oltVendor;
    this.oltVlan = oltVlan;
    this.oltCvlan = oltCvlan;
    this.oltSvlan = oltSvlan;
    this.oltAcesso = oltAcesso;
    this.oltGerencia = oltGerencia;
    this.oltEquip = oltEquip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Vivo2OltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Vivo2OltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vivo2_olt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Vivo2OltBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      HeaderSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.olt_armario;
      AppCompatTextView oltArmario = ViewBindings.findChildViewById(rootView, id);
      if (oltArmario == null) {
        break missingId;
      }
      id = R.id.olt_vendor;
      AppCompatTextView oltVendor = ViewBindings.findChildViewById(rootView, id);
      if (oltVendor == null) {
        break missingId;
      }
      id = R.id.olt_vlan;
      AppCompatTextView oltVlan = ViewBindings.findChildViewById(rootView, id);
      if (oltVlan == null) {
        break missingId;
      }
      id = R.id.olt_cvlan;
      AppCompatTextView oltCvlan = ViewBindings.findChildViewById(rootView, id);
      if (oltCvlan == null) {
        break missingId;
      }
      id = R.id.olt_svlan;
      AppCompatTextView oltSvlan = ViewBindings.findChildViewById(rootView, id);
      if (oltSvlan == null) {
        break missingId;
      }
      id = R.id.olt_acesso;
      AppCompatTextView oltAcesso = ViewBindings.findChildViewById(rootView, id);
      if (oltAcesso == null) {
        break missingId;
      }
      id = R.id.olt_gerencia;
      AppCompatTextView oltGerencia = ViewBindings.findChildViewById(rootView, id);
      if (oltGerencia == null) {
        break missingId;
      }
      id = R.id.olt_equip;
      AppCompatTextView oltEquip = ViewBindings.findChildViewById(rootView, id);
      if (oltEquip == null) {
        break missingId;
      }

      return new Vivo2OltBinding((LinearLayoutCompat) rootView, toolbar, oltArmario, oltVendor, oltVlan, oltCvlan, oltSvlan, oltAcesso, oltGerencia, oltEquip);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
