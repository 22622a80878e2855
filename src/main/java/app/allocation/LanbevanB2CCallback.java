/*
 * Turns results and events delivered to LanbevanB2CActivity into changes to that activity's views
 * and fields, writing straight into the activity rather than returning data. Kind 1 stores
 * confirmed and reasonText on the activity. Kind 3 later reads confirmed and statusText to choose
 * cable keys, labels and which card views to hide, so the order in which kinds 1 and 3 run changes
 * what kind 3 shows. When resources exist, kind 3 splits each resource's characteristics into
 * terminal boxes, groups the boxes by name, builds one card per group with one subview per box,
 * and replaces the contents of positionsList. Kind 1 ends by launching a coroutine in the
 * activity's view model scope.
 */
package app.allocation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import app.loading.AlertDialogHelper;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.ScreenBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.AllocationRequest;
import br.com.fenvedor.magictool.data.entity.request.Characteristic;
import br.com.fenvedor.magictool.data.entity.request.Place;
import br.com.fenvedor.magictool.data.entity.response.AppliedResourceCapacityDTO;
import br.com.fenvedor.magictool.data.entity.response.AvailabilityCheckResponse;
import br.com.fenvedor.magictool.data.entity.response.CharacteristicDTO;
import br.com.fenvedor.magictool.data.entity.response.EtaResponse;
import br.com.fenvedor.magictool.data.entity.response.PlaceDTO;
import br.com.fenvedor.magictool.data.entity.response.ResourceDTO;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.view.ViewUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

/**
 * One Function1 shared by several callbacks of LanbevanB2CActivity, with kind selecting the
 * behaviour. Kinds 0 and 2 toggle loading shimmers, 1 renders an EtaResponse, 3 renders an
 * AvailabilityCheckResponse, and 4 or any other value shows an error dialog. The argument is cast
 * to the type its kind expects, so a mismatch throws ClassCastException. Every lateinit view of
 * the activity that a kind touches must already be set, or the access throws
 * UninitializedPropertyAccessException.
 */
public final class LanbevanB2CCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction and read by all three methods. setShimmerLoading only tells kind 0
     * apart from every other value, and showErrorDialog only tells kind 4 apart from every other
     * value, so those helpers give correct results only for the kinds invoke routes to them.
     */
    public final int kind;
    /**
     * Every view and field this callback touches belongs to this activity, and the callback keeps
     * a strong reference to it for as long as the callback itself is held.
     */
    public final LanbevanB2CActivity activity;

    /**
     * super(1) declares an arity of one to the Kotlin Lambda base, matching the single argument
     * that invoke takes.
     */
    public LanbevanB2CCallback(LanbevanB2CActivity lanbevanB2CActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = lanbevanB2CActivity;
    }

    /**
     * Shows and animates the placeholder shimmers while loading is true, and hides them and stops
     * the animation when it is false. Kind 0 touches only shimmerCurrent; any other kind touches
     * both available shimmers. loading is unboxed, so a null Boolean throws NullPointerException
     * before any view changes.
     */
    public final void setShimmerLoading(Boolean loading) {
        LanbevanB2CActivity lanbevanB2CActivity = this.activity;
        switch (this.kind) {
            case 0: {
                ShimmerFrameLayout shimmerCurrent = lanbevanB2CActivity.shimmerCurrent;
                // A null lateinit field means it was never assigned.
                // throwUninitializedPropertyAccessException always throws, and the throw null
                // after it only satisfies Java's flow analysis; the same pattern recurs for every
                // activity view below.
                if (shimmerCurrent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shimmerCurrent");
                    throw null;
                }
                // GONE, not INVISIBLE, so the shimmer gives up its layout space when loading ends
                // and the real content can take its place.
                shimmerCurrent.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
                if (loading.booleanValue()) {
                    shimmerCurrent.startShimmer();
                } else {
                    shimmerCurrent.stopShimmer();
                }
                return;
            }
            default: {
                // Reached for kind 2 through invoke, and for any other non-zero kind that calls
                // this method directly.
                ShimmerFrameLayout shimmerAvailable1 = lanbevanB2CActivity.shimmerAvailable1;
                if (shimmerAvailable1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shimmerAvailable1");
                    throw null;
                }
                shimmerAvailable1.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
                if (loading.booleanValue()) {
                    shimmerAvailable1.startShimmer();
                } else {
                    shimmerAvailable1.stopShimmer();
                }
                // Updated only after the first shimmer has been changed, so if shimmerAvailable2
                // is unassigned the exception leaves shimmerAvailable1 already switched to the new
                // state.
                ShimmerFrameLayout shimmerAvailable2 = lanbevanB2CActivity.shimmerAvailable2;
                if (shimmerAvailable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shimmerAvailable2");
                    throw null;
                }
                shimmerAvailable2.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
                if (loading.booleanValue()) {
                    shimmerAvailable2.startShimmer();
                } else {
                    shimmerAvailable2.stopShimmer();
                }
                return;
            }
        }
    }

    /**
     * Builds and shows a dialog from a Kotlin Pair, passing the pair's second component before its
     * first. Both components are cast to CharSequence, so either may be null or any CharSequence,
     * but any other type throws ClassCastException. Kind 4 wires the two buttons to
     * ActivityActionLambda kinds 1 and 2; every other kind uses kinds 3 and 4. Nothing else
     * differs between the branches.
     */
    public final void showErrorDialog(Pair pair) {
        AlertDialogHelper alertDialogHelper;
        LanbevanB2CActivity lanbevanB2CActivity = this.activity;
        switch (this.kind) {
            case 4: {
                alertDialogHelper = new AlertDialogHelper(lanbevanB2CActivity, (CharSequence) pair.getSecond(), true,
                        (CharSequence) pair.getFirst(), 8);
                alertDialogHelper.setIcon(R.drawable.ic_close_red);
                // The try_again button gets ActivityActionLambda kind 1 and the close button gets
                // kind 2. Both lambdas are bound to the same activity.
                alertDialogHelper.setPositiveButtonRes(R.string.try_again, new ActivityActionLambda(lanbevanB2CActivity, 1));
                alertDialogHelper.setNegativeButtonRes(R.string.close, new ActivityActionLambda(lanbevanB2CActivity, 2));
                alertDialogHelper.build().show();
                return;
            }
            default: {
                alertDialogHelper = new AlertDialogHelper(lanbevanB2CActivity, (CharSequence) pair.getSecond(), true,
                        (CharSequence) pair.getFirst(), 8);
                alertDialogHelper.setIcon(R.drawable.ic_close_red);
                // Same dialog as for kind 4, except that the buttons map to ActivityActionLambda
                // kinds 3 and 4. This keeps retries from this error path separate from the kind 4
                // path.
                alertDialogHelper.setPositiveButtonRes(R.string.try_again, new ActivityActionLambda(lanbevanB2CActivity, 3));
                alertDialogHelper.setNegativeButtonRes(R.string.close, new ActivityActionLambda(lanbevanB2CActivity, 4));
                alertDialogHelper.build().show();
                return;
            }
        }
    }

    /**
     * Dispatches on kind and always returns Unit.INSTANCE. The argument is cast to the type that
     * kind expects, so the caller must pass a Boolean for kinds 0 and 2, an EtaResponse or null
     * for kind 1, an AvailabilityCheckResponse or null for kind 3, and a Pair otherwise.
     */
    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        LanbevanB2CActivity lanbevanB2CActivity = this.activity;
        switch (this.kind) {
            case 0:
                this.setShimmerLoading((Boolean) object);
                return unit;
            case 1: {
                // A null response is accepted. Every getter below is guarded, so each text field
                // is set to null, and the String.valueOf and concatenation fields show the text
                // "null".
                EtaResponse response = (EtaResponse) object;
                View infoCardView;
                // infoCardView is only made visible for a non-null response. The steps below still
                // read infoCardView even for a null response, so it must be assigned in either
                // case or an exception is thrown.
                if (response != null) {
                    infoCardView = lanbevanB2CActivity.infoCardView;
                    if (infoCardView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                        throw null;
                    }
                    ViewUtils.show(infoCardView);
                }
                // Intrinsics.areEqual is a null-safe equals, so confirmed is true only when the
                // access network exactly matches the fixed literal; a null response or null
                // network gives false. The flag stays on the activity and steers kind 3's later
                // choice of keys and labels.
                lanbevanB2CActivity.confirmed = Intrinsics.areEqual(
                        response != null ? response.getXa_access_network() : null, "VIVO2");
                // reasonText is kept on the activity as well as shown. The findViewById result is
                // cast without a check, so the layout must contain txt_designator or this line
                // throws.
                lanbevanB2CActivity.reasonText = response != null ? response.getMt_designador_acesso() : null;
                ((TextView) lanbevanB2CActivity.findViewById(R.id.txt_designator)).setText(lanbevanB2CActivity.reasonText);
                // When not confirmed, value_cabo shows the cable id. label_cabo is not written on
                // this path, so it keeps whatever text it already had, including one set by an
                // earlier confirmed response.
                if (!lanbevanB2CActivity.confirmed) {
                    infoCardView = lanbevanB2CActivity.infoCardView;
                    if (infoCardView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                        throw null;
                    }
                    ((TextView) infoCardView.findViewById(R.id.value_cabo))
                            .setText(response != null ? response.getTmf639_ext_cable_cable_id() : null);
                    infoCardView = lanbevanB2CActivity.infoCardView;
                    if (infoCardView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                        throw null;
                    }
                    ((TextView) infoCardView.findViewById(R.id.value_cabo))
                            .setText(response != null ? response.getTmf639_ext_cable_cable_id() : null);
                } else {
                    // When confirmed, value_cabo shows the cabinet value from the response and its
                    // label is relabelled "ARD". Later kind 3 calls in this state read
                    // CABINET_NAME instead of CABLE_ID.
                    infoCardView = lanbevanB2CActivity.infoCardView;
                    if (infoCardView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                        throw null;
                    }
                    ((TextView) infoCardView.findViewById(R.id.value_cabo))
                            .setText(response != null ? response.getTmf639_ext_cabinet_ard() : null);
                    infoCardView = lanbevanB2CActivity.infoCardView;
                    if (infoCardView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                        throw null;
                    }
                    ((TextView) infoCardView.findViewById(R.id.label_cabo)).setText("ARD");
                }
                // From here on every field is filled whatever the confirmed branch, one
                // findViewById per field. Each field is looked up again through infoCardView, so
                // each step repeats the lateinit check.
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_designador))
                        .setText(response != null ? response.getMt_designador_acesso() : null);
                // String.valueOf turns the activity id into text, so an id of 12345 shows as
                // "12345", while a null id or null response shows the literal "null" rather than
                // an empty field.
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_atividade))
                        .setText(String.valueOf(response != null ? response.getActivity_id() : null));
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_tipo))
                        .setText(response != null ? response.getTmf639_ext_physical_category() : null);
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_caixa))
                        .setText(response != null ? response.getTmf639_ext_physical_name() : null);
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_fibra))
                        .setText(response != null ? response.getTmf639_ext_cable_fiber_in() : null);
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_ss1))
                        .setText(response != null ? response.getTmf639_ext_sp_name() : null);
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_ss2))
                        .setText(response != null ? response.getTmf639_ext_ss_name() : null);
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_posicao))
                        .setText(response != null ? response.getTmf639_ext_ss_fiber_cable() : null);
                // value_rede shows the raw access-network value that decided confirmed, so the
                // user sees the same value that chose the branch above.
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_rede))
                        .setText(response != null ? response.getXa_access_network() : null);
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_sistema_origem))
                        .setText(response != null ? response.getCrm_origem() : null);
                // Street and number are joined with ", ". For example street "Rua A" and number
                // "10" give "Rua A, 10". A null part becomes "null", so a null response shows
                // "null, null".
                infoCardView = lanbevanB2CActivity.infoCardView;
                if (infoCardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoCardView");
                    throw null;
                }
                ((TextView) infoCardView.findViewById(R.id.value_endereco))
                        .setText((response != null ? response.getTmf639_ext_ss_place_street() : null) + ", "
                                + (response != null ? response.getTmf639_ext_ss_place_nr() : null));
                // Starts LanbevanLoadCoroutine in viewModelScope with the default start. launch
                // returns at once and the coroutine is cancelled if the view model is cleared. It
                // runs only after every field above is filled.
                LanbevanViewModel viewModel = lanbevanB2CActivity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new LanbevanLoadCoroutine(viewModel));
                return unit;
            }
            case 2:
                // Kind 2 reaches the default branch of setShimmerLoading, which toggles both
                // available-position shimmers together.
                this.setShimmerLoading((Boolean) object);
                return unit;
            case 3: {
                // Null response, null applied capacity or null resource list all leave resources
                // null. That case and an empty list both skip card building and fall through to
                // the "Encerrar" path below.
                AvailabilityCheckResponse response = (AvailabilityCheckResponse) object;
                AppliedResourceCapacityDTO appliedResourceCapacity;
                List<ResourceDTO> resources;
                if (response != null && (appliedResourceCapacity = response.getAppliedResourceCapacity()) != null) {
                    resources = appliedResourceCapacity.getResource();
                } else {
                    resources = null;
                }
                if (resources != null && !resources.isEmpty()) {
                    List<ResourceDTO> resourceList;
                    // Reads the same list again through a fresh null-guarded chain. By the check
                    // above it is non-null and non-empty here, so the emptyList fallback is not
                    // used on this path.
                    if (response != null && (appliedResourceCapacity = response.getAppliedResourceCapacity()) != null) {
                        resourceList = appliedResourceCapacity.getResource();
                    } else {
                        resourceList = null;
                    }
                    // This shared empty list is the fallback for every null list below, so later
                    // loops can iterate without null checks.
                    List emptyList = CollectionsKt.emptyList();
                    Iterable resourceIterable = resourceList == null ? emptyList : resourceList;
                    // Pairs of a resource and one of its terminal boxes; each box starts at a TERMINAL_BOX_NAME entry
                    ArrayList boxes = new ArrayList();
                    Iterator iterator = resourceIterable.iterator();
                    // Shared empty map for resources without a terminal box. Lookups on it return
                    // null, and the code turns those nulls into the "-" or "" defaults.
                    Map emptyMap = MapsKt.emptyMap();
                    while (iterator.hasNext()) {
                        ResourceDTO resource = (ResourceDTO) iterator.next();
                        ArrayList terminalBoxes = new ArrayList();
                        List characteristics = resource.getCharacteristic();
                        if (characteristics == null) {
                            characteristics = emptyList;
                        }
                        // Characteristics seen before the first TERMINAL_BOX_NAME belong to no box
                        // and are skipped. For example A=1, TERMINAL_BOX_NAME=X, B=2,
                        // TERMINAL_BOX_NAME=Y, C=3 gives the boxes {TERMINAL_BOX_NAME=X, B=2} and
                        // {TERMINAL_BOX_NAME=Y, C=3}, and A is dropped.
                        Map terminalBox = null;
                        for (CharacteristicDTO characteristic : (List<CharacteristicDTO>) characteristics) {
                            if (Intrinsics.areEqual(characteristic.getName(), "TERMINAL_BOX_NAME")) {
                                terminalBox = new LinkedHashMap();
                                terminalBoxes.add(terminalBox);
                            }
                            if (terminalBox != null) {
                                String name = characteristic.getName();
                                // A null name or value is stored as "". A repeated name inside one
                                // box overwrites the earlier value, while LinkedHashMap keeps
                                // first-insertion order.
                                if (name == null) {
                                    name = "";
                                }
                                String value = characteristic.getValue();
                                if (value == null) {
                                    value = "";
                                }
                                terminalBox.put(name, value);
                            }
                        }
                        List resourceBoxes;
                        // A resource with no terminal box still yields one pair with the empty
                        // map, so it is never dropped; it later falls into the group keyed "".
                        if (terminalBoxes.isEmpty()) {
                            resourceBoxes = CollectionsKt.listOf(new Pair(resource, emptyMap));
                        } else {
                            ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(terminalBoxes, 10));
                            for (Map box : (ArrayList<Map>) terminalBoxes) {
                                pairs.add(new Pair(resource, box));
                            }
                            resourceBoxes = pairs;
                        }
                        // boxes holds pairs in resource order, then box order within each
                        // resource. Grouping and card order both follow this order.
                        CollectionsKt.addAll(boxes, (Iterable) resourceBoxes);
                    }
                    // Groups the pairs by box name in first-seen order. For example boxes named X,
                    // Y, X give group X with the first and third pairs and group Y with the
                    // second. Pairs without a name all share the key "".
                    LinkedHashMap boxesByName = new LinkedHashMap();
                    for (Object box : boxes) {
                        String boxName = (String) ((Map) ((Pair) box).getSecond()).get("TERMINAL_BOX_NAME");
                        if (boxName == null) {
                            boxName = "";
                        }
                        Object group = boxesByName.get(boxName);
                        if (group == null) {
                            group = new ArrayList();
                            boxesByName.put(boxName, group);
                        }
                        ((List) group).add(box);
                    }
                    // One AvailablePosition, and so one card, per distinct box name, in the group
                    // order above.
                    ArrayList positions = new ArrayList(boxesByName.size());
                    for (Map.Entry entry : (Set<Map.Entry>) boxesByName.entrySet()) {
                        String key = (String) entry.getKey();
                        List group = (List) entry.getValue();
                        ArrayList groupResources = new ArrayList(CollectionsKt.collectionSizeOrDefault(group, 10));
                        for (Pair pair : (Iterable<Pair>) group) {
                            groupResources.add((ResourceDTO) pair.getFirst());
                        }
                        // A group is created only when a pair is added to it, so it is never empty
                        // and firstPair is non-null. The emptyMap fallback only guards the type.
                        Pair firstPair = (Pair) CollectionsKt.firstOrNull(group);
                        Map firstBox;
                        if (firstPair != null) {
                            firstBox = (Map) firstPair.getSecond();
                        } else {
                            firstBox = null;
                        }
                        if (firstBox == null) {
                            firstBox = emptyMap;
                        }
                        // The area comes from the first place of the group's first resource. A
                        // missing resource, place list, place or telephonic area each give "-".
                        ResourceDTO firstResource = (ResourceDTO) CollectionsKt.firstOrNull(groupResources);
                        List<PlaceDTO> firstPlaces;
                        PlaceDTO firstPlace;
                        if (firstResource != null && (firstPlaces = firstResource.getPlace()) != null) {
                            firstPlace = CollectionsKt.firstOrNull(firstPlaces);
                        } else {
                            firstPlace = null;
                        }
                        String telephonicArea;
                        if (firstPlace == null || (telephonicArea = firstPlace.getTelephonicArea()) == null) {
                            telephonicArea = "-";
                        }
                        // cableName is declared outside the loop, so after it finishes it holds
                        // the value from the group's last pair. That value becomes the card's
                        // valueLine1.
                        ArrayList subviews = new ArrayList(CollectionsKt.collectionSizeOrDefault(group, 10));
                        String cableName = null;
                        for (Pair pair : (Iterable<Pair>) group) {
                            ResourceDTO resource = (ResourceDTO) pair.getFirst();
                            Map box = (Map) pair.getSecond();
                            List characteristics = resource.getCharacteristic();
                            if (characteristics == null) {
                                characteristics = emptyList;
                            }
                            // Only sizes the map and never changes its contents. For example 20
                            // characteristics give mapCapacity 27 (20 / 0.75 + 1, truncated),
                            // while small lists are raised to the floor of 16.
                            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(characteristics, 10));
                            if (capacity < 16) {
                                capacity = 16;
                            }
                            LinkedHashMap characteristicMap = new LinkedHashMap(capacity);
                            // Unlike the per-box maps, this map holds every characteristic of the
                            // resource, and a repeated name keeps its last value.
                            for (CharacteristicDTO characteristic : (Iterable<CharacteristicDTO>) characteristics) {
                                String name = characteristic.getName();
                                String characteristicName = name == null ? "" : name;
                                String value = characteristic.getValue();
                                characteristicMap.put(characteristicName, value == null ? "" : value);
                            }
                            // confirmed picks the key: CABLE_ID when false, CABINET_NAME when
                            // true. A missing key gives null, which is shown as "-" in the subview
                            // and "" on the card.
                            cableName = (String) characteristicMap.get(!lanbevanB2CActivity.confirmed ? "CABLE_ID" : "CABINET_NAME");
                            // FIBER_CABLE must parse as a whole integer, so "17" gives 17 and a
                            // missing or non-numeric value gives null. fiberCableText is taken
                            // before the splitter adjustment below, so it always keeps the raw
                            // number, or "null".
                            String fiberCable = (String) characteristicMap.get("FIBER_CABLE");
                            Integer position;
                            if (fiberCable != null) {
                                position = StringsKt.toIntOrNull(fiberCable);
                            } else {
                                position = null;
                            }
                            String fiberCableText = String.valueOf(position);
                            // Read from the box map, not the resource map, so each box in a
                            // resource can name its own second-level splitter.
                            String secondLevelId = (String) box.get("SPLITTER_SECOND_LEVEL_ID");
                            Integer splitterNumber;
                            if (secondLevelId != null) {
                                // Keep only the trailing digits of the splitter id
                                for (int index = StringsKt.getLastIndex(secondLevelId); -1 < index; index--) {
                                    if (!Character.isDigit(secondLevelId.charAt(index))) {
                                        secondLevelId = secondLevelId.substring(index + 1);
                                        break;
                                    }
                                }
                                splitterNumber = StringsKt.toIntOrNull(secondLevelId);
                            } else {
                                splitterNumber = null;
                            }
                            // Position relative to the second-level splitter, in blocks of 8
                            if (splitterNumber != null && splitterNumber.intValue() > 0) {
                                Integer relativePosition;
                                if (position != null) {
                                    relativePosition = position.intValue() - (splitterNumber.intValue() - 1) * 8;
                                } else {
                                    relativePosition = null;
                                }
                                if (relativePosition != null && relativePosition.intValue() >= 0) {
                                    position = relativePosition;
                                }
                            }
                            // The AllocationRequest takes the resource state and type, the
                            // activity's current statusText, and all of the resource's places and
                            // characteristics. Each null string becomes "" and each null list
                            // becomes the shared empty list.
                            String state = resource.getState();
                            String requestState = state == null ? "" : state;
                            String statusText = lanbevanB2CActivity.statusText;
                            String requestStatus = statusText == null ? "" : statusText;
                            String type = resource.getType();
                            String requestType = type == null ? "" : type;
                            List<PlaceDTO> resourcePlaces = resource.getPlace();
                            List places;
                            if (resourcePlaces != null) {
                                ArrayList placeRequests = new ArrayList(CollectionsKt.collectionSizeOrDefault(resourcePlaces, 10));
                                // Each PlaceDTO becomes a Place with every null field turned into
                                // "", keeping the list order. An empty place list stays empty.
                                for (PlaceDTO placeDTO : resourcePlaces) {
                                    String placeType = placeDTO.getType();
                                    String city = placeDTO.getCity();
                                    String stateOrProvince = placeDTO.getStateOrProvince();
                                    String placeTelephonicArea = placeDTO.getTelephonicArea();
                                    String cnl = placeDTO.getCnl();
                                    String cnlAcronym = placeDTO.getCnlAcronym();
                                    placeRequests.add(new Place(placeType == null ? "" : placeType,
                                            city == null ? "" : city,
                                            stateOrProvince == null ? "" : stateOrProvince,
                                            placeTelephonicArea == null ? "" : placeTelephonicArea,
                                            cnl == null ? "" : cnl,
                                            cnlAcronym == null ? "" : cnlAcronym));
                                }
                                places = placeRequests;
                            } else {
                                places = emptyList;
                            }
                            // Copies all of the resource's characteristics, including those before
                            // the first terminal box, so the request is not limited to the current
                            // box.
                            List<CharacteristicDTO> resourceCharacteristics = resource.getCharacteristic();
                            List characteristicRequests;
                            if (resourceCharacteristics != null) {
                                ArrayList requests = new ArrayList(CollectionsKt.collectionSizeOrDefault(resourceCharacteristics, 10));
                                for (CharacteristicDTO characteristic : resourceCharacteristics) {
                                    String name = characteristic.getName();
                                    String characteristicName = name == null ? "" : name;
                                    String value = characteristic.getValue();
                                    if (value == null) {
                                        value = "";
                                    }
                                    requests.add(new Characteristic(characteristicName, value));
                                }
                                characteristicRequests = requests;
                            } else {
                                characteristicRequests = emptyList;
                            }
                            AllocationRequest request = new AllocationRequest(requestState, requestStatus, requestType, places,
                                    characteristicRequests);
                            // Subview cable and lateral-cable text default to "-".
                            String subviewCable = cableName == null ? "-" : cableName;
                            String lateralCable = (String) box.get("LATERAL_CABLE");
                            String subviewLateralCable = lateralCable == null ? "-" : lateralCable;
                            // The first-level splitter id comes from the box, then from the
                            // resource-wide map, and otherwise defaults to "" rather than "-".
                            String firstLevelId = (String) box.get("SPLITTER_FIRST_LEVEL_ID");
                            if (firstLevelId == null) {
                                String resourceFirstLevelId = (String) characteristicMap.get("SPLITTER_FIRST_LEVEL_ID");
                                firstLevelId = resourceFirstLevelId == null ? "" : resourceFirstLevelId;
                            }
                            String boxSecondLevelId = (String) box.get("SPLITTER_SECOND_LEVEL_ID");
                            String subviewSecondLevelId = boxSecondLevelId == null ? "-" : boxSecondLevelId;
                            // Holds the splitter-adjusted position when the adjustment applied,
                            // else the raw one, and "null" when FIBER_CABLE was missing or
                            // non-numeric.
                            String positionText = String.valueOf(position);
                            subviews.add(new AvailablePositionSubview(subviewCable, subviewLateralCable, firstLevelId,
                                    subviewSecondLevelId, fiberCableText, positionText, request));
                        }
                        // The description comes from the group's first box only. Later boxes with
                        // the same name but a different type are not reflected.
                        String boxType = (String) firstBox.get("TERMINAL_BOX_TYPE");
                        String description = boxType == null ? "-" : boxType;
                        // The count of subviews is the number of pairs in the group; for example
                        // three boxes named X from any resources give "3".
                        String number = String.valueOf(subviews.size());
                        String valueLine1 = cableName == null ? "" : cableName;
                        positions.add(new AvailablePosition(key, description, number, telephonicArea, valueLine1, subviews));
                    }
                    // The list is cleared before cards are added, so a repeated kind 3 result
                    // replaces the earlier cards instead of appending to them.
                    ViewGroup positionsList = lanbevanB2CActivity.positionsList;
                    if (positionsList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("positionsList");
                        throw null;
                    }
                    positionsList.removeAllViews();
                    for (AvailablePosition availablePosition : (ArrayList<AvailablePosition>) positions) {
                        AvailablePositionCardView cardView = new AvailablePositionCardView(lanbevanB2CActivity);
                        cardView.setTitleText(availablePosition.title);
                        cardView.setDescriptionText(availablePosition.description);
                        cardView.setPositionNumberText(availablePosition.number);
                        cardView.setAreaText(availablePosition.area);
                        cardView.setLine1(availablePosition.valueLine1);
                        // Each card gets its own SubviewSelectedHandler bound to the activity, set
                        // before any subview is attached to it.
                        cardView.setOnSubviewSelected(new SubviewSelectedHandler(lanbevanB2CActivity));
                        for (AvailablePositionSubview subview : (List<AvailablePositionSubview>) availablePosition.subviews) {
                            // Read again for each subview, but nothing on this path changes it, so
                            // every subview of one call uses the same value.
                            boolean confirmed = lanbevanB2CActivity.confirmed;
                            LayoutInflater inflater = LayoutInflater.from(cardView.getContext());
                            MultiStateBinding cardBinding = cardView.views;
                            // Inflated with slotC as parent so the LinearLayout params apply, but
                            // not attached. It is added explicitly only after every required child
                            // is found and wired.
                            View view = inflater.inflate(R.layout.item_card_subview,
                                    (LinearLayout) cardBinding.slotC, false);
                            // missingId always names the next child to be checked. The first
                            // lookup that returns null leaves the nested chain with that id still
                            // set, and the exception below reports it.
                            int missingId = R.id.cl_path_info;
                            ConstraintLayout clPathInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_path_info);
                            if (clPathInfo != null) {
                                missingId = R.id.connector_line;
                                View connectorLine = ViewBindings.findChildViewById(view, R.id.connector_line);
                                if (connectorLine != null) {
                                    missingId = R.id.ic_arrow_1;
                                    ImageView icArrow1 = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_arrow_1);
                                    if (icArrow1 != null) {
                                        missingId = R.id.ic_arrow_2;
                                        ImageView icArrow2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_arrow_2);
                                        if (icArrow2 != null) {
                                            // The inflated root must itself be a LinearLayout or
                                            // this cast throws ClassCastException. It is passed
                                            // twice to ScreenBinding.
                                            LinearLayout root = (LinearLayout) view;
                                            missingId = R.id.ll_unit_triangle_1;
                                            LinearLayout llUnitTriangle1 = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    R.id.ll_unit_triangle_1);
                                            if (llUnitTriangle1 != null) {
                                                missingId = R.id.ll_unit_triangle_2;
                                                LinearLayout llUnitTriangle2 = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.ll_unit_triangle_2);
                                                if (llUnitTriangle2 != null) {
                                                    missingId = R.id.tv_sp1;
                                                    TextView tvSp1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sp1);
                                                    if (tvSp1 != null) {
                                                        TextView tvSp2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sp2);
                                                        if (tvSp2 != null) {
                                                            TextView tvTriangle1 = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tv_triangle_1);
                                                            if (tvTriangle1 != null) {
                                                                TextView tvTriangle2 = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tv_triangle_2);
                                                                if (tvTriangle2 != null) {
                                                                    TextView tvValueTriangle1 = (TextView) ViewBindings
                                                                            .findChildViewById(view, R.id.tv_value_triangle_1);
                                                                    if (tvValueTriangle1 != null) {
                                                                        TextView tvValueTriangle2 = (TextView) ViewBindings
                                                                                .findChildViewById(view, R.id.tv_value_triangle_2);
                                                                        if (tvValueTriangle2 != null) {
                                                                            // getLinearLayout on this binding is used below both
                                                                            // as the click target and as the view added to
                                                                            // slotC.
                                                                            ScreenBinding subviewBinding = new ScreenBinding(root,
                                                                                    clPathInfo, connectorLine, icArrow1, icArrow2,
                                                                                    root, llUnitTriangle1, llUnitTriangle2, tvSp1,
                                                                                    tvSp2, tvTriangle1, tvTriangle2,
                                                                                    tvValueTriangle1, tvValueTriangle2);
                                                                            String logicUnit = subview.logicUnit;
                                                                            String physicalUnit = subview.physicalUnit;
                                                                            // Both branches show the first triangle row and put
                                                                            // logicUnit in the first value and physicalUnit in
                                                                            // the second. They differ in the first row's label,
                                                                            // and the confirmed branch also hides the card's
                                                                            // slotG view, which happens again for each subview.
                                                                            if (!confirmed) {
                                                                                ViewUtils.show(llUnitTriangle1);
                                                                                ViewUtils.show(tvTriangle1);
                                                                                tvValueTriangle2.setText(physicalUnit);
                                                                                tvValueTriangle1.setText(logicUnit);
                                                                                tvTriangle1.setText("Fiber Cable");
                                                                                tvTriangle2.setText("Pos.F\u00edsica");
                                                                            } else {
                                                                                TextView tvArea = (TextView) cardBinding.slotG;
                                                                                ViewUtils.hide(tvArea);
                                                                                ViewUtils.show(llUnitTriangle1);
                                                                                ViewUtils.show(tvTriangle1);
                                                                                tvTriangle1.setText("Pos.L\u00f3gica");
                                                                                tvValueTriangle1.setText(logicUnit);
                                                                                tvValueTriangle2.setText(physicalUnit);
                                                                                tvTriangle2.setText("Pos.F\u00edsica");
                                                                            }
                                                                            tvSp1.setText(subview.sp1);
                                                                            tvSp2.setText(subview.sp2);
                                                                            // The default background, the unit background, the
                                                                            // connector colour and both text colours are
                                                                            // captured from the freshly inflated views before
                                                                            // any selection changes them. connectorColor is null
                                                                            // when the connector background is not a
                                                                            // ColorDrawable.
                                                                            Context context = cardView.getContext();
                                                                            Drawable defaultBackground = ContextCompat.getDrawable(context,
                                                                                    R.drawable.bg_card_default_gray);
                                                                            Drawable background = llUnitTriangle2.getBackground();
                                                                            Drawable connectorBackground = connectorLine.getBackground();
                                                                            ColorDrawable connectorColorDrawable;
                                                                            if (connectorBackground instanceof ColorDrawable) {
                                                                                connectorColorDrawable = (ColorDrawable) connectorBackground;
                                                                            } else {
                                                                                connectorColorDrawable = null;
                                                                            }
                                                                            Integer connectorColor = connectorColorDrawable != null
                                                                                    ? Integer.valueOf(connectorColorDrawable.getColor())
                                                                                    : null;
                                                                            int logicTextColor = tvValueTriangle1.getCurrentTextColor();
                                                                            int physicalTextColor = tvValueTriangle2.getCurrentTextColor();
                                                                            Selectable selectable = new Selectable(subviewBinding, cardView,
                                                                                    connectorColor, defaultBackground, background,
                                                                                    logicTextColor, physicalTextColor);
                                                                            // Each subview gets its own ClickHandler of kind 0,
                                                                            // bound to its card, its Selectable and its data.
                                                                            subviewBinding.getLinearLayout().setOnClickListener(
                                                                                    new ClickHandler(cardView, selectable, subview, 0));
                                                                            // Entries in cardView.subviews are added in the same
                                                                            // order as children in slotC, so an index in one
                                                                            // matches the other.
                                                                            cardView.subviews.add(new Pair(subviewBinding, selectable));
                                                                            ((LinearLayout) cardBinding.slotC)
                                                                                    .addView(subviewBinding.getLinearLayout());
                                                                            // Skips the missing-view exception below; only a
                                                                            // failed lookup reaches it.
                                                                            continue;
                                                                        }
                                                                        missingId = R.id.tv_value_triangle_2;
                                                                    } else {
                                                                        missingId = R.id.tv_value_triangle_1;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.tv_triangle_2;
                                                                }
                                                            } else {
                                                                missingId = R.id.tv_triangle_1;
                                                            }
                                                        } else {
                                                            missingId = R.id.tv_sp2;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // getResourceName gives the full package:type/entry form of the id, so
                            // the message names exactly which child is absent from
                            // item_card_subview.
                            String message = "Missing required view with ID: "
                                    .concat(view.getResources().getResourceName(missingId));
                            throw new NullPointerException(message);
                        }
                        // Re-read after each card because the lateinit check is repeated. Cards
                        // are appended in group order.
                        positionsList = lanbevanB2CActivity.positionsList;
                        if (positionsList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("positionsList");
                            throw null;
                        }
                        positionsList.addView(cardView);
                    }
                    return unit;
                }
                // When there are no resources, no cards are built. The main button becomes
                // "Encerrar" and is enabled at full opacity with a LanbevanActionClickListener of
                // kind 1. The available-position headings are hidden and the warning card is
                // shown.
                TextView btnLanbevan = lanbevanB2CActivity.btnLanbevan;
                if (btnLanbevan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnLanbevan");
                    throw null;
                }
                btnLanbevan.setText("Encerrar");
                // Each write re-reads btnLanbevan and repeats the lateinit check, so an unassigned
                // button throws before any change is made.
                btnLanbevan = lanbevanB2CActivity.btnLanbevan;
                if (btnLanbevan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnLanbevan");
                    throw null;
                }
                btnLanbevan.setEnabled(true);
                btnLanbevan = lanbevanB2CActivity.btnLanbevan;
                if (btnLanbevan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnLanbevan");
                    throw null;
                }
                btnLanbevan.setAlpha(1.0f);
                btnLanbevan = lanbevanB2CActivity.btnLanbevan;
                if (btnLanbevan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnLanbevan");
                    throw null;
                }
                btnLanbevan.setOnClickListener(new LanbevanActionClickListener(lanbevanB2CActivity, 1));
                View availablePositions = lanbevanB2CActivity.findViewById(R.id.tv_available_positions);
                ViewUtils.hide(availablePositions);
                View availableSubtitle = lanbevanB2CActivity.findViewById(R.id.tv_available_subtitle);
                ViewUtils.hide(availableSubtitle);
                View warningLanbevan = lanbevanB2CActivity.findViewById(R.id.cv_warning_lanbevan);
                ViewUtils.show(warningLanbevan);
                return unit;
            }
            // Kind 4 and every unlisted kind both go to showErrorDialog, whose own switch then
            // chooses button actions 1 and 2 for kind 4 and 3 and 4 for the rest.
            case 4:
                this.showErrorDialog((Pair) object);
                return unit;
            default:
                this.showErrorDialog((Pair) object);
                return unit;
        }
    }
}
