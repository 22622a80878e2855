package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.fenvedor.magictool.R;

/**
 * Views of the LAN screen (layout activity_lan): header, LAN status bar, the seven check icons
 * (DHCP, DNS configuration, DNS test, Ethernet 1 to 4), the connected-devices list with its
 * expand/collapse arrows and the four detail lists.
 */
public final class LanBinding implements ViewBinding {
    public final NestedScrollView root;
    public final HeaderBinding header;
    public final View statusLan;
    public final AppCompatImageView ivCardLine1;
    public final AppCompatImageView ivCardLine2;
    public final AppCompatImageView ivCardLine3;
    public final AppCompatImageView ivCardLine4;
    public final AppCompatImageView ivCardLine5;
    public final AppCompatImageView ivCardLine6;
    public final AppCompatImageView ivCardLine7;
    public final AppCompatImageView ivDevicesDown;
    public final AppCompatImageView ivDevicesUp;
    public final RecyclerView rvConnectedDevices;
    /** The connected-devices list again, as the expand/collapse click reads it. */
    public final RecyclerView rvDevices;
    public final RecyclerView rvDhcp;
    public final RecyclerView rvDns;
    public final RecyclerView rvDnsTest;
    public final RecyclerView rvEthernet;

    public LanBinding(NestedScrollView root, HeaderBinding header, View statusLan, AppCompatImageView[] cardLines, AppCompatImageView ivDevicesDown, AppCompatImageView ivDevicesUp, RecyclerView rvConnectedDevices, RecyclerView rvDhcp, RecyclerView rvDns, RecyclerView rvDnsTest, RecyclerView rvEthernet) {
        this.root = root;
        this.header = header;
        this.statusLan = statusLan;
        this.ivCardLine1 = cardLines[0];
        this.ivCardLine2 = cardLines[1];
        this.ivCardLine3 = cardLines[2];
        this.ivCardLine4 = cardLines[3];
        this.ivCardLine5 = cardLines[4];
        this.ivCardLine6 = cardLines[5];
        this.ivCardLine7 = cardLines[6];
        this.ivDevicesDown = ivDevicesDown;
        this.ivDevicesUp = ivDevicesUp;
        this.rvConnectedDevices = rvConnectedDevices;
        this.rvDevices = rvConnectedDevices;
        this.rvDhcp = rvDhcp;
        this.rvDns = rvDns;
        this.rvDnsTest = rvDnsTest;
        this.rvEthernet = rvEthernet;
    }

    public static LanBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_lan, null, false);
        int id = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            HeaderBinding headerBinding = HeaderBinding.bind(header);
            id = R.id.vw_status_lan;
            View statusLan = ViewBindings.findChildViewById(rootView, id);
            if (statusLan != null) {
                int[] lineIds = {R.id.iv_card_line1, R.id.iv_card_line2, R.id.iv_card_line3, R.id.iv_card_line4,
                        R.id.iv_card_line5, R.id.iv_card_line6, R.id.iv_card_line7};
                AppCompatImageView[] cardLines = new AppCompatImageView[lineIds.length];
                for (int i = 0; i < lineIds.length; i++) {
                    id = lineIds[i];
                    cardLines[i] = ViewBindings.findChildViewById(rootView, id);
                    if (cardLines[i] == null) {
                        throw missing(rootView, id);
                    }
                }
                id = R.id.iv_devices_down;
                AppCompatImageView down = ViewBindings.findChildViewById(rootView, id);
                if (down != null) {
                    id = R.id.iv_devices_up;
                    AppCompatImageView up = ViewBindings.findChildViewById(rootView, id);
                    if (up != null) {
                        id = R.id.rv_connected_devices;
                        RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
                        if (devices != null) {
                            id = R.id.rv_dhcp;
                            RecyclerView dhcp = ViewBindings.findChildViewById(rootView, id);
                            if (dhcp != null) {
                                id = R.id.rv_dns;
                                RecyclerView dns = ViewBindings.findChildViewById(rootView, id);
                                if (dns != null) {
                                    id = R.id.rv_dns_test;
                                    RecyclerView dnsTest = ViewBindings.findChildViewById(rootView, id);
                                    if (dnsTest != null) {
                                        id = R.id.rv_ethernet;
                                        RecyclerView ethernet = ViewBindings.findChildViewById(rootView, id);
                                        if (ethernet != null) {
                                            return new LanBinding((NestedScrollView) rootView, headerBinding, statusLan, cardLines, down, up, devices, dhcp, dns, dnsTest, ethernet);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw missing(rootView, id);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
