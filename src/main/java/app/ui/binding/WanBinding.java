package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of WanBinding.
 */
public final class WanBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final HeaderBinding header;
    public final AppCompatImageView ivConfigIpv4;
    public final AppCompatImageView ivConfigIpv6;
    public final AppCompatImageView ivConnectivity;
    public final AppCompatImageView ivOmci;
    public final AppCompatImageView ivPppoe;
    public final AppCompatImageView ivRouteDefault;
    public final AppCompatImageView ivStatusIface;
    public final RecyclerView rvDns;
    public final RecyclerView rvDnsv4;
    public final RecyclerView rvDnsv6;
    public final RecyclerView rvGpon;
    public final RecyclerView rvIpv4;
    public final RecyclerView rvIpv6;
    public final RecyclerView rvPppoe;
    public final RecyclerView rvRouteDefault;
    public final AppCompatTextView tvHguModel;
    public final AppCompatTextView tvRxTx;
    public final View vwStatusOmciRight;
    public final View vwStatusPppoeLeft;

    public WanBinding(NestedScrollView rootView, HeaderBinding header, AppCompatImageView ivConfigIpv4, AppCompatImageView ivConfigIpv6, AppCompatImageView ivConnectivity, AppCompatImageView ivOmci, AppCompatImageView ivPppoe, AppCompatImageView ivRouteDefault, AppCompatImageView ivStatusIface, RecyclerView rvDns, RecyclerView rvDnsv4, RecyclerView rvDnsv6, RecyclerView rvGpon, RecyclerView rvIpv4, RecyclerView rvIpv6, RecyclerView rvPppoe, RecyclerView rvRouteDefault, AppCompatTextView tvHguModel, AppCompatTextView tvRxTx, View vwStatusOmciRight, View vwStatusPppoeLeft) {
        this.rootView = rootView;
        this.header = header;
        this.ivConfigIpv4 = ivConfigIpv4;
        this.ivConfigIpv6 = ivConfigIpv6;
        this.ivConnectivity = ivConnectivity;
        this.ivOmci = ivOmci;
        this.ivPppoe = ivPppoe;
        this.ivRouteDefault = ivRouteDefault;
        this.ivStatusIface = ivStatusIface;
        this.rvDns = rvDns;
        this.rvDnsv4 = rvDnsv4;
        this.rvDnsv6 = rvDnsv6;
        this.rvGpon = rvGpon;
        this.rvIpv4 = rvIpv4;
        this.rvIpv6 = rvIpv6;
        this.rvPppoe = rvPppoe;
        this.rvRouteDefault = rvRouteDefault;
        this.tvHguModel = tvHguModel;
        this.tvRxTx = tvRxTx;
        this.vwStatusOmciRight = vwStatusOmciRight;
        this.vwStatusPppoeLeft = vwStatusPppoeLeft;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
