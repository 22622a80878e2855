/*
 * Reacts to the start-heatmap screen's observed values for one StartHeatmapActivity, with mode
 * choosing which kind of value it handles. Mode 0 takes a Resource and, by its status ordinal,
 * either opens SolsaDexActivity with the returned model, hides the loading indicator or shows a
 * toast. Any other mode takes a StartHeatmapUiState and copies its message, animation and button
 * flag into the activity's view binding. Both paths return Unit and keep no state between calls.
 */
package app.chat;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverHeatMapResponseModel;
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity;
import br.com.fenvedor.magictool.features.startheatmap.StartHeatmapActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.resource.Resource;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.scheduling.ActivityUtils;

import app.ui.binding.ScreenBinding;


import kotlin.Unit;

public final class StartHeatmapUiUpdater extends Lambda implements Function1 {
    /**
     * 0 selects the Resource handler; every other value selects the UI-state renderer.
     */
    public final int mode;
    public final StartHeatmapActivity activity;

    public StartHeatmapUiUpdater(StartHeatmapActivity startHeatmapActivity, int i) {
        // Arity 1: invoke takes exactly one argument.
        super(1);
        this.mode = i;
        this.activity = startHeatmapActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches return this same Unit value.
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        StartHeatmapActivity activity = this.activity;
        switch (i) {
            case 0:
                Resource resource = (Resource) obj;
                // Dispatches on the status's position in its enum: 0 opens the result, 1 hides
                // loading, 2 shows a toast, and any other position does nothing.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            String string = activity.getString(R.string.start_heatmap_loading_text);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            ActivityUtils.showToast(activity, string);
                        }
                    } else {
                        // Only hides the indicator; no message is shown.
                        ActivityUtils.hideLoading(activity);
                    }
                } else {
                    // For ordinal 0 with null data nothing happens, so the loading indicator stays
                    // up.
                    ExecCertDiscoverHeatMapResponseModel execCertDiscoverHeatMapResponseModel = (ExecCertDiscoverHeatMapResponseModel) resource.data;
                    if (execCertDiscoverHeatMapResponseModel != null) {
                        ActivityUtils.hideLoading(activity);
                        // reading this field triggers SolsaDexActivity's static initialisation
                        int i2 = SolsaDexActivity.classInitMarker;
                        Intent intent = new Intent(activity, SolsaDexActivity.class);
                        intent.putExtra("arg_discovery_heatmap", execCertDiscoverHeatMapResponseModel);
                        activity.startActivity(intent);
                    }
                }
                return unit;
            default:
                // The cast fails with ClassCastException if this renderer is given anything other
                // than a StartHeatmapUiState.
                StartHeatmapUiState startHeatmapUiState = (StartHeatmapUiState) obj;
                // binding is re-read before each use; if it is still null the call throws an
                // uninitialized-property error naming binding, not a NullPointerException.
                ScreenBinding screenBinding = activity.binding;
                if (screenBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) screenBinding.viewD).setText(startHeatmapUiState.wifiMessage);
                ScreenBinding screenBinding2 = activity.binding;
                if (screenBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) screenBinding2.linearRoot).setAnimation(startHeatmapUiState.wifiAnimationId);
                ScreenBinding screenBinding3 = activity.binding;
                if (screenBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LottieAnimationView animationView = (LottieAnimationView) screenBinding3.linearRoot;
                // records the play action and starts the animation
                animationView.playAnimation();
                // The start button's enabled state follows enableStartButton on every update, so a
                // later state with false disables it again.
                if (startHeatmapUiState.enableStartButton) {
                    ScreenBinding screenBinding4 = activity.binding;
                    if (screenBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton btnStart = (MaterialButton) screenBinding4.viewB;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnStart, "btnStart");
                    btnStart.setEnabled(true);
                } else {
                    ScreenBinding screenBinding5 = activity.binding;
                    if (screenBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton btnStart2 = (MaterialButton) screenBinding5.viewB;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnStart2, "btnStart");
                    btnStart2.setEnabled(false);
                }
                return unit;
        }
    }
}
