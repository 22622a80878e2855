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
import app.ui.chart.PieChart;
import br.com.fenvedor.magictool.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

/**
 * View binding of layout activity_solsa_dex_summary.
 */
public final class ActivitySolsaDexSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final app.ui.binding.HeaderBinding header;
  @NonNull
  public final MaterialButton btClose;
  @NonNull
  public final MaterialButton btSend;
  @NonNull
  public final MaterialCardView cardRecommendation;
  @NonNull
  public final Chip chDevicesQty;
  @NonNull
  public final Chip chPlacesQty;
  @NonNull
  public final Chip chRepeaterQty;
  @NonNull
  public final Chip chSetupBoxQty;
  @NonNull
  public final PieChart chart;
  @NonNull
  public final AppCompatTextView tvC1DevicesQty;
  @NonNull
  public final AppCompatTextView tvC1Name;
  @NonNull
  public final AppCompatTextView tvC2DevicesQty;
  @NonNull
  public final AppCompatTextView tvC2Name;
  @NonNull
  public final AppCompatTextView tvC3DevicesQty;
  @NonNull
  public final AppCompatTextView tvC3Name;
  @NonNull
  public final AppCompatTextView tvC4DevicesQty;
  @NonNull
  public final AppCompatTextView tvC4Name;
  @NonNull
  public final AppCompatTextView tvRecommendation;
  @NonNull
  public final AppCompatTextView tvWifiPercentageBad;
  @NonNull
  public final AppCompatTextView tvWifiPercentageGood;
  @NonNull
  public final AppCompatTextView tvWifiPercentageMedium;

  private ActivitySolsaDexSummaryBinding(@NonNull NestedScrollView rootView, @NonNull app.ui.binding.HeaderBinding header, @NonNull MaterialButton btClose, @NonNull MaterialButton btSend, @NonNull MaterialCardView cardRecommendation, @NonNull Chip chDevicesQty, @NonNull Chip chPlacesQty, @NonNull Chip chRepeaterQty, @NonNull Chip chSetupBoxQty, @NonNull PieChart chart, @NonNull AppCompatTextView tvC1DevicesQty, @NonNull AppCompatTextView tvC1Name, @NonNull AppCompatTextView tvC2DevicesQty, @NonNull AppCompatTextView tvC2Name, @NonNull AppCompatTextView tvC3DevicesQty, @NonNull AppCompatTextView tvC3Name, @NonNull AppCompatTextView tvC4DevicesQty, @NonNull AppCompatTextView tvC4Name, @NonNull AppCompatTextView tvRecommendation, @NonNull AppCompatTextView tvWifiPercentageBad, @NonNull AppCompatTextView tvWifiPercentageGood, @NonNull AppCompatTextView tvWifiPercentageMedium) {
    this.rootView = rootView;
    this.header = header;
    this.btClose = btClose;
    this.btSend = btSend;
    this.cardRecommendation = cardRecommendation;
    this.chDevicesQty = chDevicesQty;
    this.chPlacesQty = chPlacesQty;
    this.chRepeaterQty = chRepeaterQty;
    this.chSetupBoxQty = chSetupBoxQty;
    this.chart = chart;
    this.tvC1DevicesQty = tvC1DevicesQty;
    this.tvC1Name = tvC1Name;
    this.tvC2DevicesQty = tvC2DevicesQty;
    this.tvC2Name = tvC2Name;
    this.tvC3DevicesQty = tvC3DevicesQty;
    this.tvC3Name = tvC3Name;
    this.tvC4DevicesQty = tvC4DevicesQty;
    this.tvC4Name = tvC4Name;
    this.tvRecommendation = tvRecommendation;
    this.tvWifiPercentageBad = tvWifiPercentageBad;
    this.tvWifiPercentageGood = tvWifiPercentageGood;
    this.tvWifiPercentageMedium = tvWifiPercentageMedium;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolsaDexSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolsaDexSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_solsa_dex_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolsaDexSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      app.ui.binding.HeaderBinding header = app.ui.binding.HeaderBinding.bind(headerView);
      id = R.id.bt_close;
      MaterialButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }
      id = R.id.bt_send;
      MaterialButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }
      id = R.id.card_recommendation;
      MaterialCardView cardRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (cardRecommendation == null) {
        break missingId;
      }
      id = R.id.ch_devices_qty;
      Chip chDevicesQty = ViewBindings.findChildViewById(rootView, id);
      if (chDevicesQty == null) {
        break missingId;
      }
      id = R.id.ch_places_qty;
      Chip chPlacesQty = ViewBindings.findChildViewById(rootView, id);
      if (chPlacesQty == null) {
        break missingId;
      }
      id = R.id.ch_repeater_qty;
      Chip chRepeaterQty = ViewBindings.findChildViewById(rootView, id);
      if (chRepeaterQty == null) {
        break missingId;
      }
      id = R.id.ch_setup_box_qty;
      Chip chSetupBoxQty = ViewBindings.findChildViewById(rootView, id);
      if (chSetupBoxQty == null) {
        break missingId;
      }
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }
      id = R.id.tv_c1_devices_qty;
      AppCompatTextView tvC1DevicesQty = ViewBindings.findChildViewById(rootView, id);
      if (tvC1DevicesQty == null) {
        break missingId;
      }
      id = R.id.tv_c1_name;
      AppCompatTextView tvC1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvC1Name == null) {
        break missingId;
      }
      id = R.id.tv_c2_devices_qty;
      AppCompatTextView tvC2DevicesQty = ViewBindings.findChildViewById(rootView, id);
      if (tvC2DevicesQty == null) {
        break missingId;
      }
      id = R.id.tv_c2_name;
      AppCompatTextView tvC2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvC2Name == null) {
        break missingId;
      }
      id = R.id.tv_c3_devices_qty;
      AppCompatTextView tvC3DevicesQty = ViewBindings.findChildViewById(rootView, id);
      if (tvC3DevicesQty == null) {
        break missingId;
      }
      id = R.id.tv_c3_name;
      AppCompatTextView tvC3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvC3Name == null) {
        break missingId;
      }
      id = R.id.tv_c4_devices_qty;
      AppCompatTextView tvC4DevicesQty = ViewBindings.findChildViewById(rootView, id);
      if (tvC4DevicesQty == null) {
        break missingId;
      }
      id = R.id.tv_c4_name;
      AppCompatTextView tvC4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvC4Name == null) {
        break missingId;
      }
      id = R.id.tv_recommendation;
      AppCompatTextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }
      id = R.id.tv_wifi_percentage_bad;
      AppCompatTextView tvWifiPercentageBad = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPercentageBad == null) {
        break missingId;
      }
      id = R.id.tv_wifi_percentage_good;
      AppCompatTextView tvWifiPercentageGood = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPercentageGood == null) {
        break missingId;
      }
      id = R.id.tv_wifi_percentage_medium;
      AppCompatTextView tvWifiPercentageMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPercentageMedium == null) {
        break missingId;
      }

      return new ActivitySolsaDexSummaryBinding((NestedScrollView) rootView, header, btClose, btSend, cardRecommendation, chDevicesQty, chPlacesQty, chRepeaterQty, chSetupBoxQty, chart, tvC1DevicesQty, tvC1Name, tvC2DevicesQty, tvC2Name, tvC3DevicesQty, tvC3Name, tvC4DevicesQty, tvC4Name, tvRecommendation, tvWifiPercentageBad, tvWifiPercentageGood, tvWifiPercentageMedium);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
