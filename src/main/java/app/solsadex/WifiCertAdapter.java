/*
 * Feeds a RecyclerView with Wi‑Fi certification cards, one per CardWifiCertification in the shared
 * items list. onCreateViewHolder inflates item_room, checks that every required child view exists,
 * and packs them into a RoomItemBinding held by a CertViewHolder. onBindViewHolder then fills that
 * binding from the item at the given position. Each bind first resets the card to a neutral state,
 * loads the item's icons through Coil and attaches fresh click listeners. It then reveals only the
 * sections that match the item's status. The list is held by reference, so callers change it in
 * place and call refresh to redraw.
 */
package app.solsadex;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverHeatMapResponseModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.binding.RoomItemBinding;
import app.view.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/**
 * This is a raw RecyclerView.Adapter, so every holder arrives typed as RecyclerView.ViewHolder.
 * onBindViewHolder casts it to CertViewHolder, and that cast holds only because onCreateViewHolder
 * returns nothing else.
 */
public final class WifiCertAdapter extends RecyclerView.Adapter {

    /**
     * These callback slots are assigned from outside this class. The click listeners built in
     * onBindViewHolder receive this adapter, so they can reach these public fields.
     */
    public Function2 onItemClick;
    public Function1 onEmailClick;
    public Function2 onRetryClick;
    public boolean enabled;
    /**
     * This is the same list object the constructor receives, not a copy. Positions passed to
     * onBindViewHolder index straight into it, so any edit must be followed by a notify call such
     * as refresh.
     */
    public final List<CardWifiCertification> items;
    public final ExecCertDiscoverHeatMapResponseModel response;

    /**
     * Stores both arguments exactly as given. A null list is not rejected here; it would fail
     * later, when getItemCount calls size on it.
     */
    public WifiCertAdapter(ArrayList<CardWifiCertification> items,
            ExecCertDiscoverHeatMapResponseModel response) {
        this.items = items;
        this.response = response;
    }

    @Override
    public final int getItemCount() {
        // The count is read from the live list each time. If items are added or removed without a
        // notify, RecyclerView keeps a count that no longer matches the list.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds only because onCreateViewHolder returns a CertViewHolder for every view
        // type.
        CertViewHolder viewHolder = (CertViewHolder) holder;
        CardWifiCertification item = this.items.get(position);
        RoomItemBinding binding = viewHolder.binding;
        // The context is taken from the bound view, so colors and strings resolve against that
        // card's theme and configuration.
        Context context = binding.root.getContext();
        // Holders are reused across positions, so the background is reset to gray and the action
        // row is disabled here. Only the status branches below change them again. Without this
        // reset, a recycled card could keep the red or green tint from its previous item.
        int gray = androidx.core.content.ContextCompat.getColor(context, R.color.light_gray2);
        binding.cardView.setCardBackgroundColor(gray);
        binding.llAction.setEnabled(false);
        AppCompatImageView iconView = (AppCompatImageView) binding.ivIcon;
        // Coil takes the Integer as a drawable resource id and loads it into the view
        // asynchronously. The same four steps (get loader, build request, set data and target,
        // enqueue) repeat below for the email, streaming, meeting and game icons.
        Integer image = item.getImage();
        coil.ImageLoader iconLoader = coil.Coil.imageLoader(iconView.getContext());
        coil.request.ImageRequest.Builder iconRequest = new coil.request.ImageRequest.Builder(iconView.getContext());
        iconRequest.data(image);
        iconRequest.target(iconView);
        iconLoader.enqueue(iconRequest.build());
        binding.tvName.setText(item.getNome());
        // The receive link speed fills the download field and the transmit link speed fills the
        // upload field.
        binding.tvDownload.setText(item.getRx_link_speed());
        binding.tvUpload.setText(item.getTx_link_speed());
        binding.tvDeviceMac.setText(item.getBssid());
        // radio_channel is formatted with frequency first and wifi second, so this array order
        // must match the placeholders in that string resource.
        Object[] channelArgs = new Object[2];
        channelArgs[0] = item.getFrequency();
        channelArgs[1] = item.getWifi();
        binding.tvChannel.setText(context.getString(R.string.radio_channel, channelArgs));
        AppCompatImageView emailView = binding.ivEmail;
        Integer emailImage = item.getEmailImage();
        coil.ImageLoader emailLoader = coil.Coil.imageLoader(emailView.getContext());
        coil.request.ImageRequest.Builder emailRequest = new coil.request.ImageRequest.Builder(emailView.getContext());
        emailRequest.data(emailImage);
        emailRequest.target(emailView);
        emailLoader.enqueue(emailRequest.build());
        AppCompatImageView streamingView = (AppCompatImageView) binding.ivNetflix;
        Integer streamingImage = item.getStreamingImage();
        coil.ImageLoader streamingLoader = coil.Coil.imageLoader(streamingView.getContext());
        coil.request.ImageRequest.Builder streamingRequest = new coil.request.ImageRequest.Builder(streamingView.getContext());
        streamingRequest.data(streamingImage);
        streamingRequest.target(streamingView);
        streamingLoader.enqueue(streamingRequest.build());
        AppCompatImageView meetingView = (AppCompatImageView) binding.ivVideochat;
        Integer meetingImage = item.getMeetingImage();
        coil.ImageLoader meetingLoader = coil.Coil.imageLoader(meetingView.getContext());
        coil.request.ImageRequest.Builder meetingRequest = new coil.request.ImageRequest.Builder(meetingView.getContext());
        meetingRequest.data(meetingImage);
        meetingRequest.target(meetingView);
        meetingLoader.enqueue(meetingRequest.build());
        AppCompatImageView gameView = (AppCompatImageView) binding.ivVideogame;
        Integer gameImage = item.getGameImage();
        coil.ImageLoader gameLoader = coil.Coil.imageLoader(gameView.getContext());
        coil.request.ImageRequest.Builder gameRequest = new coil.request.ImageRequest.Builder(gameView.getContext());
        gameRequest.data(gameImage);
        gameRequest.target(gameView);
        gameLoader.enqueue(gameRequest.build());
        // Listeners are rebuilt on every bind, so each one captures the item now at this position
        // rather than one left from an earlier use of this holder.
        binding.addDevice.setOnClickListener(new app.allocation.ClickHandler(viewHolder.adapter, viewHolder, item, 4));
        // A fresh, empty list inside a Kotlin Ref wrapper goes to the action-row listener, so each
        // bind gives that listener its own mutable list.
        kotlin.jvm.internal.Ref.ObjectRef listRef = new kotlin.jvm.internal.Ref.ObjectRef();
        listRef.element = new ArrayList<>();
        binding.llAction.setOnClickListener(new app.cert.flow.MultiActionClickListener(viewHolder.adapter, listRef, viewHolder, item, 2));
        // The match against the enum constant's name ignores case, so "disconnected" and
        // "DISCONNECTED" both mark the item. The status is written into the item itself. It
        // therefore persists after this bind, and nothing in this adapter sets it back.
        if (kotlin.text.StringsKt.equals(item.getSupplicant_state(), SupplicantState.DISCONNECTED.name(), true)) {
            item.setStatus(CardWifiCertification.Status.DISCONNECTED);
        }
        MaterialButton materialButton = (MaterialButton) binding.retryButton;
        // The retry button's listener also captures the item. The button's label and icon are
        // chosen per status in the switch below.
        materialButton.setOnClickListener(new app.cart.ActionClickListener(viewHolder.adapter, 16, item));
        ConstraintLayout startMeasurement = (ConstraintLayout) binding.clStartMeasurement;
        // All four sections start hidden, so a recycled card never shows a section left over from
        // its previous status.
        ViewUtils.hide(startMeasurement);
        ConstraintLayout measurementRunning = (ConstraintLayout) binding.clMeasurementRunning;
        ViewUtils.hide(measurementRunning);
        ConstraintLayout measurementResult = binding.clMeasurementResult;
        ViewUtils.hide(measurementResult);
        LinearLayoutCompat actionWait = (LinearLayoutCompat) binding.llActionWait;
        ViewUtils.hide(actionWait);
        // Each status shows only its own section of the card
        switch (item.getStatus().ordinal()) {
            // The cases match on ordinal, so they depend on the declaration order of
            // CardWifiCertification.Status. Reordering or inserting constants would silently remap
            // these branches.
            case 0:
                ViewUtils.show(startMeasurement);
                // Setting empty text clears a failure or disconnection message left on this reused
                // view by another item.
                binding.tvStoppedText.setText("");
                materialButton.setText(R.string.retry_measurement_hgu);
                // Clearing the icon removes the refresh icon that the other branches put on this
                // reused button.
                materialButton.setIcon(null);
                return;
            case 1:
                // Ordinal 1 shows the running section together with the wait indicator. The action
                // row stays disabled from the reset above.
                ViewUtils.show(measurementRunning);
                ViewUtils.show(actionWait);
                materialButton.setText("Refazer medição");
                materialButton.setIconResource(R.drawable.ic_refresh_bt);
                return;
            case 4:
                // Ordinals 4 and 2 both show the start section with the refresh-style button. They
                // differ only in the stopped text, and both replace the gray reset with light_red.
                ViewUtils.show(startMeasurement);
                binding.tvStoppedText.setText(context.getString(R.string.card_disconnected));
                binding.cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.light_red));
                materialButton.setText("Refazer medição");
                materialButton.setIconResource(R.drawable.ic_refresh_bt);
                return;
            case 2:
                ViewUtils.show(startMeasurement);
                binding.tvStoppedText.setText(context.getString(R.string.card_failed));
                binding.cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.light_red));
                materialButton.setText("Refazer medição");
                materialButton.setIconResource(R.drawable.ic_refresh_bt);
                return;
            case 3:
                // Ordinal 3 is the only branch that shows the result section and re-enables the
                // action row.
                ViewUtils.show(measurementResult);
                double rssiAvg = item.getRssi_avg();
                AppCompatImageView wifiView = (AppCompatImageView) binding.ivWifi;
                // The cast truncates toward zero, so an average of -75.9 becomes -75 and is judged
                // exactly like -75.
                int rssi = (int) rssiAvg;
                // Signal quality: -70 dBm or better is good, down to -75 dBm is fair, below that is poor
                Integer wifiIcon = rssi >= -70 ? Integer.valueOf(R.drawable.ic_wifi_circle) : (rssi < -75 || rssi >= -70) ? Integer.valueOf(R.drawable.ic_wifi_circle_red) : Integer.valueOf(R.drawable.ic_wifi_circle_yellow);
                // Every rssi of -70 or more already took the green branch, so the middle test
                // picks red only when rssi is below -75. For example, -70 gives green, -72 gives
                // yellow, -75 gives yellow and -76 gives red.
                coil.ImageLoader wifiLoader = coil.Coil.imageLoader(wifiView.getContext());
                coil.request.ImageRequest.Builder wifiRequest = new coil.request.ImageRequest.Builder(wifiView.getContext());
                wifiRequest.data(wifiIcon);
                wifiRequest.target(wifiView);
                wifiLoader.enqueue(wifiRequest.build());
                // The average is formatted to one decimal using the default locale, so -72.64
                // shows as -72.6 (or -72,6 where a comma is the decimal mark). The icon and tint,
                // by contrast, use the truncated integer.
                binding.tvWifiSignal.setText(context.getString(R.string.rssi_value, String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(rssiAvg)}, 1))));
                // The card tint follows the same thresholds as the icon: verde_limao_20,
                // vermelho_20 or laranja_20. The two expressions must be changed together, or the
                // icon and background will disagree.
                binding.cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, rssi >= -70 ? R.color.verde_limao_20 : (rssi < -75 || rssi >= -70) ? R.color.vermelho_20 : R.color.laranja_20));
                // The action row's click listener is attached for every card. Because a disabled
                // view does not perform clicks, that listener only responds on cards that reach
                // this result branch.
                binding.llAction.setEnabled(true);
                materialButton.setText("Refazer medição");
                materialButton.setIconResource(R.drawable.ic_refresh_bt);
                return;
            // Any other ordinal keeps the reset state: a gray card with every section hidden. The
            // button keeps whatever text and icon it had from this holder's previous use.
            default:
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room, parent, false);
        // missingId is updated before each lookup, so when a lookup returns null it already names
        // that view for the exception below.
        int missingId = R.id.actv_floor;
        // Required children are looked up by id in a fixed order, and construction stops at the
        // first absent one. Several found views, such as appCompatImageView, iv_device,
        // iv_download, ll_content and loading, are only checked and not stored in the binding. The
        // layout must still contain them.
        AppCompatTextView actvFloor = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.actv_floor);
        if (actvFloor != null) {
            missingId = R.id.add_device;
            MaterialButton addDevice = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.add_device);
            if (addDevice != null) {
                missingId = R.id.appCompatImageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appCompatImageView);
                if (appCompatImageView != null) {
                    missingId = R.id.appCompatTextView12;
                    AppCompatTextView appCompatTextView12 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appCompatTextView12);
                    if (appCompatTextView12 != null) {
                        missingId = R.id.appCompatTextView13;
                        AppCompatTextView appCompatTextView13 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appCompatTextView13);
                        if (appCompatTextView13 != null) {
                            missingId = R.id.cardview;
                            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cardview);
                            if (cardView != null) {
                                missingId = R.id.cl_measurement_result;
                                ConstraintLayout clMeasurementResult = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_measurement_result);
                                if (clMeasurementResult != null) {
                                    missingId = R.id.cl_measurement_running;
                                    ConstraintLayout clMeasurementRunning = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_measurement_running);
                                    if (clMeasurementRunning != null) {
                                        missingId = R.id.cl_start_measurement;
                                        ConstraintLayout clStartMeasurement = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_start_measurement);
                                        if (clStartMeasurement != null) {
                                            missingId = R.id.iv_device;
                                            AppCompatImageView ivDevice = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_device);
                                            if (ivDevice != null) {
                                                missingId = R.id.iv_download;
                                                AppCompatImageView ivDownload = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_download);
                                                if (ivDownload != null) {
                                                    missingId = R.id.iv_email;
                                                    AppCompatImageView ivEmail = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_email);
                                                    if (ivEmail != null) {
                                                        missingId = R.id.iv_icon;
                                                        AppCompatImageView ivIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_icon);
                                                        if (ivIcon != null) {
                                                            missingId = R.id.iv_netflix;
                                                            AppCompatImageView ivNetflix = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_netflix);
                                                            if (ivNetflix != null) {
                                                                missingId = R.id.iv_upload;
                                                                AppCompatImageView ivUpload = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_upload);
                                                                if (ivUpload != null) {
                                                                    missingId = R.id.iv_videochat;
                                                                    AppCompatImageView ivVideochat = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_videochat);
                                                                    if (ivVideochat != null) {
                                                                        missingId = R.id.iv_videogame;
                                                                        AppCompatImageView ivVideogame = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_videogame);
                                                                        if (ivVideogame != null) {
                                                                            missingId = R.id.iv_wifi;
                                                                            AppCompatImageView ivWifi = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_wifi);
                                                                            if (ivWifi != null) {
                                                                                missingId = R.id.ll_action;
                                                                                // ll_action must be a RelativeLayout in the layout.
                                                                                // If it has any other type, this cast throws
                                                                                // ClassCastException rather than falling through to
                                                                                // the missing-view exception.
                                                                                RelativeLayout llAction = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_action);
                                                                                if (llAction != null) {
                                                                                    missingId = R.id.ll_action_wait;
                                                                                    LinearLayoutCompat llActionWait = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_action_wait);
                                                                                    if (llActionWait != null) {
                                                                                        missingId = R.id.ll_content;
                                                                                        LinearLayoutCompat llContent = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_content);
                                                                                        if (llContent != null) {
                                                                                            missingId = R.id.loading;
                                                                                            CircularProgressIndicator loading = (CircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loading);
                                                                                            if (loading != null) {
                                                                                                missingId = R.id.retry;
                                                                                                MaterialButton retry = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.retry);
                                                                                                if (retry != null) {
                                                                                                    missingId = R.id.tv_channel;
                                                                                                    AppCompatTextView tvChannel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_channel);
                                                                                                    if (tvChannel != null) {
                                                                                                        missingId = R.id.tv_connect_label;
                                                                                                        AppCompatTextView tvConnectLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_connect_label);
                                                                                                        if (tvConnectLabel != null) {
                                                                                                            missingId = R.id.tv_device_mac;
                                                                                                            AppCompatTextView tvDeviceMac = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_device_mac);
                                                                                                            if (tvDeviceMac != null) {
                                                                                                                missingId = R.id.tv_download;
                                                                                                                AppCompatTextView tvDownload = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_download);
                                                                                                                if (tvDownload != null) {
                                                                                                                    missingId = R.id.tv_name;
                                                                                                                    AppCompatTextView tvName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name);
                                                                                                                    if (tvName != null) {
                                                                                                                        missingId = R.id.tv_stopped_text;
                                                                                                                        AppCompatTextView tvStoppedText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_stopped_text);
                                                                                                                        if (tvStoppedText != null) {
                                                                                                                            missingId = R.id.tv_upload;
                                                                                                                            AppCompatTextView tvUpload = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_upload);
                                                                                                                            if (tvUpload != null) {
                                                                                                                                missingId = R.id.tv_wifi_signal;
                                                                                                                                AppCompatTextView tvWifiSignal = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_wifi_signal);
                                                                                                                                if (tvWifiSignal != null) {
                                                                                                                                    // Reached only when every lookup succeeded. The root
                                                                                                                                    // is cast to FrameLayout, so item_room's top element
                                                                                                                                    // must be one. The arguments must follow the
                                                                                                                                    // RoomItemBinding constructor order exactly.
                                                                                                                                    return new CertViewHolder(this, new RoomItemBinding((FrameLayout) view, actvFloor, addDevice, appCompatTextView12, cardView, clMeasurementResult, clMeasurementRunning, clStartMeasurement, ivEmail, ivIcon, ivNetflix, ivUpload, ivVideochat, ivVideogame, ivWifi, llAction, llActionWait, retry, tvChannel, tvConnectLabel, tvDeviceMac, tvDownload, tvName, tvStoppedText, tvUpload, tvWifiSignal));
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
        // Reached when any lookup returned null. getResourceName yields the full
        // package:type/entry name of that id, which points straight at the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** Redraws every card after one of them was edited in place (its room name). */
    public final void refresh() {
        // This is the only notify call in this adapter, so every change to the list relies on it.
        // It rebinds all visible rows at once, without per-item change animations.
        notifyDataSetChanged();
    }
}
