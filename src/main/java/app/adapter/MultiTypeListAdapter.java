package app.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.prevalidation.holder.ItemHolder;
import app.client.ClientIcons;
import app.concurrency.StringUtils;
import app.loading.LinearViewHolder;
import app.format.SpeedFormatter;
import app.image.ImageRequests;
import indicator.IndicatorModel;
import app.aldenix.model.AldeNixConfigModel;
import tallanex.MapDetailsItemViewHolder;
import app.chat2.TabViewHolder;
import app.loading2.ConfigViewHolder;
import app.loading2.DeviceViewHolder;
import app.loading2.ItemViewHolder;
import app.ui.binding.DeviceItemBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.ItemViewBinding;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.Cert;
import br.com.fenvedor.magictool.data.entity.response.Device;
import br.com.fenvedor.magictool.data.entity.response.DispositivosConectados;
import br.com.fenvedor.magictool.data.entity.response.Host;
import br.com.fenvedor.magictool.data.model.DeviceDataModel;
import br.com.fenvedor.magictool.data.model.NotificationModel;
import br.com.fenvedor.magictool.widget.tablerow.RowCheckStepView;

import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

import coil.ImageLoader;

import org.json.JSONObject;

import coil.request.ImageRequest.Builder;

import app.recycler.b2_2;
import app.recycler.j_2;
import app.recycler.k_2;
import app.recycler.m2_2;
import app.recycler.q0_2;
import app.recycler.u1_2;
import app.recycler.x0_2;
import app.recycler.z1_2;

/**
 * Adapter whose mode selects what it shows: modes 0 to 7 bind a plain list of one item type
 * each, mode 8 concatenates sub adapters.
 */
public final class MultiTypeListAdapter extends x0_2 {

    /**
     * Picks which cast every method applies to adapterData. Modes 0 to 7 expect a List and mode 8
     * expects the k_2 built by the List-of-adapters constructor. The field is public and not
     * final, so changing it after construction leads to a ClassCastException on the next call.
     */
    public int mode;
    /**
     * Set once by the constructor. It holds the item list for modes 0 to 7, or the k_2 tracker for
     * mode 8. It must stay consistent with mode.
     */
    public final Object adapterData;

    /**
     * Constructor for a plain item list shown in the given mode.
     */
    public MultiTypeListAdapter(int mode, List items) {

        this.mode = mode;

        // Every branch stores the list as given, and mode 0 or any other value takes the default
        // branch. Only modes 0 to 7 bind here. With any other number, b() falls into the default
        // branch and casts the list to k_2, which throws.
        switch (mode) {
            case 1:
                this.adapterData = (Object) items;
                break;
            case 2:
                this.adapterData = (Object) items;
                break;
            case 3:
                this.adapterData = (Object) items;
                break;
            case 4:
                this.adapterData = (Object) items;
                break;
            case 5:
                this.adapterData = (Object) items;
                break;
            case 6:
                this.adapterData = (Object) items;
                break;
            case 7:
                this.adapterData = (Object) items;
                break;
            default:
                this.adapterData = (Object) items;
        }
    }


    /**
     * Shorthand for the two-argument form. Both forms go through the List constructor, so the
     * array order is the order the sub adapters are concatenated.
     */
    public MultiTypeListAdapter(
            x0_2[] adapters
    ) {
        this(adapters,0);
    }

    /**
     * config is not read. The result is the same for any value.
     */
    public MultiTypeListAdapter(
            x0_2[] adapters,
            int config
    ) {
        // Delegar al constructor original con List
        this(Arrays.asList(adapters));
    }
    /**
     * Constructor for configured multi-adapter.
     */
    public MultiTypeListAdapter(List adapters) {
        // Mode 8 is fixed before the tracker is built, so every overridden method below takes the
        // sub adapter branch for this instance.
        this.mode = 8;
        k_2 tracker = new k_2();
        tracker.c = new ArrayList<>();
        tracker.e = new IdentityHashMap<>();
        tracker.d = new ArrayList<>();
        // f starts with one instance of i0.a_2. Every position lookup below resets the result it
        // got and stores it back into f.
        tracker.f = new i0.a_2();

        tracker.a = this;
        tracker.b = new u.a_2(5);
        tracker.g = j_2.NO_STABLE_IDS;
        tracker.h = new z1_2();

        adapterData = tracker;

        // Sub adapters are added one at a time, in list order.
        for (x0_2 adapter : (List<x0_2>) adapters) {

            k_2 tracker1 = ((k_2)adapterData);
            // The index is always the current size, so the range check cannot fail here and each
            // adapter is appended after the previous one.
            final int index = ((List) tracker1.d).size();
            if (index < 0 || index > ((List) tracker1.d).size()) {
                throw new IndexOutOfBoundsException(
                        "Index must be between 0 and " + ((List) tracker1.d).size() + ". Given:" + index);
            }

            // In stable id mode every sub adapter must have stable ids
            if (tracker1.f()) {
                StringUtils.checkStableIds("All sub adapters must have stable ids when stable id mode is "
                        + "ISOLATED_STABLE_IDS or SHARED_STABLE_IDS", adapter.b);
            } else if (adapter.b) {
                Log.w("ConcatAdapter", "Stable ids in the adapter will be ignored as the ConcatAdapter"
                        + " is configured not to have stable ids");
            }

            // check if already there
            int pos = -1;

            // The search compares by reference (==), not equals(), so two distinct adapters that
            // are equal still both get added.
            for (int i = 0, size = ((List) tracker1.d).size(); i < size; i++) {
                if (((q0_2) ((List) tracker1.d).get(i)).c == adapter) {
                    pos = i;
                    break;
                }
            }
            // An adapter already wrapped is skipped. If the same instance appears twice in the
            // input, only its first position is used.
            if ((pos == -1 ? null : (q0_2) ((List) tracker1.d).get(pos)) != null) {
                continue;
            }

            q0_2 wrapper = new q0_2(adapter,tracker1,
                    (m2_2) tracker1.b,
                    ((b2_2) tracker1.h).a());
            ((List) tracker1.d).add(index, wrapper);

            // if there is an attached parent, notify them
            for (WeakReference attachedView : (List<WeakReference>) tracker1.c) {
                // Views held only through a cleared WeakReference come back as null and are passed
                // over instead of being attached.
                final RecyclerView view = (RecyclerView) attachedView.get();
                if (view != null) {
                    adapter.j(view);
                }
            }

            // Only a wrapper whose e is positive triggers the call on the outer adapter. A wrapper
            // with e of zero adds nothing to the count in b().
            if (wrapper.e > 0) {
                ((MultiTypeListAdapter)tracker1.a).h(tracker1.b(wrapper), wrapper.e);
            }
            tracker1.a();
        }

        // This runs after every sub adapter is in place. It passes the same f() value that decided
        // above whether each sub adapter had to have stable ids.
        this.r(((k_2)adapterData).f());
    }

    @Override
    public final long c(int position) {
        // Only mode 8 resolves ids through a sub adapter. The plain list modes report the same id
        // for every position.
        switch (this.mode) {
            case 8: {
                k_2 adapterData =  ((k_2)this.adapterData);
                i0.a_2 position2 = adapterData.d(position);
                q0_2 wrapper = (q0_2) position2.c;
                int localPosition = position2.b;
                // The sub adapter answers for its own local position, and wrapper.b then maps that
                // id before it is returned.
                long previousItemId = wrapper.c.c(localPosition);
                long itemId = wrapper.b.b(previousItemId);
                // release the cached position for reuse
                position2.a = false;
                position2.c = null;
                position2.b = -1;
                // The lookup result is cleared before being stored back, so it keeps no reference
                // to the wrapper between calls.
                adapterData.f = position2;
                return itemId;
            }

            default: {
                // Every position in modes 0 to 7 gets -1, so these rows have no distinct ids.
                return (long) -1;
            }

        }

    }

    @Override
    public final int b() {
        // Modes 3 and 4 both count a List of Device. They differ only in how rows are inflated and
        // bound.
        switch (this.mode) {
            case 0: {
                return ((List<DispositivosConectados>)this.adapterData).size();
            }
            case 1: {
                return ((List<NotificationModel>)this.adapterData).size();
            }
            case 2: {
                return ((List<Host>)this.adapterData).size();
            }
            case 3: {
                return ((List<Device>)this.adapterData).size();
            }
            case 4: {
                return ((List<Device>)this.adapterData).size();
            }
            case 5: {
                return ((List<Cert>)this.adapterData).size();
            }
            case 6: {
                return ((List<DeviceDataModel>)this.adapterData).size();
            }
            case 7: {
                return ((List<AldeNixConfigModel>)this.adapterData).size();
            }
            default: {
                // Mode 8 total is the sum of e over every wrapper, in concatenation order. With no
                // sub adapters this is 0.
                int count = 0;

                for (q0_2 wrapper : (List<q0_2>) ((k_2)this.adapterData).d) {
                    count += wrapper.e;
                }

                return count;
            }

        }
    }


    @Override
    public final int d(int position) {
        // Only mode 8 has more than one view type. Its global type comes from wrapper.a applied to
        // the sub adapter's local type.
        switch (this.mode) {
            case 8: {
                k_2 adapterData =   ((k_2)this.adapterData);
                i0.a_2 position2 = adapterData.d(position);
                q0_2 wrapper = (q0_2) position2.c;
                int localPosition = position2.b;
                int localViewType = wrapper.c.d(localPosition);
                int type = wrapper.a.c(localViewType);
                position2.a = false;
                position2.c = null;
                position2.b = -1;
                adapterData.f = position2;
                return type;
            }

            default: {
                // All plain list modes use type 0. That is why l() picks the layout from mode and
                // ignores viewType for them.
                return 0;
            }

        }

    }

    @Override
    public final void j(RecyclerView view) {
        switch (this.mode) {
            case 8: {
                k_2 adapterData = ((k_2)this.adapterData);

                // check if already there
                for (int i = 0, size = ((List) adapterData.c).size(); i < size; i++) {
                    WeakReference<RecyclerView> ref = (WeakReference<RecyclerView>) ((List) adapterData.c).get(i);
                    if (ref.get() == view) {
                        // A view already registered returns before the sub adapters hear of it, so
                        // each sub adapter sees one j() per RecyclerView.
                        return;
                    }
                }

                ((List) adapterData.c).add(new WeakReference<>(view));

                // The view is added to c first, then forwarded to every current sub adapter.
                for (q0_2 wrapper : (List<q0_2>) adapterData.d) {
                    wrapper.c.j(view);
                }
            }

            // Mode 8 falls through to here after its work and returns with nothing more to do.
            default: {
                return;
            }

        }

    }

    @Override
    public final void k(u1_2 holder, int position) {

        // Each mode casts the holder to the class its branch in l() created. Mode and holder class
        // must change together.
        switch (this.mode) {
            case 0: {
                LanDeviceViewHolder holder1 = (LanDeviceViewHolder) holder;
                DispositivosConectados item = ((List<DispositivosConectados>)this.adapterData).get(position);
                DeviceItemBinding binding = holder1.binding;
                binding.fifthLabel.setText(item.getName());
                String ipAndMac = item.getIp() + " | " + item.getMacAddress();
                binding.thirdLabel.setText(ipAndMac);
                binding.secondLabel.setText(item.getConfigDhcp());
                binding.fourthLabel.setText(item.getLeasetime());
                AppCompatImageView deviceTypeIcon = binding.secondIcon;
                Integer deviceImage = item.getFigureDeviceImage();
                n_2 deviceLoader = coil.Coil.imageLoader(deviceTypeIcon.getContext());
                i_2 deviceRequest = new i_2(deviceTypeIcon.getContext());
                deviceRequest.c = deviceImage;
                ImageRequests.load(deviceRequest, deviceTypeIcon, deviceLoader);
                AppCompatImageView connectionTypeIcon = binding.firstIcon;
                Integer connectionImage = item.getFigureConnectionImage();
                n_2 connectionLoader = coil.Coil.imageLoader(connectionTypeIcon.getContext());
                i_2 connectionRequest = new i_2(connectionTypeIcon.getContext());
                connectionRequest.c = connectionImage;
                ImageRequests.load(connectionRequest, connectionTypeIcon, connectionLoader);
                return;
            }
            case 1: {
                TabViewHolder holder1 = (TabViewHolder) holder;
                NotificationModel item = ((List<NotificationModel>)this.adapterData).get(position);
                ItemViewBinding binding = holder1.binding;
                try {
                    // Any failure in this block, such as unparsable data or a missing "id_client"
                    // or "id_vantive" key (JSONObject.getString throws for both), goes to the
                    // catch. There the launcher icon replaces whatever icon was already set, and
                    // secondView is cleared.
                    JSONObject data = new JSONObject(item.getData());
                    String clientId = data.getString("id_client");
                    Number imageRes = ClientIcons.iconFor(clientId);
                    if (imageRes != null) {
                        int resId = imageRes.intValue();
                        ((AppCompatImageView) binding.imageView).setImageResource(resId);
                    }
                    String vantiveId = data.getString("id_vantive");
                    // The "Client ID: " line is written only when the id is non-empty.
                    if ((vantiveId == null ? "" : vantiveId).length() > 0) {
                        TextView vantiveView = (AppCompatTextView) binding.secondView;
                        String vantiveText = data.getString("id_vantive");
                        vantiveView.setText("Client ID: ".concat(vantiveText == null ? "" : vantiveText));
                    }
                } catch (Throwable e) {
                    ((AppCompatImageView) binding.imageView).setImageResource(R.mipmap.ic_launcher);
                    ((AppCompatTextView) binding.secondView).setText("");
                }
                ((AppCompatTextView) binding.thirdView).setText(item.getMessage());
                ((AppCompatTextView) binding.firstView).setText(item.getDatetime());
                // Message and date are set after the try, so they are shown even when the JSON
                // part fails.
                return;
            }
            case 2: {
                MapDetailsItemViewHolder holder1 = (MapDetailsItemViewHolder) holder;
                Host item = ((List<Host>)this.adapterData).get(position);
                DialogBinding binding = holder1.binding;
                ((AppCompatTextView) binding.secondView).setText(item.getStationIndex() + " " + item.getHostname());
                ((AppCompatTextView) binding.fourthView).setText(String.valueOf(SpeedFormatter.convert(item.getAvgSpeedDown())));
                ((AppCompatTextView) binding.thirdView).setText(String.valueOf(SpeedFormatter.convert(item.getAvgSpeedUp())));
                ((AppCompatTextView) binding.firstView).setText(item.getPotency());
                ((AppCompatTextView) binding.fifthView).setText(item.getApSsid());
                return;
            }
            case 4: {
                ConfigViewHolder holder2 = (ConfigViewHolder) holder;
                Device item2 = ((List<Device>)this.adapterData).get(position);
                DialogBinding binding = holder2.binding;
                ((AppCompatTextView) binding.fifthView).setText(item2.getModel());
                ((AppCompatTextView) binding.thirdView).setText(item2.getModel());
                ((AppCompatTextView) binding.secondView).setText(item2.getMacIndex());
                View ssidIcon = (AppCompatImageView) binding.firstView;
                // INVISIBLE rather than GONE, so the icon's space stays in the row layout.
                ssidIcon.setVisibility(View.INVISIBLE);
                return;
            }

            case 3: {
                ItemViewHolder holder1 = (ItemViewHolder) holder;
                Device item = ((List<Device>)this.adapterData).get(position);
                DeviceItemBinding binding = holder1.binding;
                binding.thirdLabel.setText(item.getIndexName());
                binding.secondLabel.setText(item.getModel());
                binding.firstLabel.setText(item.getMacIndex());
                binding.fourthLabel.setText(item.getConnectionTypeText());
                boolean repeater = item.isRepeater();
                AppCompatTextView ssidText = binding.fifthLabel;
                AppCompatImageView ssidIcon = binding.secondIcon;
                if (repeater) {
                    Integer rssiImage = item.getRssiImage();
                    n_2 loader = coil.Coil.imageLoader(ssidIcon.getContext());
                    i_2 request = new i_2(ssidIcon.getContext());
                    request.c = rssiImage;
                    request.b(ssidIcon);
                    loader.b(request.a());
                    ssidText.setText(item.getRssi());
                } else {
                    // Both are made INVISIBLE, so non-repeater rows keep the same layout space as
                    // repeater rows.
                    ssidIcon.setVisibility(View.INVISIBLE);
                    ssidText.setVisibility(View.INVISIBLE);
                }
                return;
            }

            case 5: {
                DeviceViewHolder holder1 = (DeviceViewHolder) holder;
                Cert item = ((List<Cert>)this.adapterData).get(position);
                ItemViewBinding binding = holder1.binding;
                ((AppCompatTextView) binding.thirdView).setText(item.getName());
                ((AppCompatTextView) binding.firstView).setText(item.getStatus());
                ((AppCompatTextView) binding.secondView).setText(item.getRef());
                AppCompatImageView statusIcon = (AppCompatImageView) binding.imageView;
                Integer validationImage = item.getImageValidation();
                n_2 loader = coil.Coil.imageLoader(statusIcon.getContext());
                i_2 request = new i_2(statusIcon.getContext());
                request.c = validationImage;
                ImageRequests.load(request, statusIcon, loader);
                return;
            }
            case 7: {
                ItemHolder holder1 = (ItemHolder) holder;
                AldeNixConfigModel item = ((List<AldeNixConfigModel>)this.adapterData).get(
                        position
                );


                ((RowCheckStepView) holder1.a.findViewById(R.id.rowCheckStep)).setup(item);
                return;
            }
            case 6: {

                LinearViewHolder holder1 = (LinearViewHolder) holder;
                DeviceDataModel item = ((List<DeviceDataModel>)this.adapterData).get(position);
                ItemViewBinding binding = holder1.binding;
                ((AppCompatTextView) binding.firstView).setText(item.getName());
                AppCompatImageView icon;
                // getSwt() chooses which of the two icons is made visible.
                if (item.getSwt()) {
                    icon = (AppCompatImageView) binding.secondView;
                } else {
                    icon = (AppCompatImageView) binding.thirdView;
                }
                ViewUtils.show(icon);
                return;

            }

            default: {
                k_2 adapterData1 = ((k_2)this.adapterData);
                i0.a_2 previous = adapterData1.d(position);
                ((IdentityHashMap) adapterData1.e).put(holder, (q0_2) previous.c);
                q0_2 wrapper = (q0_2) previous.c;
                int localPosition = previous.b;
                // The sub adapter binds with its local position, not the concatenated one.
                wrapper.c.a(holder, localPosition);
                previous.a = false;
                previous.c = null;
                previous.b = -1;
                adapterData1.f = previous;
            }
        }
    }

    @Override
    public final u1_2 l(
            final RecyclerView parent,
            final int viewType
    ) {
        // id of the view being looked up, reported when it is missing
        int id;
        // Modes 0 to 7 build their own holder and always return or throw inside the switch. Only
        // mode 8 reaches the lookup after it.
        switch (this.mode) {

        case 0: {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lan_device,
                    parent, false);

            // id is set before each lookup so the exception can name the missing child. The same
            // pattern repeats for every view in every mode.
            id = R.id.iv_connection_type;
            AppCompatImageView left = ViewBindings.findChildViewById(itemView, R.id.iv_connection_type);
            if (left == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + itemView.getResources().getResourceName(id));
            } else {
                id = R.id.iv_device_type;
                AppCompatImageView right = ViewBindings.findChildViewById(itemView, R.id.iv_device_type);
                if (right == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            + itemView.getResources().getResourceName(id));
                } else {
                    id = R.id.tv_connection;
                    AppCompatTextView two = ViewBindings.findChildViewById(itemView, R.id.tv_connection);
                    if (two == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                + itemView.getResources().getResourceName(id));
                    } else {
                        id = R.id.tv_device_config;
                        AppCompatTextView three = ViewBindings.findChildViewById(itemView, R.id.tv_device_config);
                        if (three == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                    + itemView.getResources().getResourceName(id));
                        } else {
                            id = R.id.tv_device_ip_mac_address;
                            AppCompatTextView four = ViewBindings.findChildViewById(itemView, R.id.tv_device_ip_mac_address);
                            if (four == null) {
                                throw new NullPointerException("Missing required view with ID: "
                                        + itemView.getResources().getResourceName(id));
                            } else {
                                id = R.id.tv_device_leasetime;
                                AppCompatTextView five = ViewBindings.findChildViewById(itemView, R.id.tv_device_leasetime);
                                if (five == null) {
                                    throw new NullPointerException("Missing required view with ID: "
                                            + itemView.getResources().getResourceName(id));
                                } else {
                                    id = R.id.tv_device_name;
                                    AppCompatTextView six = ViewBindings.findChildViewById(itemView, R.id.tv_device_name);
                                    if (six == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                + itemView.getResources().getResourceName(id));
                                    } else {
                                        DeviceItemBinding binding = new DeviceItemBinding((ConstraintLayout) itemView,
                                                left,
                                                right,
                                                two,
                                                three,
                                                four,
                                                five, six, 0);
                                        return new LanDeviceViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

            case 1: {


        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);

        id = R.id.iv_image;
        AppCompatImageView one = ViewBindings.findChildViewById(itemView, R.id.iv_image);
        if (one == null) {

            throw new NullPointerException("Missing required view with ID: "
                + itemView.getResources().getResourceName(id));
        } else {
            id = R.id.tv_datetime;
            AppCompatTextView two = ViewBindings.findChildViewById(itemView, R.id.tv_datetime);
            if (two == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + itemView.getResources().getResourceName(id));
            } else {
                id = R.id.tv_id_vantive;
                AppCompatTextView three = ViewBindings.findChildViewById(itemView, R.id.tv_id_vantive);
                if (three == null) {
                    throw new NullPointerException("Missing required view with ID: "
                        + itemView.getResources().getResourceName(id));
                } else {
                    id = R.id.tv_message;
                    AppCompatTextView four = ViewBindings.findChildViewById(itemView, R.id.tv_message);
                    if (four == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            + itemView.getResources().getResourceName(id));
                    } else {
                        ItemViewBinding binding = new ItemViewBinding(
                                (MaterialCardView ) itemView,
                            one,
                            two,
                            three,
                            four,14
                        );
                        return (u1_2) (new TabViewHolder(binding));
                    }
                }
            }
        }

        }


            case 2: {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_detail_device, parent, false);

        id = R.id.tv_device_name;
        AppCompatTextView one = ViewBindings.findChildViewById(itemView, R.id.tv_device_name);
        if (one == null) {
            throw new NullPointerException("Missing required view with ID: "
                + itemView.getResources().getResourceName(id));
        } else {
            id = R.id.tv_download;
            AppCompatTextView two = ViewBindings.findChildViewById(itemView, R.id.tv_download);
            if (two == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + itemView.getResources().getResourceName(id));
            } else {
                id = R.id.tv_potency;
                AppCompatTextView three = ViewBindings.findChildViewById(itemView, R.id.tv_potency);
                if (three == null) {
                    throw new NullPointerException("Missing required view with ID: "
                        + itemView.getResources().getResourceName(id));
                } else {
                    id = R.id.tv_ssid;
                    AppCompatTextView four = ViewBindings.findChildViewById(itemView, R.id.tv_ssid);
                    if (four == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            + itemView.getResources().getResourceName(id));
                    } else {
                        id = R.id.tv_upload;
                        AppCompatTextView five = ViewBindings.findChildViewById(itemView, R.id.tv_upload);
                        if (five == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                + itemView.getResources().getResourceName(id));
                        } else {
                            DialogBinding binding = new DialogBinding(
                                    (LinearLayoutCompat) itemView,
                                one,
                                two,
                                three,
                                four,
                                five,
                                    9
                            );
                            return (u1_2) (new MapDetailsItemViewHolder(binding));
                        }
                    }
                }
            }
        }

            }

            case 3: {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topology_device, parent, false);

        id = R.id.iv_device_type;
        AppCompatImageView one = ViewBindings.findChildViewById(itemView, R.id.iv_device_type);
        if (one == null) {
            throw new NullPointerException("Missing required view with ID: "
                + itemView.getResources().getResourceName(id));
        } else {
            id = R.id.iv_ssid;
            AppCompatImageView two = ViewBindings.findChildViewById(itemView, R.id.iv_ssid);
            if (two == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + itemView.getResources().getResourceName(id));
            } else {
                id = R.id.tv_device_mac_address;
                AppCompatTextView three = ViewBindings.findChildViewById(itemView, R.id.tv_device_mac_address);
                if (three == null) {
                    throw new NullPointerException("Missing required view with ID: "
                        + itemView.getResources().getResourceName(id));
                } else {
                    id = R.id.tv_device_model;
                    AppCompatTextView four = ViewBindings.findChildViewById(itemView, R.id.tv_device_model);
                    if (four == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            + itemView.getResources().getResourceName(id));
                    } else {
                        id = R.id.tv_device_name;
                        AppCompatTextView five = ViewBindings.findChildViewById(itemView, R.id.tv_device_name);
                        if (five == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                + itemView.getResources().getResourceName(id));
                        } else {
                            id = R.id.tv_device_repeater;
                            AppCompatTextView six = ViewBindings.findChildViewById(itemView, R.id.tv_device_repeater);
                            if (six == null) {
                                throw new NullPointerException("Missing required view with ID: "
                                    + itemView.getResources().getResourceName(id));
                            } else {
                                id = R.id.tv_ssid;
                                AppCompatTextView seven = ViewBindings.findChildViewById(itemView, R.id.tv_ssid);
                                if (seven == null) {
                                    throw new NullPointerException("Missing required view with ID: "
                                        + itemView.getResources().getResourceName(id));
                                } else {
                                    DeviceItemBinding binding = new DeviceItemBinding(
                                            (ConstraintLayout) itemView,
                                        one,
                                        two,
                                        three,
                                        four,
                                        five,
                                        six,
                                        seven, 1
                                    );
                                    return(u1_2) (new ItemViewHolder(binding));
                                }
                            }
                        }
                    }
                }
            }
        }

            }

            case 4: {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topology_device_header, parent, false);

        id = R.id.iv_device_type;
        AppCompatImageView one = ViewBindings.findChildViewById(itemView, R.id.iv_device_type);
        if (one == null) {
            throw new NullPointerException("Missing required view with ID: "
                + itemView.getResources().getResourceName(id));
        } else {
            id = R.id.iv_ssid;
            AppCompatImageView two = ViewBindings.findChildViewById(itemView, R.id.iv_ssid);
            if (two == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + itemView.getResources().getResourceName(id));
            } else {
                id = R.id.tv_device_mac_address;
                AppCompatTextView three = ViewBindings.findChildViewById(itemView, R.id.tv_device_mac_address);
                if (three == null) {
                    throw new NullPointerException("Missing required view with ID: "
                        + itemView.getResources().getResourceName(id));
                } else {
                    id = R.id.tv_device_model;
                    AppCompatTextView four = ViewBindings.findChildViewById(itemView, R.id.tv_device_model);
                    if (four == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            + itemView.getResources().getResourceName(id));
                    } else {
                        id = R.id.tv_device_serial_number;
                        AppCompatTextView five = ViewBindings.findChildViewById(itemView, R.id.tv_device_serial_number);
                        if (five == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                + itemView.getResources().getResourceName(id));
                        } else {
                            DialogBinding binding = new DialogBinding(
                                    (ConstraintLayout) itemView,
                                one,
                                two,
                                three,
                                four,
                                five
                            );
                            return (u1_2) (new ConfigViewHolder(binding));
                        }
                    }
                }
            }
        }


            }

            case 5: {


        ItemViewBinding binding = ItemViewBinding.inflateTopology(
            LayoutInflater.from(parent.getContext()), parent
        );
        return (u1_2)(new DeviceViewHolder(binding));
    }

            case 6: {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item, parent, false);

        id = R.id.img_state;
        AppCompatImageView one = ViewBindings.findChildViewById(itemView, R.id.img_state);
        if (one == null) {
            throw new NullPointerException("Missing required view with ID: "
                + itemView.getResources().getResourceName(id));
        } else {
            id = R.id.model_title;
            AppCompatTextView two = ViewBindings.findChildViewById(itemView, R.id.model_title);
            if (two == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + itemView.getResources().getResourceName(id));
            } else {
                id = R.id.rt_icon;
                AppCompatImageView three = ViewBindings.findChildViewById(itemView, R.id.rt_icon);
                if (three == null) {
                    throw new NullPointerException("Missing required view with ID: "
                        + itemView.getResources().getResourceName(id));
                } else {
                    id = R.id.swt_icon;
                    AppCompatImageView four = ViewBindings.findChildViewById(itemView, R.id.swt_icon);
                    if (four == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            + itemView.getResources().getResourceName(id));
                    } else {
                        ItemViewBinding binding = new ItemViewBinding(
                            (LinearLayout)
                            itemView,
                            one,
                            two,
                            three,
                            four, 8
                        );
                        return (u1_2) (new LinearViewHolder(binding));
                    }
                }
            }
        }

    }

            case 7: {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_config_table_row, parent, false);

          return (u1_2) (new ItemHolder(view));
    }


        }

        // Mode 8 maps the global viewType back to the wrapper that issued it, then to that sub
        // adapter's local type.
        q0_2 wrapper = ((m2_2)((k_2)this.adapterData).b).h(viewType);
        int localType = wrapper.a.a(viewType);
        // The sub adapter creates the holder, so its own holder class reaches k() through the
        // wrapper recorded there.
        return wrapper.c.l(parent, localType);
    }

    @Override
    public final void m(RecyclerView view) {
        switch (this.mode) {
            case 8: {
                // Walking c from the end means remove(i) never shifts an entry that is still to be
                // checked. Cleared references found on the way are pruned. Entries before the
                // matching view are left as they are.
                k_2 adapterData = ((k_2)this.adapterData);

                // don't receive detached messages anymore
                for (int i = ((List) adapterData.c).size() - 1; i >= 0; i--) {
                    WeakReference<RecyclerView> ref = (WeakReference<RecyclerView>) ((List) adapterData.c).get(i);
                    // some views were released, there is no reason for us to hold onto them
                    if (ref.get() == null) {
                        ((List) adapterData.c).remove(i);
                        continue;
                    } else if (ref.get() == view) {
                        ((List) adapterData.c).remove(i);
                        // Stops at the matching view. The sub adapters below are told of the
                        // detach whether or not the view was found.
                        break;
                    }
                }

                for (q0_2 wrapper : (List<q0_2>) adapterData.d) {
                    wrapper.c.m(view);
                }
            }

            default: {
                return;
            }

        }

    }

    @Override
    public final boolean n(u1_2 holder) {
        switch (this.mode) {
            case 8: {
                k_2 adapterData = ((k_2)this.adapterData);
                // A holder is only known here if k() bound it in mode 8. Both outcomes drop or
                // reject it, so each holder is released at most once.
                q0_2 wrapper = (q0_2) ((IdentityHashMap) adapterData.e).get(holder);
                if (wrapper != null) {
                    boolean method = wrapper.c.n(holder);
                    ((IdentityHashMap) adapterData.e).remove(holder);
                    return method;
                } else {
                    // Reached when the holder was never bound through this adapter, or was already
                    // released by n() or q().
                    throw new IllegalStateException("Cannot find wrapper for " + holder
                            + ", seems like it is not bound by this adapter: " + adapterData);
                }
            }

            default: {
                return false;
            }

        }

    }

    @Override
    public final void o(u1_2 holder) {
        // Plain list modes ignore this callback. Mode 8 forwards it to the wrapper that k_2.e
        // returns for the holder.
        switch (this.mode) {
            case 8:
                ((k_2)this.adapterData).e(holder).c.o(holder);
                return;
            default:
                return;
        }
    }


    @Override
    public final void p(final u1_2 holder) {

        switch (this.mode) {
            case 8 :
                ((k_2)this.adapterData).e(holder).c.p(holder);
                return;
            default :
                return;
        }



    }

    @Override
    public final void q(final u1_2 holder) {
        switch (this.mode) {
            case 8: {
                k_2 adapterData = ((k_2)this.adapterData);
                // Same lookup and removal as n(), but it returns nothing.
                q0_2 wrapper = (q0_2) ((IdentityHashMap) adapterData.e).get(holder);
                if (wrapper != null) {
                    wrapper.c.q(holder);
                    ((IdentityHashMap) adapterData.e).remove(holder);
                } else {
                    throw new IllegalStateException("Cannot find wrapper for " + holder
                            + ", seems like it is not bound by this adapter: " + adapterData);
                }
            }

            default: {
                return;
            }

        }

    }


    /**
     * Valid only in mode 7. In mode 8 the cast to List fails. In other list modes the item at
     * position is not an AldeNixConfigModel, so the assignment throws a ClassCastException. The
     * position must be within the list.
     */
    public final void setItemState(int position, IndicatorModel state) {
        // update the model's state and notify that the item changed
        AldeNixConfigModel aldeNixConfigModel = ((List<AldeNixConfigModel>)this.adapterData).get(position);
        aldeNixConfigModel.status = state;
        // Runs after status is changed, so a rebind reads the new state.
        this.a.d(position, 1, null);
    }

}
