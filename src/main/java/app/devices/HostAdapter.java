/*
 * Drives three kinds of RecyclerView list from one adapter class, picked by which constructor is
 * used: step configuration rows drawn by a stepper widget, host rows with signal, speed and device
 * details, and title, subtitle and value detail rows. The kind field is fixed at construction and
 * steers every switch below. The source field holds a different type per kind: an AsyncListDiffer
 * for kind 0 and a plain List otherwise. Item count, holder creation and binding must therefore
 * all read it the same way. A kind 0 adapter gets its rows only through setHosts, while kinds 1
 * and 2 read the list they were built with, which stays reachable through getItems.
 */
package app.devices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.Host;
import br.com.fenvedor.magictool.widget.steppers.StepperListView;

import app.coverage.CoverageHostsHolder;
import app.coverage.HostClickListener;
import app.diff.ConfigDiffCallback;
import app.equality.AppUtils;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import indicator.IndicatorModel;
import app.indicator.StepPosition;
import app.indicator.StepState;
import app.aldenix.model.AldeNixConfigModel;
import kotlin.jvm.internal.Intrinsics;
import app.evbetor.ClickHandler;
import app.phonedetails.monitor.DetailItem;
import app.phonedetails.monitor.PhoneDetailsHolder;


import app.text.HostListTexts;
import app.ui.binding.CoverageHostItemBinding;
import app.ui.binding.StateBinding;
import app.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class HostAdapter extends RecyclerView.Adapter {

    // 0: step configs through the differ, 1: hosts, 2: phone details
    public final int kind;
    /**
     * Holds the HostClickListener for kind 1 and the LifecycleCoroutineScope for kind 2, and stays
     * null for kind 0.
     */
    public final Object listener;
    /**
     * Typed Object because its class depends on kind, so reading it as the type of another kind
     * throws ClassCastException.
     */
    public final Object source;

    /**
     * Kind 0: items come from an AsyncListDiffer that diffs old and new lists on a background
     * executor and reports changes to this adapter.
     */
    public HostAdapter() {
        super();
        kind = 0;
        // The step configs are diffed on a background executor by recyclerview's list differ,
        // which reports the changes to this adapter.
        source = new AsyncListDiffer(this, new ConfigDiffCallback());
        listener = null;
    }

    public HostAdapter(List items, HostClickListener clickListener) {
        super();
        kind = 1;
        // A null list fails here at once with an exception naming items, rather than later in
        // getItemCount.
        Intrinsics.checkNotNullParameter(items, "items");
        this.source = items;
        this.listener = clickListener;
    }

    public HostAdapter(List arrayList, LifecycleCoroutineScope owner) {
        super();
        kind = 2;
        // Unlike kind 1, no null check is made here, so a null list only surfaces when
        // getItemCount dereferences it.
        this.source = arrayList;
        this.listener = owner;
    }

    @Override
    public final int getItemCount() {
        Object obj = this.source;
        // Kind 0 counts the differ's current list, which changes only after a submitted list has
        // been diffed and applied. The other kinds count the held list directly, so RecyclerView
        // sees changes to it only after a matching notify call.
        switch (kind) {
            case 0:
                return ((AsyncListDiffer) obj).getCurrentList().size();
            case 1:
                return ((List) obj).size();
            default:
                return ((List) obj).size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i2) {
        // The view type argument is ignored: each kind inflates exactly one layout. The parent is
        // passed only for layout params, with attach false, because RecyclerView adds the row to
        // itself.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_step_config, recyclerView, false);
                Intrinsics.checkNotNull(viewInflate);
                return new StepViewHolder(viewInflate);
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View viewInflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_device, recyclerView, false);
                // Before each lookup, i3 is set to the ID being looked up, so the exception after
                // the nested checks names exactly the first view that is absent. For example, if
                // tv_ssid is missing, the lookups stop there and the message names tv_ssid rather
                // than a later ID.
                int i3 = R.id.cb_select;
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) AppUtils.findChildViewById(viewInflate2, i3);
                if (appCompatCheckBox != null) {
                    i3 = R.id.iv_bar;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findChildViewById(viewInflate2, i3);
                    if (appCompatImageView != null) {
                        i3 = R.id.iv_device_type;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppUtils.findChildViewById(viewInflate2, i3);
                        if (appCompatImageView2 != null) {
                            i3 = R.id.iv_download;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) AppUtils.findChildViewById(viewInflate2, i3);
                            if (appCompatImageView3 != null) {
                                i3 = R.id.iv_ieee80211;
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) AppUtils.findChildViewById(viewInflate2, i3);
                                if (appCompatImageView4 != null) {
                                    i3 = R.id.iv_upoad;
                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) AppUtils.findChildViewById(viewInflate2, i3);
                                    if (appCompatImageView5 != null) {
                                        i3 = R.id.tv_device_name;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                        if (appCompatTextView != null) {
                                            i3 = R.id.tv_device_type;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                            if (appCompatTextView2 != null) {
                                                i3 = R.id.tv_download;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                if (appCompatTextView3 != null) {
                                                    i3 = R.id.tv_ip_mac;
                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                    if (appCompatTextView4 != null) {
                                                        i3 = R.id.tv_speed;
                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                        if (appCompatTextView5 != null) {
                                                            i3 = R.id.tv_ssid;
                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                            if (appCompatTextView6 != null) {
                                                                i3 = R.id.tv_status_green;
                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                                if (appCompatTextView7 != null) {
                                                                    i3 = R.id.tv_status_red;
                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                                    if (appCompatTextView8 != null) {
                                                                        i3 = R.id.tv_status_yellow;
                                                                        AppCompatTextView appCompatTextView9 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                                        if (appCompatTextView9 != null) {
                                                                            i3 = R.id.tv_technology;
                                                                            AppCompatTextView appCompatTextView10 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                                            if (appCompatTextView10 != null) {
                                                                                i3 = R.id.tv_upload;
                                                                                AppCompatTextView appCompatTextView11 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                                                if (appCompatTextView11 != null) {
                                                                                    i3 = R.id.tv_wifi_channel;
                                                                                    AppCompatTextView appCompatTextView12 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                                                    if (appCompatTextView12 != null) {
                                                                                        i3 = R.id.tv_wifi_radio;
                                                                                        AppCompatTextView appCompatTextView13 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate2, i3);
                                                                                        if (appCompatTextView13 != null) {
                                                                                            // Reached only when every lookup returned a view.
                                                                                            // The inflated root is cast to ConstraintLayout, so
                                                                                            // the item_device layout's root must be of that type
                                                                                            // or this cast throws.
                                                                                            return new CoverageHostsHolder(this, new CoverageHostItemBinding((ConstraintLayout) viewInflate2, appCompatCheckBox, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the numeric ID
                // left in i3 into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i3)));
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View viewInflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_setup_phone_details, recyclerView, false);
                // Same pattern with i4: all three text views are required, and the exception below
                // names the first one that is missing.
                int i4 = R.id.tv_subtitle;
                AppCompatTextView appCompatTextView14 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate3, i4);
                if (appCompatTextView14 != null) {
                    i4 = R.id.tv_title;
                    AppCompatTextView appCompatTextView15 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate3, i4);
                    if (appCompatTextView15 != null) {
                        i4 = R.id.tv_value;
                        AppCompatTextView appCompatTextView16 = (AppCompatTextView) AppUtils.findChildViewById(viewInflate3, i4);
                        if (appCompatTextView16 != null) {
                            return new PhoneDetailsHolder(new StateBinding((ConstraintLayout) viewInflate3, appCompatTextView14, appCompatTextView15, appCompatTextView16, 5));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(i4)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i2) {
        switch (kind) {
            case 0:
                StepViewHolder stepViewHolder = (StepViewHolder) itemViewHolder;
                Object obj2 = this.source;
                // Reads from the same current list that getItemCount sized, so the position from
                // RecyclerView stays in range.
                Object item = ((AsyncListDiffer) obj2).getCurrentList().get(i2);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                AldeNixConfigModel aldeNixConfigModel = (AldeNixConfigModel) item;
                // Only the row at position 0 is marked FIRST. With three steps, for example,
                // positions 1 and 2 both get OTHER. A row that moves to or from position 0 changes
                // its marker only when it is bound again.
                StepPosition stepPosition = i2 == 0 ? StepPosition.FIRST : StepPosition.OTHER;
                IndicatorModel indicatorModelInputIndicator = aldeNixConfigModel.inputIndicator;
                String str = aldeNixConfigModel.label;
                StepState stepState = new StepState(stepPosition, str, indicatorModelInputIndicator);
                StepperListView stepperView = stepViewHolder.stepperView;
                stepperView.setup(stepState);
                return;
            case 1:
                CoverageHostsHolder coverageHostsHolder = (CoverageHostsHolder) itemViewHolder;
                Object obj3 = this.source;
                // The row must be a Host, or the cast throws. The position stays valid only while
                // every change to the list is followed by a notify call.
                Host host = (Host) ((List) obj3).get(i2);
                Intrinsics.checkNotNullParameter(host, "item");
                CoverageHostItemBinding binding = coverageHostsHolder.binding;
                binding.hostnameView.setText(host.getHostname());
                View view = binding.root;
                // The ip_and_mac resource receives the IP and then the MAC as its two format
                // arguments, and the whole formatted line is then upper-cased.
                String string = view.getContext().getString(R.string.ip_and_mac, new Object[]{host.getIpAddress(), host.getMacAddress()});
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Locale.ROOT keeps the case change the same on every device locale; under a
                // Turkish locale, for instance, a lowercase i would otherwise become a dotted
                // capital. Example: a MAC written aa:bb:cc:dd:ee:ff is shown as AA:BB:CC:DD:EE:FF.
                // The same locale is reused below when lower-casing the RSSI position.
                Locale locale = Locale.ROOT;
                String upperCase = string.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                binding.ipMacView.setText(upperCase);
                binding.ssidView.setText(host.getApSsid());
                binding.wifiRadioView.setText(host.getApRadio());
                binding.wifiChannelView.setText(view.getContext().getString(R.string.parentheses_value, new Object[]{host.getApChannel()}));
                // Average download and upload are shown as their plain String.valueOf text. The
                // maximum PHY rate below is instead wrapped by the speed_value resource.
                binding.downloadView.setText(String.valueOf(host.getAvgSpeedDown()));
                binding.uploadView.setText(String.valueOf(host.getAvgSpeedUp()));
                binding.speedView.setText(view.getContext().getString(R.string.speed_value, new Object[]{String.valueOf(host.getMaxPhyrateHw())}));
                binding.technologyView.setText(host.getAuthentication());
                // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does not
                // shift between hosts with and without it.
                binding.ieeeIcon.setVisibility(host.isIeee80211() ? View.VISIBLE : View.INVISIBLE);
                // Both branches write the device type icon and label because holders are recycled.
                // Without the clearing branch, a row could keep the repeater icon and MAC index of
                // the host it showed before.
                if (!host.isHgu()) {
                    AppCompatImageView appCompatImageView = binding.deviceTypeIcon;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivDeviceType");
                    int i3 = R.drawable.ic_repeater;
                    Context context = appCompatImageView.getContext();
                    // The drawable is queued as a Coil request targeting the view, which receives
                    // it when the request completes rather than within this call.
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    Context context2 = appCompatImageView.getContext();
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
                    imageRequestBuilder.data(Integer.valueOf(i3));
                    imageRequestBuilder.target(appCompatImageView);
                    imageLoader.enqueue(imageRequestBuilder.build());
                    binding.deviceTypeView.setText(HostListTexts.formatMacIndex(host.getIndexMacAp()));
                } else {
                    binding.deviceTypeIcon.setImageDrawable(null);
                    binding.deviceTypeView.setText("");
                }
                // A new ClickHandler carrying this row's host is attached on every bind, so a
                // recycled checkbox reports the host it currently shows.
                binding.checkBox.setOnClickListener(new ClickHandler(coverageHostsHolder.adapter, 4, host));
                AppCompatTextView appCompatTextView = binding.greenStatusView;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvStatusGreen");
                // All three status views go through ViewUtils.reset before the choice below. That
                // switch only hides views and writes text; it never makes a view visible.
                ViewUtils.reset(appCompatTextView);
                AppCompatTextView appCompatTextView2 = binding.yellowStatusView;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvStatusYellow");
                ViewUtils.reset(appCompatTextView2);
                AppCompatTextView appCompatTextView3 = binding.redStatusView;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "tvStatusRed");
                ViewUtils.reset(appCompatTextView3);
                // Lower-casing with Locale.ROOT lets YELLOW, Yellow and yellow all match the same
                // case. A null position value throws here.
                String lowerCase = host.getPositionRssi().toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Each case matches the hash of one colour name and then confirms with equals,
                // since different strings can share a hash. A hash match that fails equals, and
                // any unknown value reaching default, hides all three status views. Example: green
                // hides the yellow and red views and writes the potency into the green one.
                switch (lowerCase.hashCode()) {
                    case -734239628:
                        if (lowerCase.equals("yellow")) {
                            appCompatTextView.setVisibility(View.INVISIBLE);
                            appCompatTextView3.setVisibility(View.INVISIBLE);
                            appCompatTextView2.setText(host.getPotency());
                            return;
                        }
                        appCompatTextView.setVisibility(View.INVISIBLE);
                        appCompatTextView2.setVisibility(View.INVISIBLE);
                        appCompatTextView3.setVisibility(View.INVISIBLE);
                        return;
                    case 112785:
                        if (lowerCase.equals("red")) {
                            appCompatTextView.setVisibility(View.INVISIBLE);
                            appCompatTextView2.setVisibility(View.INVISIBLE);
                            appCompatTextView3.setText(host.getPotency());
                            return;
                        }
                        appCompatTextView.setVisibility(View.INVISIBLE);
                        appCompatTextView2.setVisibility(View.INVISIBLE);
                        appCompatTextView3.setVisibility(View.INVISIBLE);
                        return;
                    case 98619139:
                        if (lowerCase.equals("green")) {
                            appCompatTextView2.setVisibility(View.INVISIBLE);
                            appCompatTextView3.setVisibility(View.INVISIBLE);
                            appCompatTextView.setText(host.getPotency());
                            return;
                        }
                        appCompatTextView.setVisibility(View.INVISIBLE);
                        appCompatTextView2.setVisibility(View.INVISIBLE);
                        appCompatTextView3.setVisibility(View.INVISIBLE);
                        return;
                    default:
                        appCompatTextView.setVisibility(View.INVISIBLE);
                        appCompatTextView2.setVisibility(View.INVISIBLE);
                        appCompatTextView3.setVisibility(View.INVISIBLE);
                        return;
                }
            default:
                PhoneDetailsHolder phoneDetailsHolder = (PhoneDetailsHolder) itemViewHolder;
                Object obj4 = this.source;
                // The list must hold only DetailItem objects, or this cast throws. A null entry
                // fails the check below with an exception naming item.
                DetailItem item2 = (DetailItem) ((List) obj4).get(i2);
                Intrinsics.checkNotNullParameter(item2, "item");
                StateBinding stateBinding = phoneDetailsHolder.binding;
                ((AppCompatTextView) stateBinding.secondView).setText(item2.title);
                ((AppCompatTextView) stateBinding.firstView).setText(item2.subtitle);
                ((AppCompatTextView) stateBinding.thirdView).setText(item2.value);
                return;
        }
    }

    /**
     * Only valid on a kind 0 adapter, because the cast throws ClassCastException for the other
     * kinds. The differ compares the new list with its current one off the main thread, then
     * applies the resulting changes to this adapter.
     */
    public final void setHosts(List list) {
        // Every call bumps the differ's generation; the same instance again changes nothing.
        ((AsyncListDiffer) this.source).submitList(list);
    }

    /** The rows of a kind 1 or 2 adapter, which the screens replace in place. */
    public final List getItems() {
        // The cast to List throws ClassCastException on a kind 0 adapter, whose rows go through
        // setHosts instead.
        return (List) this.source;
    }
}
