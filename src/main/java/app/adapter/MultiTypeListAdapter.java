/*
 * Shows one of two data sources in a RecyclerView, chosen by the mode field. Modes 0 to 7 hold a
 * typed item list: onCreateViewHolder inflates that mode's row layout, checks every required child
 * view and wraps them in a binding and holder. onBindViewHolder then copies the item at the
 * position into that binding, loading icons through Coil. Mode 8 holds a ConcatAdapter: every
 * callback is handed to it, and a private observer relays its change events to this adapter's
 * notify methods. Each callback switches on mode and casts adapterData to match, so the two must
 * agree for the adapter's whole life.
 */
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
import app.auth.AppConfig;
import app.loading.LinearViewHolder;
import app.format.SpeedFormatter;
import app.location.HashUtils;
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

import coil.request.ImageRequest;

import androidx.recyclerview.widget.ConcatAdapter;

/**
 * Adapter whose mode selects what it shows: modes 0 to 7 bind a plain list of one item type
 * each, mode 8 concatenates sub adapters.
 */
public final class MultiTypeListAdapter extends RecyclerView.Adapter {

    /**
     * Picks which cast every method applies to adapterData. Modes 0 to 7 expect a List and mode 8
     * expects the ConcatAdapter built by the List-of-adapters constructor. The field is public and not
     * final, so changing it after construction leads to a ClassCastException on the next call.
     */
    public int mode;
    /**
     * Set once by the constructor. It holds the item list for modes 0 to 7, or the ConcatAdapter for
     * mode 8. It must stay consistent with mode.
     */
    public final Object adapterData;

    /**
     * Constructor for a plain item list shown in the given mode.
     */
    public MultiTypeListAdapter(int mode, List items) {

        // The element type of items is not checked here. The caller must pass items whose class
        // matches the cast that getItemCount and onBindViewHolder use for the mode, for example
        // Host items for mode 2 and Device items for modes 3 and 4.
        this.mode = mode;

        // Every branch stores the list as given, and mode 0 or any other value takes the default
        // branch. Only modes 0 to 7 bind here. With any other number, b() falls into the default
        // branch and casts the list to ConcatAdapter, which throws.
        switch (mode) {
            // Each branch assigns the final field, so it is set on every path. The adapter keeps a
            // reference to the caller's list rather than a copy, so getItemCount follows later
            // changes to it, but the caller still has to call a notify method before the
            // RecyclerView redraws.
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
     * Array form for callers that hold their sub adapters in an array. It passes 0 as config and
     * ends at the List constructor, so the result is always a mode 8 adapter.
     */
    public MultiTypeListAdapter(
            RecyclerView.Adapter[] adapters
    ) {
        this(adapters,0);
    }

    /**
     * Arrays.asList keeps the array order, so the first array element supplies the first rows of
     * the joined list and the last element supplies the last rows.
     */
    public MultiTypeListAdapter(
            RecyclerView.Adapter[] adapters,
            int config
    ) {
        // Delegar al constructor original con List
        this(Arrays.asList(adapters));
    }
    /**
     * Constructor for configured multi-adapter.
     */
    public MultiTypeListAdapter(List adapters) {
        // Mode 8 is fixed before the sub adapters are joined, so every overridden method below
        // takes the sub adapter branch for this instance.
        this.mode = 8;
        // The sub adapters are joined in list order, each keeping its own view types; their
        // changes reach the RecyclerView through this adapter.
        ConcatAdapter concat = new ConcatAdapter((List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>>) adapters);
        // The observer is registered once, before any RecyclerView is attached. Without it, an
        // insert or removal inside a sub adapter would change getItemCount while the RecyclerView
        // stayed unaware of it.
        concat.registerAdapterDataObserver(new ForwardingObserver(this));
        adapterData = concat;
    }

    /**
     * Only mode 8 supplies stable ids, taken from the ConcatAdapter for the global position. List
     * modes return -1, which equals RecyclerView.NO_ID.
     */
    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 8: {
                return ((ConcatAdapter) this.adapterData).getItemId(position);
            }

            default: {
                return (long) -1;
            }

        }

    }

    /**
     * Sizes are read straight from the stored object on each call. Only the List or ConcatAdapter
     * cast is checked at runtime, since the generic element type in each cast is erased.
     */
    @Override
    public final int getItemCount() {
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
            // Mode 4 reads the same Device list type as mode 3. The two modes differ only in the
            // row layout, binding and holder they use.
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
            // The default branch also serves any mode value above 7, which must then hold a
            // ConcatAdapter.
            default: {
                // Mode 8 counts the rows of every sub adapter. With no sub adapters this is 0.
                return ((ConcatAdapter) this.adapterData).getItemCount();
            }

        }
    }


    @Override
    public final int getItemViewType(int position) {
        // Only mode 8 has more than one view type: each sub adapter's types, kept apart.
        switch (this.mode) {
            case 8: {
                return ((ConcatAdapter) this.adapterData).getItemViewType(position);
            }

            default: {
                // Every row in a list mode has view type 0, so onCreateViewHolder picks the layout
                // from mode alone and ignores viewType outside mode 8.
                return 0;
            }

        }

    }

    /**
     * Passing the attach on lets the ConcatAdapter forward it to each sub adapter. List modes have
     * nothing to forward.
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView view) {
        switch (this.mode) {
            case 8: {
                ((ConcatAdapter) this.adapterData).onAttachedToRecyclerView(view);
            }

            default: {
                return;
            }

        }

    }

    /**
     * The holder's class must match the one onCreateViewHolder built for the same mode, or the
     * first cast throws ClassCastException. A position outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (this.mode) {
            case 0: {
                LanDeviceViewHolder holder1 = (LanDeviceViewHolder) holder;
                DispositivosConectados item = ((List<DispositivosConectados>)this.adapterData).get(position);
                DeviceItemBinding binding = holder1.binding;
                binding.fifthLabel.setText(item.getName());
                // IP and MAC address are joined with a spaced bar, for example an ip of "a" and a
                // MAC of "b" gives "a | b". A null part shows up as the text null.
                String ipAndMac = item.getIp() + " | " + item.getMacAddress();
                binding.thirdLabel.setText(ipAndMac);
                binding.secondLabel.setText(item.getConfigDhcp());
                binding.fourthLabel.setText(item.getLeasetime());
                // The device image is an Integer resource id taken from the item. It is set as the
                // Coil request data, then the builder, the target icon and the shared loader are
                // handed to HashUtils.loadInto.
                AppCompatImageView deviceTypeIcon = binding.secondIcon;
                Integer deviceImage = item.getFigureDeviceImage();
                ImageLoader deviceLoader = coil.Coil.imageLoader(deviceTypeIcon.getContext());
                ImageRequest.Builder deviceRequest = new ImageRequest.Builder(deviceTypeIcon.getContext());
                deviceRequest.data(deviceImage);
                HashUtils.loadInto(deviceRequest, deviceTypeIcon, deviceLoader);
                // The connection icon follows the same steps as the device icon, with its own
                // request built from its own view's context.
                AppCompatImageView connectionTypeIcon = binding.firstIcon;
                Integer connectionImage = item.getFigureConnectionImage();
                ImageLoader connectionLoader = coil.Coil.imageLoader(connectionTypeIcon.getContext());
                ImageRequest.Builder connectionRequest = new ImageRequest.Builder(connectionTypeIcon.getContext());
                connectionRequest.data(connectionImage);
                HashUtils.loadInto(connectionRequest, connectionTypeIcon, connectionLoader);
                return;
            }
            case 1: {
                TabViewHolder holder1 = (TabViewHolder) holder;
                NotificationModel item = ((List<NotificationModel>)this.adapterData).get(position);
                ItemViewBinding binding = holder1.binding;
                // Only the icon and the second view depend on parsing getData(); the message and
                // datetime are set after the try block on every path. A parse failure, a missing
                // key or any other Throwable reaches the catch.
                try {
                    JSONObject data = new JSONObject(item.getData());
                    String clientId = data.getString("id_client");
                    // The icon comes from AppConfig.iconMapper keyed by the id_client value. A
                    // null result means no mapping and falls back to R.mipmap.ic_launcher, so a
                    // recycled row never keeps the previous item's image.
                    Number imageRes = AppConfig.iconMapper.getIconRes(clientId);
                    if (imageRes != null) {
                        int resId = imageRes.intValue();
                        ((AppCompatImageView) binding.imageView).setImageResource(resId);
                    } else {
                        ((AppCompatImageView) binding.imageView).setImageResource(R.mipmap.ic_launcher);
                    }
                    // JSONObject.getString throws for a missing key, which sends control to the
                    // catch. An empty id_vantive value clears the second view instead of leaving
                    // the prefix alone on screen.
                    String vantiveId = data.getString("id_vantive");
                    if ((vantiveId == null ? "" : vantiveId).length() > 0) {
                        TextView vantiveView = (AppCompatTextView) binding.secondView;
                        // The key is read a second time, so the text is the prefix followed by the
                        // string tested above, for example a value of 42 gives "Client ID: 42".
                        String vantiveText = data.getString("id_vantive");
                        vantiveView.setText("Client ID: ".concat(vantiveText == null ? "" : vantiveText));
                    } else {
                        ((AppCompatTextView) binding.secondView).setText("");
                    }
                } catch (Throwable e) {
                    ((AppCompatImageView) binding.imageView).setImageResource(R.mipmap.ic_launcher);
                    ((AppCompatTextView) binding.secondView).setText("");
                }
                ((AppCompatTextView) binding.thirdView).setText(item.getMessage());
                ((AppCompatTextView) binding.firstView).setText(item.getDatetime());
                return;
            }
            case 2: {
                MapDetailsItemViewHolder holder1 = (MapDetailsItemViewHolder) holder;
                Host item = ((List<Host>)this.adapterData).get(position);
                // The second view joins station index and hostname with one space, for example
                // index 2 and hostname ap give "2 ap". Both speeds go through
                // SpeedFormatter.convert and then String.valueOf before being shown.
                DialogBinding binding = holder1.binding;
                ((AppCompatTextView) binding.secondView).setText(item.getStationIndex() + " " + item.getHostname());
                ((AppCompatTextView) binding.fourthView).setText(String.valueOf(SpeedFormatter.convert(item.getAvgSpeedDown())));
                ((AppCompatTextView) binding.thirdView).setText(String.valueOf(SpeedFormatter.convert(item.getAvgSpeedUp())));
                ((AppCompatTextView) binding.firstView).setText(item.getPotency());
                ((AppCompatTextView) binding.fifthView).setText(item.getApSsid());
                return;
            }
            // Case labels are matched by value, so the order of the cases in this switch has no
            // effect on which branch runs.
            case 4: {
                ConfigViewHolder holder2 = (ConfigViewHolder) holder;
                Device item2 = ((List<Device>)this.adapterData).get(position);
                DialogBinding binding = holder2.binding;
                ((AppCompatTextView) binding.fifthView).setText(item2.getModel());
                ((AppCompatTextView) binding.thirdView).setText(item2.getIndexName());
                ((AppCompatTextView) binding.secondView).setText(item2.getMacIndex());
                // INVISIBLE hides the header's first view but keeps its space in the row. No code
                // in this branch makes it visible again.
                View ssidIcon = (AppCompatImageView) binding.firstView;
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
                // Only repeater devices show signal info: the RSSI image and text are loaded and
                // both views are made VISIBLE, while other devices hide both with INVISIBLE. Each
                // branch sets visibility itself, because a recycled holder may still show the
                // state of another item.
                boolean repeater = item.isRepeater();
                AppCompatTextView ssidText = binding.fifthLabel;
                AppCompatImageView ssidIcon = binding.secondIcon;
                if (repeater) {
                    // This load is built and enqueued directly on the Coil loader with the icon as
                    // its target, instead of going through HashUtils.loadInto as the other modes
                    // do.
                    Integer rssiImage = item.getRssiImage();
                    ImageLoader loader = coil.Coil.imageLoader(ssidIcon.getContext());
                    ImageRequest.Builder request = new ImageRequest.Builder(ssidIcon.getContext());
                    request.data(rssiImage);
                    request.target(ssidIcon);
                    loader.enqueue(request.build());
                    ssidText.setText(item.getRssi());
                    ssidIcon.setVisibility(View.VISIBLE);
                    ssidText.setVisibility(View.VISIBLE);
                } else {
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
                // The Cert's validation image id is loaded into the status icon the same way as
                // the mode 0 icons. Name, status and ref fill the three text views above.
                AppCompatImageView statusIcon = (AppCompatImageView) binding.imageView;
                Integer validationImage = item.getImageValidation();
                ImageLoader loader = coil.Coil.imageLoader(statusIcon.getContext());
                ImageRequest.Builder request = new ImageRequest.Builder(statusIcon.getContext());
                request.data(validationImage);
                HashUtils.loadInto(request, statusIcon, loader);
                return;
            }
            case 7: {
                // This row has no binding class. The layout must contain R.id.rowCheckStep, which
                // is looked up on every bind, and setup receives the whole model, including the
                // indicator that setItemState changes.
                ItemHolder holder1 = (ItemHolder) holder;
                AldeNixConfigModel item = ((List<AldeNixConfigModel>)this.adapterData).get(
                        position
                );


                ((RowCheckStepView) holder1.itemView.findViewById(R.id.rowCheckStep)).setup(item);
                return;
            }
            case 6: {

                LinearViewHolder holder1 = (LinearViewHolder) holder;
                DeviceDataModel item = ((List<DeviceDataModel>)this.adapterData).get(position);
                ItemViewBinding binding = holder1.binding;
                ((AppCompatTextView) binding.firstView).setText(item.getName());
                AppCompatImageView icon;
                // getSwt picks which icon view stays: the other one is set GONE and ViewUtils.show
                // is applied to the chosen one. Because both views are set on every bind, a
                // recycled holder cannot keep the previous item's choice.
                if (item.getSwt()) {
                    icon = (AppCompatImageView) binding.secondView;
                    ((AppCompatImageView) binding.thirdView).setVisibility(View.GONE);
                } else {
                    icon = (AppCompatImageView) binding.thirdView;
                    ((AppCompatImageView) binding.secondView).setVisibility(View.GONE);
                }
                ViewUtils.show(icon);
                return;

            }

            // The ConcatAdapter maps the global position to the sub adapter that owns it and binds
            // with that adapter's local position.
            default: {
                ((ConcatAdapter) this.adapterData).onBindViewHolder(holder, position);
            }
        }
    }

    /**
     * Each list mode inflates its own row layout with attachToRoot false, as RecyclerView requires
     * for item views. It then checks each child view the binding needs and throws
     * NullPointerException naming the resource of the first one that is absent.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            final android.view.ViewGroup parent,
            final int viewType
    ) {
        // id of the view being looked up, reported when it is missing
        int id;
        // Every list case ends in a return or a throw, so only a mode outside 0 to 7 leaves this
        // switch and reaches the ConcatAdapter call after it.
        switch (this.mode) {

        case 0: {
            // item_lan_device must hold two image views and five text views, with a
            // ConstraintLayout root, or the cast in the binding call throws ClassCastException.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lan_device,
                    parent, false);

            id = R.id.iv_connection_type;
            // ViewBindings.findChildViewById searches the inflated row's children and returns null
            // when the id is absent, which is what each null check below relies on.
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
                                        // Mode 0 rows get LanDeviceViewHolder, the type
                                        // onBindViewHolder casts back to for this mode.
                                        return new LanDeviceViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

            // The notification row needs one image view and three text views, and its root must be
            // a MaterialCardView for the binding call to succeed.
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
                        return (new TabViewHolder(binding));
                    }
                }
            }
        }

        }


            // The map detail row needs five text views, and its root must be a LinearLayoutCompat.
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
                            return (new MapDetailsItemViewHolder(binding));
                        }
                    }
                }
            }
        }

            }

            // The topology row needs two image views and five text views under a ConstraintLayout
            // root; the ssid pair is what onBindViewHolder shows or hides for repeaters.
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
                                    return (new ItemViewHolder(binding));
                                }
                            }
                        }
                    }
                }
            }
        }

            }

            // The header layout repeats the first four ids of the mode 3 row and adds a serial
            // number view, but it is wrapped in a DialogBinding and a ConfigViewHolder instead.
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
                            return (new ConfigViewHolder(binding));
                        }
                    }
                }
            }
        }


            }

            // Mode 5 leaves inflation and the view checks to ItemViewBinding.inflateTopology.
            case 5: {


        ItemViewBinding binding = ItemViewBinding.inflateTopology(
            LayoutInflater.from(parent.getContext()), parent
        );
        return (new DeviceViewHolder(binding));
    }

            // device_item must hold the state image, the model title and both rt_icon and
            // swt_icon, the two views onBindViewHolder switches between. Its root must be a
            // LinearLayout.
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
                        return (new LinearViewHolder(binding));
                    }
                }
            }
        }

    }

            // Mode 7 wraps the raw inflated row. Its RowCheckStepView is found later, at bind
            // time.
            case 7: {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_config_table_row, parent, false);

          return (new ItemHolder(view));
    }


        }

        // Mode 8: the joined adapter creates the holder with the sub adapter that issued viewType.
        return ((ConcatAdapter) this.adapterData).onCreateViewHolder(parent, viewType);
    }

    /**
     * Mode 8 passes the detach on so the sub adapters receive the detach that matches the earlier
     * attach.
     */
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView view) {
        switch (this.mode) {
            case 8: {
                ((ConcatAdapter) this.adapterData).onDetachedFromRecyclerView(view);
            }

            default: {
                return;
            }

        }

    }

    /**
     * In list modes false is returned, so a holder that failed to recycle is not reused. In mode 8
     * the sub adapter that owns the holder decides.
     */
    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 8: {
                return ((ConcatAdapter) this.adapterData).onFailedToRecycleView(holder);
            }

            default: {
                return false;
            }

        }

    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Plain list modes ignore this callback. Mode 8 forwards it to the joined adapter.
        switch (this.mode) {
            case 8:
                ((ConcatAdapter) this.adapterData).onViewAttachedToWindow(holder);
                return;
            default:
                return;
        }
    }


    @Override
    public final void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {

        // Mirrors the attach callback: only mode 8 forwards the holder, and list modes ignore it.
        switch (this.mode) {
            case 8 :
                ((ConcatAdapter) this.adapterData).onViewDetachedFromWindow(holder);
                return;
            default :
                return;
        }



    }

    /**
     * In mode 8 the ConcatAdapter routes the recycled holder to the sub adapter that created it.
     * List modes hold no per-row resources here.
     */
    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 8: {
                ((ConcatAdapter) this.adapterData).onViewRecycled(holder);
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
        // The model is changed in place, so the same object stays in the list and the next bind of
        // this row reads the new indicator.
        aldeNixConfigModel.settingIndicator = state;
        // One item with a null payload asks for a full rebind of that row. For example, position 3
        // rebinds only row 3 through onBindViewHolder.
        notifyItemRangeChanged(position, 1, null);
    }


    /** In mode 8 the position a holder has inside its own sub adapter. */
    @Override
    public final int findRelativeAdapterPositionIn(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int localPosition) {
        // In mode 8 the ConcatAdapter finds the sub adapter that owns the holder and answers with
        // the holder's position inside the adapter given. Other modes use the base
        // RecyclerView.Adapter behavior.
        if (this.mode == 8) {
            return ((ConcatAdapter) this.adapterData).findRelativeAdapterPositionIn(adapter, holder, localPosition);
        }
        return super.findRelativeAdapterPositionIn(adapter, holder, localPosition);
    }

    /** Hands the changes of the joined sub adapters on to the RecyclerView of this adapter. */
    private static final class ForwardingObserver extends RecyclerView.AdapterDataObserver {
        /**
         * The owner is held strongly for as long as the ConcatAdapter keeps this observer
         * registered.
         */
        private final MultiTypeListAdapter owner;

        ForwardingObserver(MultiTypeListAdapter owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            // A full change in any sub adapter becomes a full change of this adapter, so every
            // visible row is rebound.
            owner.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            // The ConcatAdapter reports positions in its global numbering, which equals this
            // adapter's numbering in mode 8, so they are passed on unchanged, payload included.
            owner.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            owner.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            owner.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A range move is split into single moves, item i going from fromPosition + i to
            // toPosition + i. For example, a move from 2 to 5 with count 2 sends 2 to 5, then 3 to
            // 6.
            for (int i = 0; i < itemCount; i++) {
                owner.notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }
    }
}
