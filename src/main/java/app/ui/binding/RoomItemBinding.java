package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.fenvedor.magictool.widget.repeater.Repeater;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import android.widget.RelativeLayout;

/**
 * One binding class for two layouts: a room card of the Wi-Fi certification list (FrameLayout
 * root) and the coverage map screen (NestedScrollView root). Each constructor fills the fields of
 * its own layout; the other layout's fields stay null.
 */
public final class RoomItemBinding implements ViewBinding {
    public final View root;
    public final View rootView;

    // Room card of the Wi-Fi certification list.
    public AppCompatTextView actvFloor;
    // The floor chosen for the room, read back by the floor dialog.
    public AppCompatTextView valueText;
    public MaterialButton addDevice;
    public AppCompatTextView titleText;
    public CardView cardView;
    public ConstraintLayout clMeasurementResult;
    public View clMeasurementRunning;
    public View clStartMeasurement;
    public AppCompatImageView ivEmail;
    public View ivIcon;
    public View ivNetflix;
    public View ivUpload;
    public View ivVideochat;
    public View ivVideogame;
    public View ivWifi;
    public RelativeLayout llAction;
    public View llActionWait;
    public View retryButton;
    public AppCompatTextView tvChannel;
    public AppCompatTextView tvConnectLabel;
    public AppCompatTextView tvDeviceMac;
    public AppCompatTextView tvDownload;
    public AppCompatTextView tvName;
    public AppCompatTextView tvStoppedText;
    public AppCompatTextView tvUpload;
    public AppCompatTextView tvWifiSignal;

    // Coverage map screen.
    public View scrollView;
    public MaterialButton btShowDetails;
    public CardView cardView1;
    public CardView cardView2;
    public CardView cardView3;
    public CardView cardView4;
    public View chipQtyHostsWifi;
    public StateBinding header;
    public AppCompatImageView ivC4Status;
    public RecyclerView rvDevices;
    public ConstraintLayout rvDevicesDetails;
    public AppCompatTextView tvC1DevicesQty;
    public AppCompatTextView tvC1Name;
    public AppCompatTextView tvC1Title;
    public AppCompatTextView tvC2DevicesQty;
    public AppCompatTextView tvC2Name;
    public AppCompatTextView tvC2Status;
    public AppCompatTextView tvC2Title;
    public AppCompatTextView tvC3DevicesQty;
    public AppCompatTextView tvC3Name;
    public AppCompatTextView tvC3Status;
    public AppCompatTextView tvC3Title;
    public AppCompatTextView tvC4DevicesQty;
    public AppCompatTextView tvC4Name;
    public AppCompatTextView tvC4Status;
    public Repeater wgRepeater;
    public View repeater;
    // The four summary cards by what they count: devices within and outside the speed threshold,
    // and within and outside the signal (RSSI) threshold; each shows the count and the threshold.
    public AppCompatTextView tvHostsSpeedOk;
    public AppCompatTextView tvSpeedOkThreshold;
    public AppCompatTextView tvHostsSpeedNok;
    public AppCompatTextView tvSpeedNokThreshold;
    public AppCompatTextView tvHostsRssiOk;
    public AppCompatTextView tvRssiOkThreshold;
    public View tvHostsRssiNok;
    public View tvRssiNokThreshold;
    public View rvHosts;

    public RoomItemBinding(FrameLayout root, AppCompatTextView actvFloor, MaterialButton addDevice,
                           AppCompatTextView titleText, CardView cardView, ConstraintLayout clMeasurementResult,
                           ConstraintLayout clMeasurementRunning, ConstraintLayout clStartMeasurement,
                           AppCompatImageView ivEmail, AppCompatImageView ivIcon, AppCompatImageView ivNetflix,
                           AppCompatImageView ivUpload, AppCompatImageView ivVideochat,
                           AppCompatImageView ivVideogame, AppCompatImageView ivWifi, RelativeLayout llAction,
                           LinearLayoutCompat llActionWait, MaterialButton retryButton, AppCompatTextView tvChannel,
                           AppCompatTextView tvConnectLabel, AppCompatTextView tvDeviceMac,
                           AppCompatTextView tvDownload, AppCompatTextView tvName, AppCompatTextView tvStoppedText,
                           AppCompatTextView tvUpload, AppCompatTextView tvWifiSignal) {
        this.root = root;
        this.rootView = root;
        this.actvFloor = actvFloor;
        this.valueText = actvFloor;
        this.addDevice = addDevice;
        this.titleText = titleText;
        this.cardView = cardView;
        this.clMeasurementResult = clMeasurementResult;
        this.clMeasurementRunning = clMeasurementRunning;
        this.clStartMeasurement = clStartMeasurement;
        this.ivEmail = ivEmail;
        this.ivIcon = ivIcon;
        this.ivNetflix = ivNetflix;
        this.ivUpload = ivUpload;
        this.ivVideochat = ivVideochat;
        this.ivVideogame = ivVideogame;
        this.ivWifi = ivWifi;
        this.llAction = llAction;
        this.llActionWait = llActionWait;
        this.retryButton = retryButton;
        this.tvChannel = tvChannel;
        this.tvConnectLabel = tvConnectLabel;
        this.tvDeviceMac = tvDeviceMac;
        this.tvDownload = tvDownload;
        this.tvName = tvName;
        this.tvStoppedText = tvStoppedText;
        this.tvUpload = tvUpload;
        this.tvWifiSignal = tvWifiSignal;
    }

    public RoomItemBinding(NestedScrollView root, MaterialButton btShowDetails, CardView cardView1, CardView cardView2,
                           CardView cardView3, CardView cardView4, Chip chDevicesQty, StateBinding header,
                           AppCompatImageView ivC4Status, RecyclerView rvDevices, ConstraintLayout rvDevicesDetails,
                           AppCompatTextView tvC1DevicesQty, AppCompatTextView tvC1Name, AppCompatTextView tvC1Title,
                           AppCompatTextView tvC2DevicesQty, AppCompatTextView tvC2Name, AppCompatTextView tvC2Status,
                           AppCompatTextView tvC2Title, AppCompatTextView tvC3DevicesQty, AppCompatTextView tvC3Name,
                           AppCompatTextView tvC3Status, AppCompatTextView tvC3Title, AppCompatTextView tvC4DevicesQty,
                           AppCompatTextView tvC4Name, AppCompatTextView tvC4Status, Repeater wgRepeater) {
        this.root = root;
        this.rootView = root;
        this.scrollView = root;
        this.tvHostsSpeedOk = tvC1DevicesQty;
        this.tvSpeedOkThreshold = tvC1Name;
        this.tvHostsSpeedNok = tvC2DevicesQty;
        this.tvSpeedNokThreshold = tvC2Name;
        this.tvHostsRssiOk = tvC3DevicesQty;
        this.tvRssiOkThreshold = tvC3Name;
        this.tvHostsRssiNok = tvC4DevicesQty;
        this.tvRssiNokThreshold = tvC4Name;
        this.rvHosts = rvDevices;
        this.btShowDetails = btShowDetails;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.chipQtyHostsWifi = chDevicesQty;
        this.header = header;
        this.ivC4Status = ivC4Status;
        this.rvDevices = rvDevices;
        this.rvDevicesDetails = rvDevicesDetails;
        this.tvC1DevicesQty = tvC1DevicesQty;
        this.tvC1Name = tvC1Name;
        this.tvC1Title = tvC1Title;
        this.tvC2DevicesQty = tvC2DevicesQty;
        this.tvC2Name = tvC2Name;
        this.tvC2Status = tvC2Status;
        this.tvC2Title = tvC2Title;
        this.tvC3DevicesQty = tvC3DevicesQty;
        this.tvC3Name = tvC3Name;
        this.tvC3Status = tvC3Status;
        this.tvC3Title = tvC3Title;
        this.tvC4DevicesQty = tvC4DevicesQty;
        this.tvC4Name = tvC4Name;
        this.tvC4Status = tvC4Status;
        this.wgRepeater = wgRepeater;
        this.repeater = wgRepeater;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
