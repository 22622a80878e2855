package br.com.fenvedor.magictool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.widget.HeaderSmall;

/**
 * View binding of layout activity_setup_phone_details.
 */
public final class ActivitySetupPhoneDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderStatusBinding header;
  @NonNull
  public final HeaderSmall toolbar;
  @NonNull
  public final AppCompatImageView ivRecommendations;
  @NonNull
  public final AppCompatImageView ivWifiStatus;
  @NonNull
  public final AppCompatImageView ivStatusEmailInternet;
  @NonNull
  public final AppCompatImageView ivStatusStreaming;
  @NonNull
  public final AppCompatImageView ivStatusVideochat;
  @NonNull
  public final AppCompatImageView ivStatusVideogame;
  @NonNull
  public final RecyclerView rvItems;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private ActivitySetupPhoneDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderStatusBinding header, @NonNull HeaderSmall toolbar, @NonNull AppCompatImageView ivRecommendations, @NonNull AppCompatImageView ivWifiStatus, @NonNull AppCompatImageView ivStatusEmailInternet, @NonNull AppCompatImageView ivStatusStreaming, @NonNull AppCompatImageView ivStatusVideochat, @NonNull AppCompatImageView ivStatusVideogame, @NonNull RecyclerView rvItems, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.header = header;
    this.toolbar = toolbar;
    this.ivRecommendations = ivRecommendations;
    this.ivWifiStatus = ivWifiStatus;
    this.ivStatusEmailInternet = ivStatusEmailInternet;
    this.ivStatusStreaming = ivStatusStreaming;
    this.ivStatusVideochat = ivStatusVideochat;
    this.ivStatusVideogame = ivStatusVideogame;
    this.rvItems = rvItems;
    this.recyclerView = recyclerView;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupPhoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupPhoneDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup_phone_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupPhoneDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderStatusBinding header = HeaderStatusBinding.bind(headerView);
      id = R.id.toolbar;
      HeaderSmall toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.iv_recommendations;
      AppCompatImageView ivRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendations == null) {
        break missingId;
      }
      id = R.id.iv_wifi_status;
      AppCompatImageView ivWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiStatus == null) {
        break missingId;
      }
      id = R.id.iv_status_email_internet;
      AppCompatImageView ivStatusEmailInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusEmailInternet == null) {
        break missingId;
      }
      id = R.id.iv_status_streaming;
      AppCompatImageView ivStatusStreaming = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusStreaming == null) {
        break missingId;
      }
      id = R.id.iv_status_videochat;
      AppCompatImageView ivStatusVideochat = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusVideochat == null) {
        break missingId;
      }
      id = R.id.iv_status_videogame;
      AppCompatImageView ivStatusVideogame = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusVideogame == null) {
        break missingId;
      }
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ActivitySetupPhoneDetailsBinding((ConstraintLayout) rootView, header, toolbar, ivRecommendations, ivWifiStatus, ivStatusEmailInternet, ivStatusStreaming, ivStatusVideochat, ivStatusVideogame, rvItems, recyclerView, tvNewsTitle);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
