package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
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
  @NonNull
  public final AppCompatTextView tvFullName;
  @NonNull
  public final AppCompatTextView tvReNumber;
  @NonNull
  public final AppCompatTextView tvEmail;
  @NonNull
  public final AppCompatTextView tvProfile;
  @NonNull
  public final AppCompatTextView tvSegment;
  @NonNull
  public final AppCompatTextView tvRegional;
  @NonNull
  public final AppCompatImageView ivTester;
  @NonNull
  public final AppCompatTextView tvVersion;
  @NonNull
  public final AppCompatTextView tvChangelog;
  @NonNull
  public final AppCompatTextView tvInfo;
  @NonNull
  public final ConstraintLayout clUpdateVersion;
  @NonNull
  public final AppCompatImageView icVersion;
  @NonNull
  public final AppCompatTextView tvUpdateMessage;
  @NonNull
  public final AppCompatTextView tvVersionNumber;

  private ActivityUserDetailsBinding(@NonNull LinearLayoutCompat rootView, @NonNull HeaderSmall toolbar, @NonNull AppCompatImageView imgUser, @NonNull MaterialButton btEdit, @NonNull MaterialButton btUpdate, @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvReNumber, @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvProfile, @NonNull AppCompatTextView tvSegment, @NonNull AppCompatTextView tvRegional, @NonNull AppCompatImageView ivTester, @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView tvChangelog, @NonNull AppCompatTextView tvInfo, @NonNull ConstraintLayout clUpdateVersion, @NonNull AppCompatImageView icVersion, @NonNull AppCompatTextView tvUpdateMessage, @NonNull AppCompatTextView tvVersionNumber) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgUser = imgUser;
    this.btEdit = btEdit;
    this.btUpdate = btUpdate;
    this.tvFullName = tvFullName;
    this.tvReNumber = tvReNumber;
    this.tvEmail = tvEmail;
    this.tvProfile = tvProfile;
    this.tvSegment = tvSegment;
    this.tvRegional = tvRegional;
    this.ivTester = ivTester;
    this.tvVersion = tvVersion;
    this.tvChangelog = tvChangelog;
    this.tvInfo = tvInfo;
    this.clUpdateVersion = clUpdateVersion;
    this.icVersion = icVersion;
    this.tvUpdateMessage = tvUpdateMessage;
    this.tvVersionNumber = tvVersionNumber;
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
      id = R.id.tv_full_name;
      AppCompatTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }
      id = R.id.tv_re_number;
      AppCompatTextView tvReNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReNumber == null) {
        break missingId;
      }
      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = R.id.tv_profile;
      AppCompatTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }
      id = R.id.tv_segment;
      AppCompatTextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }
      id = R.id.tv_regional;
      AppCompatTextView tvRegional = ViewBindings.findChildViewById(rootView, id);
      if (tvRegional == null) {
        break missingId;
      }
      id = R.id.iv_tester;
      AppCompatImageView ivTester = ViewBindings.findChildViewById(rootView, id);
      if (ivTester == null) {
        break missingId;
      }
      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }
      id = R.id.tv_changelog;
      AppCompatTextView tvChangelog = ViewBindings.findChildViewById(rootView, id);
      if (tvChangelog == null) {
        break missingId;
      }
      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }
      id = R.id.cl_update_version;
      ConstraintLayout clUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateVersion == null) {
        break missingId;
      }
      id = R.id.ic_version;
      AppCompatImageView icVersion = ViewBindings.findChildViewById(rootView, id);
      if (icVersion == null) {
        break missingId;
      }
      id = R.id.tv_update_message;
      AppCompatTextView tvUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMessage == null) {
        break missingId;
      }
      id = R.id.tv_version_number;
      AppCompatTextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      return new ActivityUserDetailsBinding((LinearLayoutCompat) rootView, toolbar, imgUser, btEdit, btUpdate, tvFullName, tvReNumber, tvEmail, tvProfile, tvSegment, tvRegional, ivTester, tvVersion, tvChangelog, tvInfo, clUpdateVersion, icVersion, tvUpdateMessage, tvVersionNumber);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
