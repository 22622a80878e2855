/*
 * Acts as a LiveData callback for HguActivity, and the kind value picks what each invocation does.
 * Kind 3 receives a plan-type string and takes one of two paths. It either builds the B2C service
 * grid and certification list and registers kind 1 and kind 2 instances on planInfo and hguInfo,
 * or it loads AldeNix params into orderStatus and registers a kind 0 instance on it. Kind 0 fills
 * the HguInfo header and activity.adapter from those params, and kinds 1 and 2 fill header columns
 * from plan and HGU data. Any other kind dismisses the loading dialog and opens
 * CertificationActivity.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RawResources;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel;
import br.com.fenvedor.magictool.data.entity.response.DadosOrdem;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.features.certification.CertificationActivity;
import br.com.fenvedor.magictool.features.hgu.HguActivity;
import br.com.fenvedor.magictool.features.tallanex.TallaNexActivity;
import br.com.fenvedor.magictool.features.setupphone.SetupPhoneActivity;
import br.com.fenvedor.magictool.features.startheatmap.StartHeatmapActivity;
import br.com.fenvedor.magictool.widget.HguInfo;

import app.cart.DelegatingFunction1;

import app.auth.CertStepsListType;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import app.ui.binding.OrderBinding;
import app.ui.binding.HguServiceItemBinding;

import app.location.HashUtils;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import app.aldenix.model.AldeNixParamsModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import app.vivo2.state.AppConfig;

import app.loading.AnimatedAlertDialog;

import app.ads.ObserverWrapper;

import com.google.gson.reflect.TypeToken;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;

import app.text.TextUtils2;

import app.equality.AppUtils;

/**
 * Extends Kotlin's Lambda so an instance can be passed wherever a one-argument Kotlin function is
 * expected; here it is wrapped in ObserverWrapper and handed to LiveData.observe.
 */
public final class HguObserver extends Lambda<Unit> implements Function1<Object, Unit> {

    /**
     * Read on every invoke: 0, 1, 2 and 3 each have their own case, and any other value runs the
     * default certification branch. It also fixes the type obj must have, because each case casts
     * obj without checking it.
     */
    public final int kind;

    /**
     * Every branch reads or changes this activity's binding, view model, adapter or dialog, and it
     * is the LifecycleOwner for the observers registered in kind 3.
     */
    public final HguActivity activity;

    public HguObserver(HguActivity activity, int kind) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes exactly one argument.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Shared fallback icon for the reset, firmware, broadband and heatmap entries.
        Integer defaultIcon = R.drawable.icon_activity_with_os;
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        HguActivity activity = this.activity;
        // kind selects which observer of HguActivity this instance acts as
        switch (kind) {
            // Kind 0 receives the orderStatus value; a null model leaves the header and the list
            // as they were.
            case 0: {
                AldeNixParamsModel aldeNixParamsModel = (AldeNixParamsModel) obj;
                if (aldeNixParamsModel != null) {
                    OrderBinding binding = activity.binding;
                    // binding is a late-initialised property: reading it before the activity
                    // assigns it throws UninitializedPropertyAccessException, and the throw null
                    // after that call is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // fourthView is cast to HguInfo, the header widget that kinds 0, 1 and 2 all
                    // write; in the code shown, kinds 1 and 2 are registered only from the B2C
                    // path and kind 0 only from the other path.
                    HguInfo hguInfo = (HguInfo) binding.fourthView;
                    String idVantiveTitle = activity.getString(R.string.id_vantive);
                    Intrinsics.checkNotNullExpressionValue(idVantiveTitle, "getString(...)");
                    hguInfo.setIdAndOsNumber(idVantiveTitle, aldeNixParamsModel.idVantive);
                    String slidTitle = activity.getString(R.string.slid);
                    Intrinsics.checkNotNullExpressionValue(slidTitle, "getString(...)");
                    hguInfo.setColumn1(slidTitle, aldeNixParamsModel.slid);
                    String vlanTitle = activity.getString(R.string.vlan_user);
                    Intrinsics.checkNotNullExpressionValue(vlanTitle, "getString(...)");
                    hguInfo.setColumn2(vlanTitle, aldeNixParamsModel.vLan, null);
                    String ipTitle = activity.getString(R.string.ip_address);
                    Intrinsics.checkNotNullExpressionValue(ipTitle, "getString(...)");
                    hguInfo.setColumn3(ipTitle, aldeNixParamsModel.ipAddress, null);
                    String networkTitle = activity.getString(R.string.network);
                    Intrinsics.checkNotNullExpressionValue(networkTitle, "getString(...)");
                    hguInfo.setColumn4(networkTitle, aldeNixParamsModel.lan);
                    hguInfo.setHguFirmware(aldeNixParamsModel.firmware);
                    hguInfo.setHguModel(aldeNixParamsModel.modelHgu);
                    // isVivo2 uses an exact, case-sensitive match on lan, unlike the upper-cased
                    // comparisons in kind 3, and a null lan gives false. It drives both
                    // ConfigLambda and the reconfigure-network entry.
                    boolean isVivo2 = Intrinsics.areEqual(aldeNixParamsModel.lan, "VIVO2");
                    String configTitle = activity.getString(R.string.service_config);
                    Intrinsics.checkNotNullExpressionValue(configTitle, "getString(...)");
                    Integer toolIcon = R.drawable.icon_activity_tool;
                    // The configuration entry is the only one here that gets a ConfigLambda as its
                    // action; certification, reset, Wi-Fi and firmware pass null instead.
                    ConfigLambda configLambda = new ConfigLambda(isVivo2, activity);
                    ServiceModel2 configService = new ServiceModel2(configTitle, toolIcon, "", configLambda, 8);

                    String certificationTitle = activity.getString(R.string.service_certification);
                    Intrinsics.checkNotNullExpressionValue(certificationTitle, "getString(...)");
                    Integer certificateIcon = R.drawable.icon_activity_certificate;
                    ServiceModel2 certificationService = new ServiceModel2(certificationTitle, certificateIcon, "", null, 16);

                    String resetTitle = activity.getString(R.string.reset_factory);
                    Intrinsics.checkNotNullExpressionValue(resetTitle, "getString(...)");
                    ServiceModel2 resetService = new ServiceModel2(resetTitle, defaultIcon, "", null, 16);

                    String reconfigureTitle = activity.getString(R.string.reconfigure_network);
                    Intrinsics.checkNotNullExpressionValue(reconfigureTitle, "getString(...)");
                    Integer signalIcon = R.drawable.icon_activity_signal;
                    HguActionTask reconfigureTask = new HguActionTask(activity, 0);
                    // isVivo2 goes into the same boolean slot that kind 3 fills with voipEnabled
                    // and iptvEnabled, and HguActionTask kind 0 is the action.
                    ServiceModel2 reconfigureService = new ServiceModel2(reconfigureTitle, signalIcon, "", isVivo2, reconfigureTask);

                    String wifiTitle = activity.getString(R.string.configure_wifi);
                    Intrinsics.checkNotNullExpressionValue(wifiTitle, "getString(...)");
                    Integer wifiIcon = R.drawable.icon_activity_wifi;
                    ServiceModel2 wifiService = new ServiceModel2(wifiTitle, wifiIcon, "", null, 16);

                    String firmwareTitle = activity.getString(R.string.firmware_update);
                    Intrinsics.checkNotNullExpressionValue(firmwareTitle, "getString(...)");
                    ServiceModel2 firmwareService = new ServiceModel2(firmwareTitle, defaultIcon, "", null, 16);

                    List list = CollectionsKt.listOf(new ServiceModel2[]{configService, certificationService, resetService, reconfigureService, wifiService, firmwareService});
                    // All six entries go to activity.adapter as one list in display order; each
                    // new orderStatus value builds a new list.
                    activity.adapter.submitList(list);
                }
                return unit;
            }
            // Kind 1 receives the planInfo value and shows the contracted speed in column 1; obj
            // must not be null, since it is dereferenced directly.
            case 1: {
                GetInfoHGURequestModel getInfoHGURequestModel = (GetInfoHGURequestModel) obj;
                OrderBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                HguInfo hguInfo = (HguInfo) binding.fourthView;
                Intrinsics.checkNotNullExpressionValue(hguInfo, "hguInfo");
                String internetTitle = activity.getString(R.string.internet_title);
                Intrinsics.checkNotNullExpressionValue(internetTitle, "getString(...)");
                String velocContratada = getInfoHGURequestModel.getVelocContratada();
                // A missing speed is shown as an empty value, so the column is still set rather
                // than skipped.
                if (velocContratada == null) {
                    velocContratada = "";
                }
                hguInfo.setColumn1(internetTitle, velocContratada);
                return unit;
            }
            // Kind 2 receives the hguInfo response; like kind 1, it dereferences obj without a
            // null check.
            case 2: {
                GetInfoHGUResponseModel getInfoHGUResponseModel = (GetInfoHGUResponseModel) obj;
                OrderBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                HguInfo hguInfo = (HguInfo) binding.fourthView;
                String osNumberTitle = activity.getString(R.string.os_number_title);
                Intrinsics.checkNotNullExpressionValue(osNumberTitle, "getString(...)");
                DadosOrdem dadosOrdem = getInfoHGUResponseModel.getDadosOrdem();
                // Without order data, the OS number, TV and VoIP columns are not touched, but
                // model and firmware below are still set. Columns 2 and 3 get empty text plus a
                // status icon value.
                if (dadosOrdem != null) {
                    hguInfo.setIdAndOsNumber(osNumberTitle, dadosOrdem.getOrdem_number());
                    String tvServiceTitle = activity.getString(R.string.tv_service_title);
                    Intrinsics.checkNotNullExpressionValue(tvServiceTitle, "getString(...)");
                    hguInfo.setColumn2(tvServiceTitle, "", dadosOrdem.getIptvIconStatus());
                    String voipTitle = activity.getString(R.string.tv_voip_title);
                    Intrinsics.checkNotNullExpressionValue(voipTitle, "getString(...)");
                    hguInfo.setColumn3(voipTitle, "", dadosOrdem.getVoipIconStatus());
                }
                hguInfo.setHguModel(getInfoHGUResponseModel.getModel());
                hguInfo.setHguFirmware(getInfoHGUResponseModel.getFirmware());
                return unit;
            }
            // Kind 3 receives a plan-type string; checkNotNull throws on null before isB2c chooses
            // between the two setups.
            case 3: {
                String str = (String) obj;
                Intrinsics.checkNotNull(str);
                if (TextUtils2.isB2c(str)) {
                    AppConfig activityLauncher = HguActivity.Companion;
                    // Registers kind 1 and kind 2 observers with the activity as lifecycle owner;
                    // each run of this branch adds another pair of new observer instances to the
                    // two LiveData objects.
                    MutableLiveData planInfo = activity.getViewModel().planInfo;
                    HguObserver planInfoObserver = new HguObserver(activity, 1);
                    planInfo.observe(activity, new ObserverWrapper(19, planInfoObserver));
                    MutableLiveData hguInfoData = activity.getViewModel().hguInfo;
                    HguObserver hguInfoObserver = new HguObserver(activity, 2);
                    hguInfoData.observe(activity, new ObserverWrapper(19, hguInfoObserver));
                    OrderBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // secondView holds the functionalities grid; it is cleared before the new rows
                    // are added, so running this branch again replaces the grid instead of
                    // appending to it.
                    LinearLayout linearLayout = (LinearLayout) binding.secondView;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "containerFunctionalities");
                    ServiceModel2[] serviceArray = new ServiceModel2[5];
                    OrderByUserModel order = (OrderByUserModel) activity.getViewModel().orderByUser.getValue();
                    String networkAccess;
                    String upperNetworkAccess;
                    // Upper-casing with Locale.ROOT keeps the test independent of the device
                    // locale, so a lowercase value still matches the literal. A missing order or
                    // network access gives null, which never equals the literal, so the default
                    // title is chosen.
                    if (order != null && (networkAccess = order.getNetworkAccess()) != null) {
                        upperNetworkAccess = networkAccess.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperNetworkAccess, "toUpperCase(...)");
                    } else {
                        upperNetworkAccess = null;
                    }
                    String connectionTitle = StringsKt.equals(upperNetworkAccess, "VIVO1", false)
                            ? activity.getString(R.string.gpon_emp)
                            : activity.getString(R.string.menu_your_connection);
                    // The order is read and upper-cased again for the icon, so title and icon use
                    // the same test against the same literal.
                    OrderByUserModel iconOrder = (OrderByUserModel) activity.getViewModel().orderByUser.getValue();
                    String iconNetworkAccess;
                    String upperIconNetworkAccess;
                    if (iconOrder != null && (iconNetworkAccess = iconOrder.getNetworkAccess()) != null) {
                        upperIconNetworkAccess = iconNetworkAccess.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperIconNetworkAccess, "toUpperCase(...)");
                    } else {
                        upperIconNetworkAccess = null;
                    }
                    int connectionIcon = StringsKt.equals(upperIconNetworkAccess, "VIVO1", false) ? R.drawable.icon_gpon_link : R.drawable.ic_your_conection;
                    Intrinsics.checkNotNull(connectionTitle);
                    HguActionTask connectionTask = new HguActionTask(activity, 2);
                    // Slot 0 is always built enabled and runs HguActionTask kind 2.
                    serviceArray[0] = new ServiceModel2(connectionTitle, Integer.valueOf(connectionIcon), "", true, connectionTask);

                    String voipTitle = activity.getString(R.string.reenvio_voip);
                    Intrinsics.checkNotNullExpressionValue(voipTitle, "getString(...)");
                    Integer telephoneIcon = R.drawable.ic_telephone;
                    // The VoIP entry takes the view model's flag as it is at build time.
                    boolean voipEnabled = activity.getViewModel().isVoipEnabled();
                    HguActionTask voipTask = new HguActionTask(activity, 3);
                    serviceArray[1] = new ServiceModel2(voipTitle, telephoneIcon, "", voipEnabled, voipTask);

                    String yourConnectionTitle = activity.getString(R.string.menu_your_connection);
                    Intrinsics.checkNotNullExpressionValue(yourConnectionTitle, "getString(...)");
                    Integer yourConnectionIcon = R.drawable.ic_your_conection;
                    String setupPhoneClassName = SetupPhoneActivity.class.getName();
                    // Slots 2 and 4 carry an activity class name and no task, with null in the
                    // boolean slot.
                    serviceArray[2] = new ServiceModel2(yourConnectionTitle, yourConnectionIcon, setupPhoneClassName, null, 24);

                    String packagesTitle = activity.getString(R.string.reenvio_pacotes);
                    // IPTV is enabled only when the hguInfo response, its order data and
                    // iptvIsEnabled are all present and true; the value is read once, while the
                    // grid is being built.
                    GetInfoHGUResponseModel hguResponse = (GetInfoHGUResponseModel) activity.getViewModel().hguInfo.getValue();
                    DadosOrdem dadosOrdem;
                    boolean iptvEnabled;
                    if (hguResponse != null && (dadosOrdem = hguResponse.getDadosOrdem()) != null
                            && dadosOrdem.iptvIsEnabled()) {
                        iptvEnabled = true;
                    } else {
                        iptvEnabled = false;
                    }
                    Intrinsics.checkNotNull(packagesTitle);
                    Integer packagesIcon = R.drawable.pacotes_iptv;
                    HguActionTask packagesTask = new HguActionTask(activity, 4);
                    serviceArray[3] = new ServiceModel2(packagesTitle, packagesIcon, "", iptvEnabled, packagesTask);

                    String devicesTitle = activity.getString(R.string.devices_wifi);
                    Intrinsics.checkNotNullExpressionValue(devicesTitle, "getString(...)");
                    Integer devicesIcon = R.drawable.ic_devices_wifi;
                    String tallaNexClassName = TallaNexActivity.class.getName();
                    serviceArray[4] = new ServiceModel2(devicesTitle, devicesIcon, tallaNexClassName, null, 24);

                    // Five entries in fixed order: connection, VoIP, setup phone, IPTV packages
                    // and Wi-Fi devices. The position of each entry decides both its card size and
                    // its row.
                    List serviceList = CollectionsKt.listOf(serviceArray);
                    linearLayout.removeAllViews();
                    LayoutInflater inflater = LayoutInflater.from(linearLayout.getContext());
                    int spacing = linearLayout.getResources().getDimensionPixelSize(R.dimen.item_spacing);
                    Context context = linearLayout.getContext();
                    LinearLayout firstRow = new LinearLayout(context);
                    firstRow.setOrientation(LinearLayout.HORIZONTAL);
                    firstRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    Context secondRowContext = linearLayout.getContext();
                    LinearLayout secondRow = new LinearLayout(secondRowContext);
                    secondRow.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    secondRowParams.topMargin = linearLayout.getResources().getDimensionPixelSize(R.dimen.item_spacing);
                    secondRow.setLayoutParams(secondRowParams);
                    // Trace of the layout: indices 0, 2 and 4 go to firstRow and 1 and 3 go to
                    // secondRow, and 0 and 4 are big cards. The top row is therefore big, small,
                    // big, and the bottom row holds two small cards.
                    int index = 0;
                    for (Object item : serviceList) {
                        int nextIndex = index + 1;
                        // index can only go negative after int overflow, which a five-item list
                        // cannot reach.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ServiceModel2 service = (ServiceModel2) item;
                        boolean isFirst = index == 0;
                        boolean isLast = index == serviceList.size() - 1;
                        CardView cardView;
                        // The labelled block leaves a finished card in cardView: a big one for the
                        // first or last item, otherwise a small one. break buildCard skips the
                        // small-card code once a big card is done.
                        buildCard: {
                            if (isFirst || isLast) {
                                // firstRow is passed only so the inflated view gets layout
                                // parameters; it is not attached here and is added to a row
                                // further down.
                                View bigView = inflater.inflate(R.layout.item_hgu_service_big, firstRow, false);
                                // missingId follows each lookup, so the exception below names the
                                // first required child that was not found.
                                int missingId = R.id.appCompatImageView3;
                                // appCompatImageView3 must be present for the big card to be
                                // accepted, along with iv_icon and tv_name.
                                if ((AppCompatImageView) AppUtils.findChildViewById(bigView, R.id.appCompatImageView3) != null) {
                                    cardView = (CardView) bigView;
                                    missingId = R.id.iv_icon;
                                    AppCompatImageView bigIcon = (AppCompatImageView) AppUtils.findChildViewById(bigView, R.id.iv_icon);
                                    if (bigIcon != null) {
                                        missingId = R.id.tv_name;
                                        TextView textView = (AppCompatTextView) AppUtils.findChildViewById(bigView, R.id.tv_name);
                                        if (textView != null) {
                                            Integer iconRes = service.icon;
                                            // The icon is a drawable resource id used as Coil
                                            // request data, and HashUtils.load receives the
                                            // builder, the target view and the context's image
                                            // loader.
                                            ImageLoader imageLoader = Coil.imageLoader(bigIcon.getContext());
                                            Context iconContext = bigIcon.getContext();
                                            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(iconContext);
                                            imageRequestBuilder.data(iconRes);
                                            HashUtils.load(imageRequestBuilder, bigIcon, imageLoader);
                                            textView.setText(service.name);
                                            cardView.setUseCompatPadding(true);
                                            cardView.setPreventCornerOverlap(false);
                                            // Enabled cards get an ItemClickListener, a white
                                            // background and a fully opaque icon; disabled cards
                                            // get no listener, a light gray background and the
                                            // icon at half opacity.
                                            if (service.enable) {
                                                cardView.setOnClickListener(new ItemClickListener(service, activity, 0));
                                                Context cardContext = cardView.getContext();
                                                cardView.setCardBackgroundColor(ContextCompat.getColor(cardContext, R.color.white));
                                                bigIcon.setAlpha(1.0f);
                                            } else {
                                                cardView.setOnClickListener(null);
                                                Context cardContext = cardView.getContext();
                                                cardView.setCardBackgroundColor(ContextCompat.getColor(cardContext, R.color.light_gray));
                                                bigIcon.setAlpha(0.5f);
                                            }
                                            break buildCard;
                                        }
                                    }
                                }
                                // Reached only when a required child is missing; the message holds
                                // the resource name of missingId.
                                throw new NullPointerException("Missing required view with ID: ".concat(bigView.getResources().getResourceName(missingId)));
                            }
                            // Items that are neither first nor last use HguServiceItemBinding with
                            // firstRow as parent, and its rootView becomes cardView.
                            HguServiceItemBinding itemBinding = HguServiceItemBinding.inflate(inflater, firstRow);
                            AppCompatImageView appCompatImageView = itemBinding.icon;
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivIcon");
                            Integer iconRes = service.icon;
                            ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
                            Context iconContext = appCompatImageView.getContext();
                            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(iconContext);
                            imageRequestBuilder.data(iconRes);
                            HashUtils.load(imageRequestBuilder, appCompatImageView, imageLoader);
                            itemBinding.name.setText(service.name);
                            CardView smallCard = itemBinding.cardView;
                            smallCard.setUseCompatPadding(true);
                            smallCard.setPreventCornerOverlap(false);
                            if (service.enable) {
                                // Styling matches the big card, but ItemClickListener receives 1
                                // here instead of 0.
                                smallCard.setOnClickListener(new ItemClickListener(service, activity, 1));
                                Context cardContext = smallCard.getContext();
                                smallCard.setCardBackgroundColor(ContextCompat.getColor(cardContext, R.color.white));
                                appCompatImageView.setAlpha(1.0f);
                            } else {
                                smallCard.setOnClickListener(null);
                                Context cardContext = smallCard.getContext();
                                smallCard.setCardBackgroundColor(ContextCompat.getColor(cardContext, R.color.light_gray));
                                appCompatImageView.setAlpha(0.5f);
                            }
                            cardView = itemBinding.rootView;
                        }
                        Intrinsics.checkNotNull(cardView);
                        // First and last items use card_big_width and the rest use
                        // card_small_width; the height of -2 is WRAP_CONTENT.
                        int cardWidth = !isFirst && !isLast
                                ? linearLayout.getResources().getDimensionPixelSize(R.dimen.card_small_width)
                                : linearLayout.getResources().getDimensionPixelSize(R.dimen.card_big_width);
                        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(cardWidth, -2);
                        // Even indices go to firstRow and odd ones to secondRow. A card gets the
                        // left spacing only if its row already has a child, so the first card of
                        // each row starts with no left margin. Example: index 2 is the second
                        // child of firstRow and gets spacing, while index 1 is the first child of
                        // secondRow and gets none.
                        int row = index % 2;
                        if ((row == 0 ? firstRow.getChildCount() : secondRow.getChildCount()) > 0) {
                            cardParams.leftMargin = spacing;
                        }
                        if (row == 0) {
                            firstRow.addView(cardView, cardParams);
                        } else {
                            secondRow.addView(cardView, cardParams);
                        }
                        index = nextIndex;
                    }
                    OrderByUserModel rowOrder = (OrderByUserModel) activity.getViewModel().orderByUser.getValue();
                    String rowNetworkAccess;
                    String upperRowNetworkAccess;
                    if (rowOrder != null && (rowNetworkAccess = rowOrder.getNetworkAccess()) != null) {
                        upperRowNetworkAccess = rowNetworkAccess.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperRowNetworkAccess, "toUpperCase(...)");
                    } else {
                        upperRowNetworkAccess = null;
                    }
                    // When network access matches this other literal, child 1 of firstRow is
                    // removed. That child is index 2, the setup-phone card, which leaves
                    // connection and Wi-Fi devices in the top row, with the latter keeping its
                    // left margin.
                    if (StringsKt.equals(upperRowNetworkAccess, "VIVO2", false)) {
                        firstRow.removeViewAt(1);
                    }
                    // Both rows are stacked in one vertical column, which becomes the container's
                    // only child because removeAllViews ran earlier.
                    Context columnContext = linearLayout.getContext();
                    LinearLayout column = new LinearLayout(columnContext);
                    column.setOrientation(LinearLayout.VERTICAL);
                    column.addView(firstRow);
                    column.addView(secondRow);
                    linearLayout.addView(column);
                    // The certification list in sixthView gets a new horizontal RecyclerView setup
                    // and a new MultiTypeAdapter each time this branch runs.
                    DelegatingFunction1 certificationClick = new DelegatingFunction1(2, activity);
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, certificationClick);
                    OrderBinding listBinding = activity.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) listBinding.sixthView;
                    recyclerView.setAdapter(multiTypeAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    String bandaLargaTitle = activity.getString(R.string.banda_larga);
                    Intrinsics.checkNotNullExpressionValue(bandaLargaTitle, "getString(...)");
                    HguActionTask bandaLargaTask = new HguActionTask(activity, 1);
                    // Two certification entries: broadband, which runs HguActionTask kind 1, and
                    // the Wi-Fi heatmap, which carries StartHeatmapActivity's class name.
                    ServiceModel2 bandaLargaService = new ServiceModel2(bandaLargaTitle, defaultIcon, "", bandaLargaTask, 8);
                    ServiceModel2[] certificationArray = new ServiceModel2[2];
                    certificationArray[0] = bandaLargaService;
                    String heatmapTitle = activity.getString(R.string.measurement_map_wifi);
                    Intrinsics.checkNotNullExpressionValue(heatmapTitle, "getString(...)");
                    String heatmapClassName = StartHeatmapActivity.class.getName();
                    certificationArray[1] = new ServiceModel2(heatmapTitle, defaultIcon, heatmapClassName, null, 24);
                    multiTypeAdapter.submitList(CollectionsKt.listOf(certificationArray));
                } else {
                    // Non-B2C path: the AldeNix params go into orderStatus before the observer is
                    // added. LiveData hands its current value to a newly active observer, so the
                    // kind 0 instance still receives this value.
                    AppConfig activityLauncher = HguActivity.Companion;
                    HomeViewModel viewModel = activity.getViewModel();
                    AldeNixParamsModel aldeNixParamsModel = viewModel.repository.getAldeNixParams();
                    viewModel.orderStatus.setValue(aldeNixParamsModel);
                    MutableLiveData orderStatus = activity.getViewModel().orderStatus;
                    HguObserver hguObserver = new HguObserver(activity, 0);
                    orderStatus.observe(activity, new ObserverWrapper(19, hguObserver));
                    OrderBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) binding.sixthView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rvCertifications");
                    // The certification list is hidden in this path; kind 0 fills activity.adapter
                    // instead.
                    ViewUtils.hide(recyclerView);
                }
                return unit;
            }
            default: {
                // Any kind outside 0 to 3 lands here; obj is a Boolean load result that is unboxed
                // directly, so it must not be null.
                Boolean bool = (Boolean) obj;
                ((AnimatedAlertDialog) activity.requestLauncher.getValue()).dismiss();
                // On false, certification steps are read from the raw cert resource and parsed
                // with Gson into AppUtils.cachedSteps, using CertStepsListType's type, and a short
                // toast is shown.
                if (!bool) {
                    Type type = new CertStepsListType().getType();
                    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    String json = RawResources.readRaw(activity, R.raw.cert);
                    AppUtils.cachedSteps = (List) new com.google.gson.Gson().fromJson(json, TypeToken.get(type));
                    Toast.makeText(activity, "Error ao carregar steps", Toast.LENGTH_SHORT).show();
                }
                // CertificationActivity starts whatever the result; on false it starts after the
                // steps from the raw resource have been stored.
                activity.startActivity(new Intent(activity, CertificationActivity.class));
                return unit;
            }
        }
    }
}
