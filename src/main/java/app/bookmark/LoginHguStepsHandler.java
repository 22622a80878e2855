/*
 * Turns each value emitted by the steps fragment's view model into UI work, with one branch per
 * observed stream chosen by classId. Through the subscriptions made in LoginHguStepsObserver, id 0
 * handles finishState, 1 stepState, 2 speedState, 3 messageState and 4 modelState. Branch 2
 * appends a new step row and stores it in fragment.pendingTask. Branch 3 finishes only that latest
 * row, so it relies on branch 2 having run first. Branch 0 builds a bottom sheet from an install
 * response, and the remaining branches forward a resource or reveal the continue button.
 */
package app.bookmark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.allocation.ClickHandler;

import app.cart.ActionClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.equality.AppUtils;

import coil.ImageLoader;

import coil.Coil;

import coil.request.ImageRequest;

import app.location.HashUtils;

import app.resource.Resource;

import app.view.ViewUtils;

import app.ui.binding.ItemViewBinding;

import br.com.fenvedor.magictool.R;

import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel;

import br.com.fenvedor.magictool.data.entity.response.InstallWifi6Response;

import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguStepsFragment;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginHguStepsHandler extends Lambda implements Function1 {
    /**
     * Chooses the switch branch in invoke; any value other than 0 to 3 falls to the default
     * branch.
     */
    public final int classId;
    public final LoginHguStepsFragment fragment;

    public LoginHguStepsHandler(LoginHguStepsFragment fragment, int classId) {
        super(1);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object res) {
        String msg;
        String modelo;
        String speedOrder;
        String msgUser;
        switch (this.classId) {
            case 1:
                Resource resourceRestProblem = (Resource) res;
                // A null Resource fails here with an exception before handleUiEvent is reached.
                Intrinsics.checkNotNull(resourceRestProblem);
                this.fragment.handleUiEvent(resourceRestProblem);
                return Unit.INSTANCE;
            case 2:
                String stepText = (String) res;
                // A null message still adds a row, with blank text.
                if (stepText == null) {
                    stepText = "";
                }
                // Each call replaces pendingTask, so earlier rows remain in the header but can no
                // longer be updated by branch 3.
                fragment.pendingTask = ItemViewBinding.inflateStep(LayoutInflater.from(fragment.getContext()));
                AppCompatTextView appCompatTextView = (AppCompatTextView) fragment.pendingTask.thirdView;
                appCompatTextView.setText(stepText);
                AppCompatImageView appCompatImageView = (AppCompatImageView) fragment.pendingTask.firstView;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgState");
                // A new row starts in its running state: the state and info images are hidden and
                // only the progress bar shows.
                ViewUtils.hide(appCompatImageView);
                ProgressBar progressBar = (ProgressBar) fragment.pendingTask.secondView;
                Intrinsics.checkNotNullExpressionValue(progressBar, "itemProgress");
                ViewUtils.show(progressBar);
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) fragment.pendingTask.content;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "imgInfo");
                ViewUtils.hide(appCompatImageView2);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) fragment.binding.headerView;
                ItemViewBinding itemViewBinding = fragment.pendingTask;
                // Rows are appended in arrival order, so the header lists the steps oldest first.
                linearLayoutCompat.addView(itemViewBinding.asLinearLayout());
                return Unit.INSTANCE;
            case 0:
                InstallWifi6Response installWifi6Response = (InstallWifi6Response) res;
                LoginHguStepsFragment loginHguStepsFragment = this.fragment;
                Context dialogContext = loginHguStepsFragment.getContext();
                // With no context, no dialog exists, and every later call on it is skipped through
                // the null checks.
                BottomSheetDialog optionsDialog = dialogContext != null ? new BottomSheetDialog(dialogContext) : null;
                if (optionsDialog != null) {
                    // Not cancelable, so pressing back or touching outside the sheet does not
                    // dismiss it.
                    optionsDialog.setCancelable(false);
                }
                View inflate = LayoutInflater.from(loginHguStepsFragment.getContext()).inflate(R.layout.wifi6_bottomsheet, null, false);
                // i4 always holds the id of the view being looked up, so the exception below names
                // the first missing one. For example, if tv_model is absent, i4 equals
                // R.id.tv_model when the loop of checks stops.
                int i4 = R.id.btn_go_config;
                MaterialButton materialButton = (MaterialButton) AppUtils.findChildViewById(inflate, R.id.btn_go_config);
                if (materialButton != null) {
                    i4 = R.id.tv_message;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.tv_message);
                    if (appCompatTextView2 != null) {
                        i4 = R.id.tv_model;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.tv_model);
                        if (appCompatTextView3 != null) {
                            i4 = R.id.tv_speed;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.tv_speed);
                            if (appCompatTextView4 != null) {
                                i4 = R.id.tv_vivo;
                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) AppUtils.findChildViewById(inflate, R.id.tv_vivo);
                                if (appCompatTextView5 != null) {
                                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) inflate;
                                    // The click handler is given the dialog, the response and the
                                    // fragment, so it can act on the same sheet that was shown.
                                    materialButton.setOnClickListener(new ClickHandler(optionsDialog, installWifi6Response, loginHguStepsFragment, 5));
                                    appCompatTextView2.setText((installWifi6Response == null || (msg = installWifi6Response.getMsg()) == null) ? "" : msg);
                                    // Only an is_vivo_total() of Boolean.TRUE gives "SIM". A null
                                    // response, false or null all give "NÃO".
                                    appCompatTextView5.setText(installWifi6Response != null && Intrinsics.areEqual(installWifi6Response.is_vivo_total(), Boolean.TRUE) ? "SIM" : "NÃO");
                                    appCompatTextView3.setText((installWifi6Response == null || (modelo = installWifi6Response.getModelo()) == null) ? "" : modelo);
                                    appCompatTextView4.setText((installWifi6Response == null || (speedOrder = installWifi6Response.getSpeed_order()) == null) ? "" : speedOrder);
                                    if (optionsDialog != null) {
                                        optionsDialog.setContentView(linearLayoutCompat2);
                                    }
                                    if (optionsDialog != null) {
                                        optionsDialog.show();
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                }
                // This is reached only when one of the five child views is missing from the
                // inflated layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
            case 3:
                GetConnectHGUResponseModel getConnectHGUResponseModel = (GetConnectHGUResponseModel) res;
                // A null pendingTask means no row has been added yet, so the message is dropped
                // and nothing is drawn.
                if (fragment.pendingTask != null) {
                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) fragment.pendingTask.thirdView;
                    appCompatTextView6.setText((getConnectHGUResponseModel == null || (msgUser = getConnectHGUResponseModel.getMsgUser()) == null) ? "" : msgUser);
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) fragment.pendingTask.firstView;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "imgState");
                    // The state image is hidden here, but each branch below shows it again with an
                    // icon, so it always ends up visible.
                    ViewUtils.hide(appCompatImageView3);
                    ProgressBar progressBar2 = (ProgressBar) fragment.pendingTask.secondView;
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "itemProgress");
                    ViewUtils.hide(progressBar2);
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) fragment.pendingTask.content;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "imgInfo");
                    ViewUtils.show(appCompatImageView4);
                    // Picks the icon in three ways: a null response or null status gives
                    // ic_success_blue, true gives ic_success, and false gives ic_error.
                    if ((getConnectHGUResponseModel != null ? getConnectHGUResponseModel.getStatus() : null) == null) {
                        ViewUtils.show(appCompatImageView3);
                        Integer num = R.drawable.ic_success_blue;
                        ImageLoader imageLoader = Coil.imageLoader(appCompatImageView3.getContext());
                        Context context = appCompatImageView3.getContext();
                        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
                        imageRequestBuilder.data(num);
                        HashUtils.load(imageRequestBuilder, appCompatImageView3, imageLoader);
                    } else if (getConnectHGUResponseModel.getStatus()) {
                        ViewUtils.show(appCompatImageView3);
                        Integer num2 = R.drawable.ic_success;
                        ImageLoader imageLoader2 = Coil.imageLoader(appCompatImageView3.getContext());
                        Context context2 = appCompatImageView3.getContext();
                        ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(context2);
                        imageRequestBuilder2.data(num2);
                        HashUtils.load(imageRequestBuilder2, appCompatImageView3, imageLoader2);
                    } else {
                        ViewUtils.show(appCompatImageView3);
                        Integer num3 = R.drawable.ic_error;
                        ImageLoader imageLoader3 = Coil.imageLoader(appCompatImageView3.getContext());
                        Context context3 = appCompatImageView3.getContext();
                        ImageRequest.Builder imageRequestBuilder3 = new ImageRequest.Builder(context3);
                        imageRequestBuilder3.data(num3);
                        HashUtils.load(imageRequestBuilder3, appCompatImageView3, imageLoader3);
                    }
                    LinearLayoutCompat linearLayoutCompat3 = fragment.pendingTask.asLinearLayout();
                    // The row's click listener receives the same response that filled it, with
                    // action id 28.
                    linearLayoutCompat3.setOnClickListener(new ActionClickListener(fragment, 28, getConnectHGUResponseModel));
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) res;
                // A null Boolean throws. False leaves the button as it is and does not hide it.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    MaterialButton materialButton2 = (MaterialButton) fragment.binding.primaryButton;
                    Intrinsics.checkNotNullExpressionValue(materialButton2, "btContinue");
                    ViewUtils.show(materialButton2);
                }
                return Unit.INSTANCE;
        }
    }
}
