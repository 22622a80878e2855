package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.equality.AppUtils;

import br.com.fenvedor.magictool.R;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the "your connection" screen (activity_setup_phone). The header include is held twice:
 * as header (back, refresh, title) and as layoutRepeater (its repeater), the names the screen and
 * its click listener read it by.
 */
public final class ActivitySetupPhoneBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HeaderBinding header;
    public final HeaderBinding layoutRepeater;
    public final MaterialButton btDetails;
    public final AppCompatImageView ivNetworkStatus;
    public final AppCompatImageView ivTypeDevice;
    public final AppCompatImageView ivUploadStatus;
    public final AppCompatImageView ivDownloadStatus;
    public final AppCompatImageView ivWifiSignal;
    public final CircleImageView ivEmail;
    public final CircleImageView ivNetflix;
    public final CircleImageView ivVideochat;
    public final CircleImageView ivVideogame;
    public final View viewStatus;
    public final AppCompatTextView tvSignalValue;
    public final AppCompatTextView tvDeviceModel;
    public final AppCompatTextView tvAndroidVersion;
    public final AppCompatTextView tvIpValue;
    public final AppCompatTextView tvNetworkName;
    public final AppCompatTextView tvIpV4Wan;
    public final AppCompatTextView tvModel;
    public final AppCompatTextView tvIpHgu;
    public final AppCompatTextView tvQtyRepeater;
    public final AppCompatTextView tvMaxSpeedHw;
    public final AppCompatTextView tvRoaming;
    public final AppCompatTextView tvMacAp;
    public final AppCompatTextView tvChannelWifi;
    public final AppCompatTextView tvRadioWifi;
    public final AppCompatTextView tvSpeedUp;
    public final AppCompatTextView tvSpeedDown;
    public final AppCompatTextView tvAirtimeValue;
    public final AppCompatTextView lineStatus;
    public final AppCompatTextView pingValue;
    public final AppCompatTextView voipStatus;

    private ActivitySetupPhoneBinding(ConstraintLayout root, HeaderBinding header, View[] views) {
        this.root = root;
        this.header = header;
        this.layoutRepeater = header;
        this.btDetails = (MaterialButton) views[0];
        this.ivNetworkStatus = (AppCompatImageView) views[1];
        this.ivTypeDevice = (AppCompatImageView) views[2];
        this.ivUploadStatus = (AppCompatImageView) views[3];
        this.ivDownloadStatus = (AppCompatImageView) views[4];
        this.ivWifiSignal = (AppCompatImageView) views[5];
        this.ivEmail = (CircleImageView) views[6];
        this.ivNetflix = (CircleImageView) views[7];
        this.ivVideochat = (CircleImageView) views[8];
        this.ivVideogame = (CircleImageView) views[9];
        this.viewStatus = views[10];
        this.tvSignalValue = (AppCompatTextView) views[11];
        this.tvDeviceModel = (AppCompatTextView) views[12];
        this.tvAndroidVersion = (AppCompatTextView) views[13];
        this.tvIpValue = (AppCompatTextView) views[14];
        this.tvNetworkName = (AppCompatTextView) views[15];
        this.tvIpV4Wan = (AppCompatTextView) views[16];
        this.tvModel = (AppCompatTextView) views[17];
        this.tvIpHgu = (AppCompatTextView) views[18];
        this.tvQtyRepeater = (AppCompatTextView) views[19];
        this.tvMaxSpeedHw = (AppCompatTextView) views[20];
        this.tvRoaming = (AppCompatTextView) views[21];
        this.tvMacAp = (AppCompatTextView) views[22];
        this.tvChannelWifi = (AppCompatTextView) views[23];
        this.tvRadioWifi = (AppCompatTextView) views[24];
        this.tvSpeedUp = (AppCompatTextView) views[25];
        this.tvSpeedDown = (AppCompatTextView) views[26];
        this.tvAirtimeValue = (AppCompatTextView) views[27];
        this.lineStatus = (AppCompatTextView) views[28];
        this.pingValue = (AppCompatTextView) views[29];
        this.voipStatus = (AppCompatTextView) views[30];
    }

    /** The ids in the order of the fields above. */
    private static final int[] IDS = {
            R.id.bt_details,
            R.id.iv_network_status,
            R.id.iv_type_device,
            R.id.iv_upload_status,
            R.id.iv_download_status,
            R.id.iv_wifi_signal,
            R.id.iv_email,
            R.id.iv_netflix,
            R.id.iv_videochat,
            R.id.iv_videogame,
            R.id.view_status,
            R.id.tv_signal_value,
            R.id.tv_device_model,
            R.id.tv_android_version,
            R.id.tv_ip_value,
            R.id.tv_network_name,
            R.id.tv_ip_v4_wan,
            R.id.tv_model,
            R.id.tv_ip_hgu,
            R.id.tv_qty_repeater,
            R.id.tv_max_speed_hw,
            R.id.tv_roaming,
            R.id.tv_mac_ap,
            R.id.tv_channel_wifi,
            R.id.tv_radio_wifi,
            R.id.tv_speed_up,
            R.id.tv_speed_down,
            R.id.tv_airtime_value,
            R.id.line_status,
            R.id.ping_value,
            R.id.voip_status
    };

    public static ActivitySetupPhoneBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_setup_phone, null, false);
        // The first missing view throws, naming its id.
        View headerView = AppUtils.findChildViewById(rootView, R.id.header);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
        }
        HeaderBinding header = HeaderBinding.bind(headerView);
        View[] views = new View[IDS.length];
        for (int k = 0; k < IDS.length; k++) {
            views[k] = AppUtils.findChildViewById(rootView, IDS[k]);
            if (views[k] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IDS[k])));
            }
        }
        return new ActivitySetupPhoneBinding((ConstraintLayout) rootView, header, views);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
