/*
 * Reacts to resource updates for the setup-phone screen, with one class serving three observers
 * chosen by mode. Mode 0 posts the stored HGU info to hguInfoState once its resource succeeds.
 * Mode 1 starts a phone-info load when HGU info arrives, and any other mode renders the phone-info
 * response into the screen's views. The handlers share state through the activity's view model
 * (hguInfoState, hguRequestState, phoneInfoState, loadJob) and through the activity's isRefreshing
 * flag and retryCount counter. The click listener also uses the view model state and the
 * isRefreshing flag.
 */
package app.setupphone;

import androidx.appcompat.widget.AppCompatImageView;

import app.resource.Resource;
import app.resource.ResultStatus;

import app.ui2.BaseActivity;

import app.loading.LoadingHelper;
import app.ui.binding.ActivitySetupPhoneBinding;

import app.vivo2.state.AppConfig;

import kotlinx.coroutines.Job;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetPhoneInfoResponseModel;
import br.com.fenvedor.magictool.features.main.MainActivity;
import br.com.fenvedor.magictool.features.setupphone.SetupPhoneActivity;
import br.com.fenvedor.magictool.features.setupphonedetails.SetupPhoneDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function1;

import coil.ImageLoader;

import kotlin.Unit;

/**
 * Kotlin Lambda of arity one. invoke is the entry point and passes every value to handleResult, so
 * the mode fixed at construction picks the branch.
 */
public final class SetupPhoneStateHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final int mode;
    public final SetupPhoneActivity activity;

    /**
     * mode is fixed for the life of the instance: 0 and 1 select their own branches, and every
     * other value selects the phone-info renderer.
     */
    public SetupPhoneStateHandler(SetupPhoneActivity setupPhoneActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = setupPhoneActivity;
    }

    /**
     * Expects a non-null resource: resource.status is read in every branch, so a null value posted
     * to the observed LiveData throws NullPointerException.
     */
    public final void handleResult(Resource resource) {
        int i = this.mode;
        SetupPhoneActivity setupPhoneActivity = this.activity;
        switch (i) {
            case 0:
                // On success the resource's own data is not used. The HGU info comes from the
                // preferences store through getHguInfo and is wrapped with resourceOf before it is
                // posted.
                if (resource.status == ResultStatus.SUCCESS) {
                    SetupPhoneViewModel viewModel = setupPhoneActivity.getViewModel();
                    viewModel.getClass();
                    Resource hguInfo = AppConfig.resourceOf(viewModel.dataSource.getHguInfo());
                    viewModel.hguInfoState.setValue(hguInfo);
                    return;
                }
                // Every other status hides the loading overlay attached to the binding root.
                // binding is a late-initialised property, so reading it before it is set throws
                // UninitializedPropertyAccessException; the same check repeats before each binding
                // access below.
                ActivitySetupPhoneBinding activitySetupPhoneBinding = setupPhoneActivity.binding;
                if (activitySetupPhoneBinding != null) {
                    LoadingHelper.from(activitySetupPhoneBinding.root).hide();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                // Branches on the status ordinal rather than on named constants, so reordering
                // ResultStatus changes what each case does. Ordinal 0 may start a load, 1 hides
                // the overlay, 2 shows it, and any other ordinal is ignored.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    // Ordinal 1 only hides the overlay; no data is read from the resource.
                    if (ordinal == 1) {
                        ActivitySetupPhoneBinding activitySetupPhoneBinding2 = setupPhoneActivity.binding;
                        if (activitySetupPhoneBinding2 != null) {
                            LoadingHelper.from(activitySetupPhoneBinding2.root).hide();
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (ordinal != 2) {
                        return;
                    } else {
                        // BaseActivity.showLoading is the only place in this class that shows the
                        // overlay; every other branch only hides it.
                        BaseActivity.showLoading(setupPhoneActivity);
                        return;
                    }
                } else if (((GetInfoHGUResponseModel) resource.data) != null) {
                    setupPhoneActivity.getViewModel().refresh();
                    return;
                } else {
                    return;
                }
            default: {
                // Only ordinals 0 and 1 act here: ordinal 1 hides the overlay, and every other
                // non-zero ordinal leaves the screen unchanged.
                int ordinal2 = resource.status.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 == 1) {
                        ActivitySetupPhoneBinding activitySetupPhoneBinding3 = setupPhoneActivity.binding;
                        if (activitySetupPhoneBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LoadingHelper.from(activitySetupPhoneBinding3.root).hide();
                    }
                } else {
                    // The header is updated on every ordinal-0 update, before the null and isOk
                    // checks, so it changes even when nothing else is rendered.
                    setupPhoneActivity.setHeaderStatus();
                    GetPhoneInfoResponseModel getPhoneInfoResponseModel = (GetPhoneInfoResponseModel) resource.data;
                    if (getPhoneInfoResponseModel != null) {
                        // isOk separates rendering from the retry path at the end. When data is
                        // null, nothing beyond the header changes and retryCount is left alone.
                        if (getPhoneInfoResponseModel.isOk()) {
                            ActivitySetupPhoneBinding activitySetupPhoneBinding4 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding4 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Text fields are copied as they are from the response's wifi,
                            // internet and connection sections, one binding read per field.
                            activitySetupPhoneBinding4.tvNetworkName.setText(getPhoneInfoResponseModel.getWifi().getNetworkName());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding5 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding5 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activitySetupPhoneBinding5.tvIpV4Wan.setText(getPhoneInfoResponseModel.getInternet().getIpV4Wan());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding6 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding6 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Model comes from the HGU info in hguInfoState, not from the
                            // phone-info response. It falls back to "-" when the resource, its
                            // data or the model is null; for example, a resource holding null data
                            // shows "-".
                            Resource hguInfoResource = (Resource) setupPhoneActivity.getViewModel().hguInfoState.getValue();
                            String str = "-";
                            GetInfoHGUResponseModel getInfoHGUResponseModel;
                            String model;
                            if (hguInfoResource == null
                                    || (getInfoHGUResponseModel = (GetInfoHGUResponseModel) hguInfoResource.data) == null
                                    || (model = getInfoHGUResponseModel.getModel()) == null) {
                                model = "-";
                            }
                            activitySetupPhoneBinding6.tvModel.setText(model);
                            ActivitySetupPhoneBinding activitySetupPhoneBinding7 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding7 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The HGU address is read from hguRequestState with the same "-"
                            // fallback, so the screen shows "-" until that request resource
                            // carries an ipHgu value.
                            Resource hguRequestResource = (Resource) setupPhoneActivity.getViewModel().hguRequestState.getValue();
                            if (hguRequestResource != null) {
                                GetInfoHGURequestModel getInfoHGURequestModel = (GetInfoHGURequestModel) hguRequestResource.data;
                                if (getInfoHGURequestModel != null) {
                                    String ipHgu = getInfoHGURequestModel.getIpHgu();
                                    if (ipHgu != null) {
                                        str = ipHgu;
                                    }
                                }
                            }
                            activitySetupPhoneBinding7.tvIpHgu.setText(str);
                            ActivitySetupPhoneBinding activitySetupPhoneBinding8 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding8 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activitySetupPhoneBinding8.tvQtyRepeater.setText(getPhoneInfoResponseModel.getInternet().getQtyRepeater());
                            // Chooses the status colour by a case-insensitive match: "GREEN" or
                            // "green" gives status_green, "Red" gives status_red, and any other
                            // text, such as "yellow", keeps dark_gray. A null status throws from
                            // the not-null check before any match.
                            String status = getPhoneInfoResponseModel.getInternet().getStatus();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "color");
                            int i4 = R.color.dark_gray;
                            if (kotlin.text.StringsKt.equals(status, "green", true)) {
                                i4 = R.color.status_green;
                            } else if (kotlin.text.StringsKt.equals(status, "red", true)) {
                                i4 = R.color.status_red;
                            }
                            ActivitySetupPhoneBinding activitySetupPhoneBinding9 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding9 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The resolved colour int, not the resource id, is set as the view's
                            // background.
                            activitySetupPhoneBinding9.viewStatus.setBackgroundColor(androidx.core.content.ContextCompat.getColor(setupPhoneActivity, i4));
                            ActivitySetupPhoneBinding activitySetupPhoneBinding10 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding10 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The connection section supplies speed, roaming, access-point,
                            // channel and radio text. Each value is set as the getter returns it.
                            activitySetupPhoneBinding10.tvMaxSpeedHw.setText(getPhoneInfoResponseModel.getConnection().getMaxSpeedHw());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding11 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding11 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activitySetupPhoneBinding11.tvRoaming.setText(getPhoneInfoResponseModel.getConnection().getRoaming());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding12 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding12 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activitySetupPhoneBinding12.tvMacAp.setText(getPhoneInfoResponseModel.getConnection().getMacAp());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding13 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding13 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activitySetupPhoneBinding13.tvChannelWifi.setText(getPhoneInfoResponseModel.getConnection().getChannelWifi());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding14 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding14 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activitySetupPhoneBinding14.tvRadioWifi.setText(getPhoneInfoResponseModel.getConnection().getRadioWifi());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding15 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding15 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AppCompatImageView appCompatImageView = activitySetupPhoneBinding15.ivTypeDevice;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivTypeDevice");
                            // Device, upload and download icons pass an Integer from the response
                            // as Coil request data, which Coil treats as a drawable resource id.
                            // enqueue returns at once, and the image reaches the target view
                            // later.
                            Integer imageDevice = getPhoneInfoResponseModel.getConnection().getImageDevice();
                            ImageLoader imageLoader = coil.Coil.imageLoader(appCompatImageView.getContext());
                            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(appCompatImageView.getContext());
                            requestBuilder.data(imageDevice);
                            imageLoader.enqueue(requestBuilder.target(appCompatImageView).build());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding16 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding16 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Speed text and its icon come from the same connection section, so
                            // text and image are always filled from one response.
                            activitySetupPhoneBinding16.tvSpeedUp.setText(getPhoneInfoResponseModel.getConnection().getSpeedUp());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding17 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding17 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AppCompatImageView appCompatImageView2 = activitySetupPhoneBinding17.ivUploadStatus;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivUploadStatus");
                            Integer uploadImage = getPhoneInfoResponseModel.getConnection().getUploadImage();
                            ImageLoader imageLoader2 = coil.Coil.imageLoader(appCompatImageView2.getContext());
                            coil.request.ImageRequest.Builder requestBuilder2 = new coil.request.ImageRequest.Builder(appCompatImageView2.getContext());
                            requestBuilder2.data(uploadImage);
                            imageLoader2.enqueue(requestBuilder2.target(appCompatImageView2).build());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding18 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding18 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activitySetupPhoneBinding18.tvSpeedDown.setText(getPhoneInfoResponseModel.getConnection().getSpeedDown());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding19 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding19 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AppCompatImageView appCompatImageView3 = activitySetupPhoneBinding19.ivDownloadStatus;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "ivDownloadStatus");
                            Integer downloadImage = getPhoneInfoResponseModel.getConnection().getDownloadImage();
                            ImageLoader imageLoader3 = coil.Coil.imageLoader(appCompatImageView3.getContext());
                            coil.request.ImageRequest.Builder requestBuilder3 = new coil.request.ImageRequest.Builder(appCompatImageView3.getContext());
                            requestBuilder3.data(downloadImage);
                            imageLoader3.enqueue(requestBuilder3.target(appCompatImageView3).build());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding20 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding20 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AppCompatImageView appCompatImageView4 = activitySetupPhoneBinding20.ivWifiSignal;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "ivWifiSignal");
                            // Airtime status picks the speedometer drawable by the same
                            // case-insensitive rule but falls back to yellow: "green" and "red"
                            // pick their own icons, and any other value shows the yellow one.
                            String l2 = getPhoneInfoResponseModel.getConnection().getAirtimeStatus();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(l2, "value");
                            int i5 = R.drawable.ic_speedometer_yellow;
                            if (kotlin.text.StringsKt.equals(l2, "green", true)) {
                                i5 = R.drawable.ic_speedometer_green;
                            } else if (kotlin.text.StringsKt.equals(l2, "red", true)) {
                                i5 = R.drawable.ic_speedometer_red;
                            }
                            ImageLoader imageLoader4 = coil.Coil.imageLoader(appCompatImageView4.getContext());
                            coil.request.ImageRequest.Builder requestBuilder4 = new coil.request.ImageRequest.Builder(appCompatImageView4.getContext());
                            requestBuilder4.data(Integer.valueOf(i5));
                            imageLoader4.enqueue(requestBuilder4.target(appCompatImageView4).build());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding21 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding21 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The airtime text is set after its icon request is enqueued, so the
                            // text can appear before the image loads.
                            activitySetupPhoneBinding21.tvAirtimeValue.setText(getPhoneInfoResponseModel.getConnection().getAirtimeValue());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding22 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding22 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The four service icons submit their request straight to the loader,
                            // not through the image helper as the connection icons do.
                            CircleImageView circleImageView = activitySetupPhoneBinding22.ivEmail;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView, "ivEmail");
                            // The service icons also pass the response's Integer values to Coil as
                            // request data, each with its own loader lookup and request.
                            Integer emailImage = getPhoneInfoResponseModel.getServices().getEmailImage();
                            ImageLoader imageLoader5 = coil.Coil.imageLoader(circleImageView.getContext());
                            coil.request.ImageRequest.Builder requestBuilder5 = new coil.request.ImageRequest.Builder(circleImageView.getContext());
                            requestBuilder5.data(emailImage);
                            requestBuilder5.target(circleImageView);
                            imageLoader5.enqueue(requestBuilder5.build());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding23 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding23 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CircleImageView circleImageView2 = activitySetupPhoneBinding23.ivNetflix;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView2, "ivNetflix");
                            Integer streamingImage = getPhoneInfoResponseModel.getServices().getStreamingImage();
                            ImageLoader imageLoader6 = coil.Coil.imageLoader(circleImageView2.getContext());
                            coil.request.ImageRequest.Builder requestBuilder6 = new coil.request.ImageRequest.Builder(circleImageView2.getContext());
                            requestBuilder6.data(streamingImage);
                            requestBuilder6.target(circleImageView2);
                            imageLoader6.enqueue(requestBuilder6.build());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding24 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding24 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CircleImageView circleImageView3 = activitySetupPhoneBinding24.ivVideochat;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView3, "ivVideochat");
                            Integer meetingImage = getPhoneInfoResponseModel.getServices().getMeetingImage();
                            ImageLoader imageLoader7 = coil.Coil.imageLoader(circleImageView3.getContext());
                            coil.request.ImageRequest.Builder requestBuilder7 = new coil.request.ImageRequest.Builder(circleImageView3.getContext());
                            requestBuilder7.data(meetingImage);
                            requestBuilder7.target(circleImageView3);
                            imageLoader7.enqueue(requestBuilder7.build());
                            ActivitySetupPhoneBinding activitySetupPhoneBinding25 = setupPhoneActivity.binding;
                            if (activitySetupPhoneBinding25 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CircleImageView circleImageView4 = activitySetupPhoneBinding25.ivVideogame;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(circleImageView4, "ivVideogame");
                            Integer gameImage = getPhoneInfoResponseModel.getServices().getGameImage();
                            ImageLoader imageLoader8 = coil.Coil.imageLoader(circleImageView4.getContext());
                            coil.request.ImageRequest.Builder requestBuilder8 = new coil.request.ImageRequest.Builder(circleImageView4.getContext());
                            requestBuilder8.data(gameImage);
                            requestBuilder8.target(circleImageView4);
                            imageLoader8.enqueue(requestBuilder8.build());
                            // A latency check of the HGU address runs only when hguRequestState
                            // holds a non-null ipHgu. Each successful render launches another
                            // check.
                            Resource hguRequestResource2 = (Resource) setupPhoneActivity.getViewModel().hguRequestState.getValue();
                            if (hguRequestResource2 != null) {
                                GetInfoHGURequestModel getInfoHGURequestModel2 = (GetInfoHGURequestModel) hguRequestResource2.data;
                                if (getInfoHGURequestModel2 != null) {
                                    String ipHgu = getInfoHGURequestModel2.getIpHgu();
                                    if (ipHgu != null) {
                                        // Launched on the activity's lifecycleScope, so the check
                                        // is cancelled when the activity's lifecycle is destroyed.
                                        // PingResultUpdater receives the activity and the address.
                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(setupPhoneActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PingResultUpdater(setupPhoneActivity, ipHgu, null));
                                    }
                                }
                            }
                            // updateConnectionInfo runs on every successful render, whether or not
                            // a ping was launched.
                            setupPhoneActivity.updateConnectionInfo();
                            // Open the details screen requested while the load was running
                            if (setupPhoneActivity.isRefreshing) {
                                // Clears phoneInfoState and cancels the poll before opening
                                // details, the same sequence the click listener uses, so polling
                                // does not continue while the details screen is open.
                                SetupPhoneViewModel viewModel = setupPhoneActivity.getViewModel();
                                viewModel.getClass();
                                Resource p = AppConfig.resourceOf(null);
                                viewModel.phoneInfoState.setValue(p);
                                Job job = viewModel.loadJob;
                                if (job != null) {
                                    job.cancel((java.util.concurrent.CancellationException) null);
                                }
                                setupPhoneActivity.activityLauncher.launch(SetupPhoneDetailsActivity.Companion.newIntent(setupPhoneActivity));
                                // The flag is reset only after the launch; a successful render
                                // with the flag still set would open details again.
                                setupPhoneActivity.isRefreshing = false;
                            }
                        } else if (++setupPhoneActivity.retryCount == 5) {
                            setupPhoneActivity.startActivity(AppConfig.mainActivityIntent(setupPhoneActivity));
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * All three branches make the same cast and call, because the mode switch is in handleResult.
     * A value that is not a Resource fails with ClassCastException, and Unit.INSTANCE is returned
     * in each case.
     */
    @Override
    public kotlin.Unit invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handleResult((Resource) obj);
                return unit;
            case 1:
                handleResult((Resource) obj);
                return unit;
            default:
                handleResult((Resource) obj);
                return unit;
        }
    }
}
