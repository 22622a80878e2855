/*
 * A RecyclerView adapter with two modes, fixed by whichever constructor is used. Mode 0 shows
 * ServiceModel2 cards and keeps a snapshot copy in allItems, so setFenixFilter can rebuild the
 * visible list from the full set. Mode 1 shows Topology rows, with allItems holding Host objects.
 * Each row gathers the hosts whose AP name matches the topology, then sorts them into six chip
 * groups by band and signal colour. getItemCount, onCreateViewHolder and onBindViewHolder all
 * branch on mode, and the casts in binding rely on the holder having been built by the same mode.
 */
package app.services;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.view.Gravity;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.location.HashUtils;

import app.ui.binding.MapDetailsBinding;
import app.ui.binding.MultiLayoutBinding2;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.Host;
import br.com.fenvedor.magictool.data.entity.response.Topology;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import tallanex.MapDetailsHostViewHolder;




import kotlin.text.StringsKt;

/**
 * The raw adapter type means element and holder types are enforced only by the casts inside each
 * mode's branches.
 */
public final class ServiceAdapter extends RecyclerView.Adapter {
    // 0: service cards, 1: topology details with their hosts
    public final int mode;
    /**
     * The list currently displayed; it drives getItemCount and binding. In mode 0 it is replaced
     * by setFenixFilter.
     */
    public List items;
    /**
     * In mode 0 this is a copy of the constructor list, so filtering can always return to the full
     * set. In mode 1 it is the host list exactly as passed in, read by each topology row.
     */
    public final List allItems;

    /**
     * Mode 0 constructor. items aliases the caller's list while allItems is a separate copy. Later
     * changes to the caller's list therefore appear in items until the first filter call, but
     * never appear in allItems.
     */
    public ServiceAdapter(List arrayList) {
        this.mode = 0;
        this.items = arrayList;
        this.allItems = CollectionsKt.toList(arrayList);
    }

    @Override
    public final int getItemCount() {
        // Both modes count the displayed list. In mode 1 that is the number of topology rows, not
        // the number of hosts.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        int i2 = this.mode;
        List obj = this.items;
        switch (i2) {
            case 0:
                // Safe only because mode 0's onCreateViewHolder always returns a
                // ServiceViewHolder.
                ServiceViewHolder serviceViewHolder = (ServiceViewHolder) baseViewHolder;
                ServiceModel2 serviceModel = (ServiceModel2) obj.get(i);
                Intrinsics.checkNotNullParameter(serviceModel, "item");
                MultiLayoutBinding2 multiLayoutBinding = serviceViewHolder.binding;
                AppCompatImageView appCompatImageView = (AppCompatImageView) multiLayoutBinding.cb;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivIcon");
                // icon is a drawable resource id. It is boxed and handed to a Coil request that
                // HashUtils.loadInto runs against this image view.
                Integer numValueOf = Integer.valueOf(serviceModel.icon);
                ImageLoader imageLoaderCreate = Coil.imageLoader(appCompatImageView.getContext());
                ImageRequest.Builder resource = new ImageRequest.Builder(appCompatImageView.getContext());
                resource.data(numValueOf);
                HashUtils.loadInto(resource, appCompatImageView, imageLoaderCreate);
                AppCompatTextView appCompatTextView = (AppCompatTextView) multiLayoutBinding.title;
                MaterialCardView materialCardView = (MaterialCardView) multiLayoutBinding.item;
                // nameRes is a string resource id, resolved against the card's context at bind
                // time.
                appCompatTextView.setText(materialCardView.getContext().getString(serviceModel.nameRes));
                // A listener is attached only when the model has an action. Cards with no action
                // have any earlier listener cleared.
                Function0 function0 = serviceModel.onClickEvent;
                if (function0 != null) {
                    materialCardView.setOnClickListener(new EventClickListener(0, function0));
                    return;
                }
                materialCardView.setOnClickListener(null);
                return;
            default:
                MapDetailsHostViewHolder mapDetailsHostViewHolder = (MapDetailsHostViewHolder) baseViewHolder;
                // Mode 1 rows are Topology objects, and the holder comes from mode 1's
                // onCreateViewHolder.
                Topology topology = (Topology) obj.get(i);
                Intrinsics.checkNotNullParameter(topology, "item");
                MapDetailsBinding mapDetailsBinding = mapDetailsHostViewHolder.binding;
                TextView appCompatTextView2 = mapDetailsBinding.tv2GhzChannel;
                View rootView = mapDetailsBinding.rootView;
                // Each channel value is formatted through the parentheses_value string resource.
                String string = rootView.getContext().getString(R.string.parentheses_value, topology.getChannel2GHz());
                appCompatTextView2.setText(string);
                String string2 = rootView.getContext().getString(R.string.parentheses_value, topology.getChannel5GHz());
                mapDetailsBinding.tv5GhzChannel.setText(string2);
                // Separator is a newline, prefix and postfix are empty, and a limit of -1 means no
                // limit, so the "..." truncation never applies. For example, SSIDs ["A","B"] show
                // as "A" and "B" on two lines, and an empty list shows empty text.
                String ssid2Ghz = CollectionsKt.joinToString((Iterable) topology.getSsid2Ghz(), "\n", "", "", -1, "...", null);
                mapDetailsBinding.tvSsid2Ghz.setText(ssid2Ghz);
                String ssid5Ghz = CollectionsKt.joinToString((Iterable) topology.getSsid5Ghz(), "\n", "", "", -1, "...", null);
                mapDetailsBinding.tvSsid5Ghz.setText(ssid5Ghz);
                // Only non-HGU rows set the device label and icon. The label is the trimmed MAC
                // index uppercased with Locale.ROOT, e.g. " aa:bb " becomes "AA:BB", and the icon
                // is the repeater drawable. HGU rows leave both views untouched here.
                if (!topology.isHGU()) {
                    String upperCase = StringsKt.trim((CharSequence) topology.getMacIndex()).toString().toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    mapDetailsBinding.tvDevice.setText(upperCase);
                    AppCompatImageView appCompatImageView2 = mapDetailsBinding.ivDevice;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivDevice");
                    Integer numValueOf2 = Integer.valueOf(R.drawable.ic_repeater);
                    ImageLoader imageLoaderCreate2 = Coil.imageLoader(appCompatImageView2.getContext());
                    ImageRequest.Builder resource2 = new ImageRequest.Builder(appCompatImageView2.getContext());
                    resource2.data(numValueOf2);
                    HashUtils.loadInto(resource2, appCompatImageView2, imageLoaderCreate2);
                }
                boolean isHgu = topology.isHGU();
                View vwConnectionType = mapDetailsBinding.vwConnectionType;
                // Visibility is reset to VISIBLE before branching, so a recycled holder hidden by
                // an earlier HGU row shows again. HGU rows then hide the connector, repeaters get
                // the dotted drawable, and all others get a dark gray background.
                vwConnectionType.setVisibility(View.VISIBLE);
                if (isHgu) {
                    Intrinsics.checkNotNullExpressionValue(vwConnectionType, "vwConnectionType");
                    vwConnectionType.setVisibility(View.INVISIBLE);
                } else if (topology.isRepeater()) {
                    vwConnectionType.setBackground(androidx.core.content.ContextCompat.getDrawable(rootView.getContext(), R.drawable.dotted));
                } else {
                    vwConnectionType.setBackgroundColor(rootView.getContext().getResources().getColor(R.color.view_dark_gray, null));
                }
                ViewGroup cg24GhzGreen = mapDetailsBinding.cg24GhzGreen;
                // Holders are recycled and chips are added below, so all six groups are emptied
                // first. Without this, chips from earlier bindings would pile up.
                cg24GhzGreen.removeAllViews();
                ViewGroup cg5GhzGreen = mapDetailsBinding.cg5GhzGreen;
                cg5GhzGreen.removeAllViews();
                ViewGroup cg24GhzYellow = mapDetailsBinding.cg24GhzYellow;
                cg24GhzYellow.removeAllViews();
                ViewGroup cg5GhzYellow = mapDetailsBinding.cg5GhzYellow;
                cg5GhzYellow.removeAllViews();
                ViewGroup cg24GhzRed = mapDetailsBinding.cg24GhzRed;
                cg24GhzRed.removeAllViews();
                ViewGroup cg5GhzRed = mapDetailsBinding.cg5GhzRed;
                cg5GhzRed.removeAllViews();
                // Reads the host list through the holder's adapter reference. A host belongs to
                // this row when its AP name equals the topology's index name ignoring case, e.g.
                // "ap1" matches "AP1".
                Iterable iterable = (Iterable) mapDetailsHostViewHolder.adapter.allItems;
                ArrayList arrayList4 = new ArrayList();
                for (Object obj5 : iterable) {
                    if (StringsKt.equals(((Host) obj5).getApName(), topology.getIndexName(), true)) {
                        arrayList4.add(obj5);
                    }
                }
                ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
                Iterator it = arrayList4.iterator();
                while (it.hasNext()) {
                    Host host2 = (Host) it.next();
                    // Each matching host becomes a new centered text view at 14sp, labelled with
                    // its station index.
                    AppCompatTextView appCompatTextView5 = new AppCompatTextView(rootView.getContext(), null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    appCompatTextView5.setGravity(Gravity.CENTER);
                    appCompatTextView5.setLayoutParams(layoutParams);
                    appCompatTextView5.setTextSize(14.0f);
                    appCompatTextView5.setText(host2.getStationIndex());
                    // The RSSI position is lowercased with Locale.ROOT and compared against
                    // "green", "yellow" and "red", so "Yellow" counts as yellow. A host with any
                    // other value gets a view that is never added to a group, so it does not
                    // appear.
                    String lowerCase = host2.getPositionRssi().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String lowerCase2 = "green".toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    if (Intrinsics.areEqual(lowerCase, lowerCase2)) {
                        appCompatTextView5.setTextColor(rootView.getContext().getResources().getColor(R.color.white, null));
                        // Band selects both shape and group: 5 GHz hosts get a circle in a 5 GHz
                        // group, and the rest get a square in a 2.4 GHz group. Green and red use
                        // white text, while yellow uses black.
                        if (host2.is5Ghz()) {
                            appCompatTextView5.setBackground(androidx.core.content.ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_circle_green));
                            cg5GhzGreen.addView(appCompatTextView5);
                        } else {
                            appCompatTextView5.setBackground(androidx.core.content.ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_square_green));
                            cg24GhzGreen.addView(appCompatTextView5);
                        }
                    } else {
                        String lowerCase3 = "yellow".toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                        if (Intrinsics.areEqual(lowerCase, lowerCase3)) {
                            appCompatTextView5.setTextColor(rootView.getContext().getResources().getColor(R.color.black, null));
                            if (host2.is5Ghz()) {
                                appCompatTextView5.setBackground(androidx.core.content.ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_circle_yellow));
                                cg5GhzYellow.addView(appCompatTextView5);
                            } else {
                                appCompatTextView5.setBackground(androidx.core.content.ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_square_yellow));
                                cg24GhzYellow.addView(appCompatTextView5);
                            }
                        } else {
                            String lowerCase4 = "red".toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                            if (Intrinsics.areEqual(lowerCase, lowerCase4)) {
                                appCompatTextView5.setTextColor(rootView.getContext().getResources().getColor(R.color.white, null));
                                if (host2.is5Ghz()) {
                                    appCompatTextView5.setBackground(androidx.core.content.ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_circle_red));
                                    cg5GhzRed.addView(appCompatTextView5);
                                } else {
                                    appCompatTextView5.setBackground(androidx.core.content.ContextCompat.getDrawable(rootView.getContext(), R.drawable.shape_square_red));
                                    cg24GhzRed.addView(appCompatTextView5);
                                }
                            }
                        }
                    }
                    arrayList5.add(kotlin.Unit.INSTANCE);
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_service, recyclerView, false);
                // Holds the id of the child currently being looked up, so the exception below can
                // name whichever one was missing.
                int i2 = R.id.iv_icon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_icon);
                if (appCompatImageView != null) {
                    i2 = R.id.tv_name;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_name);
                    if (appCompatTextView != null) {
                        return new ServiceViewHolder(new MultiLayoutBinding2((MaterialCardView) viewInflate, appCompatImageView, appCompatTextView, 7));
                    }
                }
                // Reached when either the icon or the name view is absent from the inflated
                // layout. The message carries the resource name of the failed lookup.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View viewInflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_map_detail, recyclerView, false);
                // Each lookup in the condition below first assigns its id to this variable. When
                // the && chain stops at a null child, the variable holds that child's id, e.g.
                // R.id.cardView if the card is missing.
                int i3 = R.id.appCompatImageView2;
                AppCompatTextView appCompatTextView2;
                AppCompatTextView appCompatTextView5;
                AppCompatTextView appCompatTextView7;
                CardView cardView;
                ChipGroup cg24GhzGreen;
                ChipGroup cg24GhzRed;
                ChipGroup cg24GhzYellow;
                ChipGroup cg5GhzGreen;
                ChipGroup cg5GhzRed;
                ChipGroup cg5GhzYellow;
                AppCompatImageView ivDevice;
                AppCompatTextView subtitle2Ghz;
                AppCompatTextView channel2Ghz;
                AppCompatTextView subtitle5Ghz;
                AppCompatTextView channel5Ghz;
                AppCompatTextView tvDevice;
                View vw1;
                View vwConnectionType;
                if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate2, R.id.appCompatImageView2)) != null && (appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.appCompatTextView2))) != null && (appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.appCompatTextView5))) != null && (appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.appCompatTextView7))) != null && (cardView = (CardView) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.cardView))) != null && (cg24GhzGreen = (ChipGroup) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.cg_24ghz_green))) != null && (cg24GhzRed = (ChipGroup) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.cg_24ghz_red))) != null && (cg24GhzYellow = (ChipGroup) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.cg_24ghz_yellow))) != null && (cg5GhzGreen = (ChipGroup) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.cg_5ghz_green))) != null && (cg5GhzRed = (ChipGroup) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.cg_5ghz_red))) != null && (cg5GhzYellow = (ChipGroup) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.cg_5ghz_yellow))) != null && (ivDevice = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.iv_device))) != null && (subtitle2Ghz = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.tv_24_subtitle))) != null && (channel2Ghz = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.tv_2ghz_channel))) != null && (subtitle5Ghz = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.tv_5_subtitle))) != null && (channel5Ghz = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.tv_5ghz_channel))) != null && (tvDevice = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.tv_device))) != null && (vw1 = ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.vw_1))) != null && (vwConnectionType = ViewBindings.findChildViewById(viewInflate2, (i3 = R.id.vw_connection_type))) != null) {
                    // The holder receives this adapter so that binding can reach allItems for the
                    // host lookup.
                    return new MapDetailsHostViewHolder(this, new MapDetailsBinding((ConstraintLayout) viewInflate2, appCompatTextView2, appCompatTextView5, appCompatTextView7, cardView, cg24GhzGreen, cg24GhzRed, cg24GhzYellow, cg5GhzGreen, cg5GhzRed, cg5GhzYellow, ivDevice, subtitle2Ghz, channel2Ghz, subtitle5Ghz, channel5Ghz, tvDevice, vw1, vwConnectionType));
                }
                // Thrown when any required child is missing; the name comes from the id recorded
                // during the failed lookup.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i3)));
        }
    }

    /**
     * Rebuilds the visible list from allItems, keeping models whose isFenix equals the argument,
     * then redraws everything. A model with null isFenix matches neither true nor false. Elements
     * are cast to ServiceModel2, so this applies to mode 0 only.
     */
    public final void setFenixFilter(boolean z) {
        Iterable iterable = this.allItems;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (Intrinsics.areEqual(((ServiceModel2) obj).isFenix, Boolean.valueOf(z))) {
                arrayList.add(obj);
            }
        }
        // A fresh mutable list replaces items, so the caller's original list is no longer the one
        // displayed.
        this.items = CollectionsKt.toMutableList(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Mode 1 constructor. items holds the Topology rows and allItems the Host list, both stored
     * without copying.
     */
    public ServiceAdapter(ArrayList arrayList, ArrayList arrayList2) {
        this.mode = 1;
        this.items = arrayList;
        this.allItems = arrayList2;
    }
}
