/*
 * Handles values from the login steps screen's live data, with step choosing which value type it
 * expects. Branch 0 shows or hides the loading overlay from a Resource status. On a usable payload
 * it either reveals the continue button, finishes with RESULT_OK, or opens
 * HguConfigurationSetupActivity. Branch 1 inflates a step row showing a spinner, appends it to the
 * header view and stores it in activity.pendingSession. Branch 2 completes that stored row with a
 * message, a status icon and a click listener, and sets activity.isProcessing on failure. Branch 0
 * then reads isProcessing and shows the button instead of leaving. Branch 2 does nothing until
 * branch 1 has created a row.
 */
package app.aldenix;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.cart.ActionClickListener;
import app.loading.LoadingHelper;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import app.location.HashUtils;
import app.resource.Resource;
import app.ui.binding.ItemViewBinding;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationSetupActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginHguStepsObserver extends Lambda implements Function1 {
    public final int step;
    public final LoginHguStepsActivity activity;

    public LoginHguStepsObserver(LoginHguStepsActivity activity, int step) {
        super(1);
        this.step = step;
        this.activity = activity;
    }

    // 0: HGU info result, 1: new step row, 2: connection result of the current row, other: continue button.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.step;
        // Only branch 1 assigns this, so the fallback used in branch 2 is always "".
        String stepText = "";
        LoginHguStepsActivity activity = this.activity;
        switch (i) {
            case 0: {
                Resource resource = (Resource) obj;
                // A null Resource makes checkNotNull throw a NullPointerException.
                Intrinsics.checkNotNull(resource);
                int defaultState = LoginHguStepsActivity.DEFAULT_STATE;
                activity.getClass();
                // Only ordinal 0 reads the payload and only ordinal 1 shows the loading overlay.
                // A success hides it again.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        LoadingHelper.with(activity.getBinding().getRoot()).show();
                    }
                } else {
                    LoadingHelper.with(activity.getBinding().getRoot()).hide();
                    // A null payload on ordinal 0 only hides the overlay and leaves the screen as
                    // it is.
                    GetInfoHGUResponseModel data = (GetInfoHGUResponseModel) resource.data;
                    if (data != null) {
                        // The button appears if the response is not ok or if any earlier row
                        // failed, so the user stays on this screen.
                        if (!data.isOk() || activity.isProcessing) {
                            MaterialButton btContinue = (MaterialButton) activity.getBinding().primaryButton;
                            Intrinsics.checkNotNullExpressionValue(btContinue, "btContinue");
                            ViewUtils.show(btContinue);
                        } else if (activity.ipAddress.getValue().booleanValue()) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        } else {
                            activity.startActivity(new Intent(activity, (Class<?>) HguConfigurationSetupActivity.class));
                            activity.finish();
                        }
                    }
                }
                return unit;
            }
            case 1: {
                String str = (String) obj;
                // A null step text is shown as "".
                if (str != null) {
                    stepText = str;
                }
                int defaultState = LoginHguStepsActivity.DEFAULT_STATE;
                activity.getClass();
                // A new row starts in progress: spinner visible, state and info icons hidden.
                ItemViewBinding step = ItemViewBinding.inflateStep(LayoutInflater.from(activity));
                ((AppCompatTextView) step.thirdView).setText(stepText);
                AppCompatImageView imgState = step.imgState;
                Intrinsics.checkNotNullExpressionValue(imgState, "imgState");
                ViewUtils.hide(imgState);
                ProgressBar itemProgress = step.itemProgress;
                Intrinsics.checkNotNullExpressionValue(itemProgress, "itemProgress");
                ViewUtils.show(itemProgress);
                AppCompatImageView imgInfo = step.imgInfo;
                Intrinsics.checkNotNullExpressionValue(imgInfo, "imgInfo");
                ViewUtils.hide(imgInfo);
                // Replaces any earlier pending row, so a row that never got a result keeps its
                // spinner.
                activity.pendingSession = step;
                ((LinearLayoutCompat) activity.getBinding().headerView).addView(step.asLinearLayout());
                return unit;
            }
            case 2: {
                GetConnectHGUResponseModel dto = (GetConnectHGUResponseModel) obj;
                ItemViewBinding itemViewBinding = activity.pendingSession;
                // A connection result that arrives before any row exists is dropped.
                if (itemViewBinding != null) {
                    String msgUser = dto != null ? dto.getMsgUser() : null;
                    ((AppCompatTextView) itemViewBinding.thirdView).setText(msgUser != null ? msgUser : stepText);
                    AppCompatImageView imgState = itemViewBinding.imgState;
                    Intrinsics.checkNotNullExpressionValue(imgState, "imgState");
                    ViewUtils.hide(imgState);
                    ProgressBar itemProgress = itemViewBinding.itemProgress;
                    Intrinsics.checkNotNullExpressionValue(itemProgress, "itemProgress");
                    ViewUtils.hide(itemProgress);
                    AppCompatImageView imgInfo = itemViewBinding.imgInfo;
                    Intrinsics.checkNotNullExpressionValue(imgInfo, "imgInfo");
                    ViewUtils.show(imgInfo);
                    // There are three outcomes. A null dto or null status shows ic_success_blue,
                    // true shows ic_success, and false shows ic_error.
                    if ((dto != null ? dto.getStatus() : null) == null) {
                        ViewUtils.show(imgState);
                        Integer drawable = R.drawable.ic_success_blue;
                        ImageLoader imageLoader = Coil.imageLoader(imgState.getContext());
                        ImageRequest.Builder builder = new ImageRequest.Builder(imgState.getContext());
                        builder.data(drawable);
                        HashUtils.loadImage(builder, imgState, imageLoader);
                    } else if (dto.getStatus()) {
                        ViewUtils.show(imgState);
                        Integer drawable = R.drawable.ic_success;
                        ImageLoader imageLoader = Coil.imageLoader(imgState.getContext());
                        ImageRequest.Builder builder = new ImageRequest.Builder(imgState.getContext());
                        builder.data(drawable);
                        HashUtils.loadImage(builder, imgState, imageLoader);
                    } else {
                        // Nothing in this class resets the flag, so one failed row makes every
                        // later branch-0 success show the button.
                        activity.isProcessing = true;
                        ViewUtils.show(imgState);
                        Integer drawable = R.drawable.ic_error;
                        ImageLoader imageLoader = Coil.imageLoader(imgState.getContext());
                        ImageRequest.Builder builder = new ImageRequest.Builder(imgState.getContext());
                        builder.data(drawable);
                        HashUtils.loadImage(builder, imgState, imageLoader);
                    }
                    // The listener receives the dto as it arrived, which may be null.
                    itemViewBinding.asLinearLayout().setOnClickListener(new ActionClickListener(activity, 20, dto));
                }
                return unit;
            }
            default: {
                Boolean bool = (Boolean) obj;
                // A null Boolean throws. False leaves the button in its current state and never
                // hides it.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    MaterialButton btContinue2 = (MaterialButton) activity.getBinding().primaryButton;
                    Intrinsics.checkNotNullExpressionValue(btContinue2, "btContinue");
                    ViewUtils.show(btContinue2);
                }
                return unit;
            }
        }
    }
}
