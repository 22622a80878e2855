/*
 * Updates an AutomaticActionActivity's progress screen when an observed value arrives; the mode
 * chosen at construction decides which part is updated. Mode 0 only reveals the card view, mode 1
 * finishes the check step from an ActionsResponse, and any other mode finishes the configuration
 * step. Each response step hides a spinner, shows a success or error icon, records the outcome on
 * the activity, fills detail texts and, on failure, exposes extra controls. The configuration step
 * also stores a text summary in lastStatusMessage. The activity's binding must be assigned before
 * any step runs.
 */
package app.prevalidation.action;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.ActionsResponse;
import br.com.fenvedor.magictool.features.prevalidation.action.AutomaticActionActivity;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.ProgressStatusBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;

/**
 * A one-argument Kotlin function object, so it can be passed wherever a Function1 callback is
 * expected.
 */
public final class AutomaticActionCallback extends Lambda implements Function1 {
    public final AutomaticActionActivity activity;
    /**
     * Selects the branch in both invoke and bindResponse; 0 matters only in invoke, since
     * bindResponse treats it like any value other than 1.
     */
    public final int mode;

    public AutomaticActionCallback(AutomaticActionActivity automaticActionActivity, int mode) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.mode = mode;
        this.activity = automaticActionActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unit is the fixed return value; the useful work is the side effect on the activity's
        // views.
        Unit unit = Unit.INSTANCE;
        AutomaticActionActivity automaticActionActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The Boolean's value is never read, so true and false both show the card; a
                // non-Boolean argument throws ClassCastException at this cast.
                Boolean booleanValue = (Boolean) obj;
                ProgressStatusBinding progressStatusBinding = automaticActionActivity.binding;
                if (progressStatusBinding == null) {
                    // If binding is still unset, Kotlin's UninitializedPropertyAccessException is
                    // thrown, as at every such check below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialCardView materialCardView = (MaterialCardView) progressStatusBinding.cardView;
                // Throws NullPointerException naming the view if the binding holds no view here.
                Intrinsics.checkNotNullExpressionValue(materialCardView, "configurarCard");
                ViewUtils.show(materialCardView);
                break;
            case 1:
                // Mode 1 routes to the check-step branch of bindResponse.
                bindResponse((ActionsResponse) obj);
                break;
            // Any mode other than 0 and 1 is the configuration step; bindResponse picks that
            // branch itself from mode.
            default:
                bindResponse((ActionsResponse) obj);
                break;
        }
        return unit;
    }

    public final void bindResponse(ActionsResponse actionsResponse) {
        int i = this.mode;
        // Each step writes only to views reached through the activity's binding, which is read and
        // checked again before every use.
        AutomaticActionActivity automaticActionActivity = this.activity;
        // Result label for a null or unsuccessful response; success replaces it with "Sucesso".
        String str = "Erro";
        switch (i) {
            case 1:
                ProgressStatusBinding progressStatusBinding = automaticActionActivity.binding;
                if (progressStatusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar = (ProgressBar) progressStatusBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "checkProgress");
                // The spinner is hidden and the status icon shown before the outcome is tested,
                // and both branches below then set that icon's image.
                ViewUtils.hide(progressBar);
                ProgressStatusBinding progressStatusBinding2 = automaticActionActivity.binding;
                if (progressStatusBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = (ImageView) progressStatusBinding2.progressSecond;
                Intrinsics.checkNotNullExpressionValue(imageView, "status");
                ViewUtils.show(imageView);
                // Success needs status_validation to equal Boolean.TRUE exactly; a null response,
                // a false value or a null value all take the error branch.
                if (actionsResponse != null && Intrinsics.areEqual(actionsResponse.getStatus_validation(), Boolean.TRUE)) {
                    // The activity keeps this outcome in isChecking: true here, false in the error
                    // branch.
                    automaticActionActivity.isChecking = true;
                    ProgressStatusBinding progressStatusBinding3 = automaticActionActivity.binding;
                    if (progressStatusBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) progressStatusBinding3.progressSecond).setImageResource(R.drawable.ic_success);
                } else {
                    automaticActionActivity.isChecking = false;
                    ProgressStatusBinding progressStatusBinding4 = automaticActionActivity.binding;
                    if (progressStatusBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) progressStatusBinding4.progressSecond).setImageResource(R.drawable.ic_error);
                    // On failure the card view is shown again, as in mode 0.
                    ProgressStatusBinding progressStatusBinding5 = automaticActionActivity.binding;
                    if (progressStatusBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialCardView materialCardView = (MaterialCardView) progressStatusBinding5.cardView;
                    Intrinsics.checkNotNullExpressionValue(materialCardView, "configurarCard");
                    ViewUtils.show(materialCardView);
                    // progressFirst gets the refresh image and becomes visible only on failure;
                    // success leaves it as it was.
                    ProgressStatusBinding progressStatusBinding6 = automaticActionActivity.binding;
                    if (progressStatusBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) progressStatusBinding6.progressFirst).setImageResource(R.drawable.ic_refresh);
                    ProgressStatusBinding progressStatusBinding7 = automaticActionActivity.binding;
                    if (progressStatusBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView2 = (ImageView) progressStatusBinding7.progressFirst;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "slidPlay");
                    ViewUtils.show(imageView2);
                }
                // The detail block is shown and filled for both outcomes.
                ProgressStatusBinding progressStatusBinding8 = automaticActionActivity.binding;
                if (progressStatusBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout relativeLayout = (RelativeLayout) progressStatusBinding8.detailLayout;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "checkContent");
                ViewUtils.show(relativeLayout);
                // VisibilityToggleListener with mode 0 is wired to vendorText here; the
                // configuration step uses mode 1 on serialText.
                VisibilityToggleListener visibilityToggleListener = new VisibilityToggleListener(progressStatusBinding8, 0);
                progressStatusBinding8.vendorText.setOnClickListener(visibilityToggleListener);
                AppCompatTextView appCompatTextView2 = progressStatusBinding8.noteText;
                // With a null response every detail text is set to null, which a TextView shows as
                // empty, and the result label reads "Erro".
                appCompatTextView2.setText(actionsResponse != null ? actionsResponse.getSlid_configured() : null);
                ((AppCompatTextView) progressStatusBinding8.scrollView).setText(actionsResponse != null ? actionsResponse.getSlid_order_eta() : null);
                ((AppCompatTextView) progressStatusBinding8.dividerBottom).setText((actionsResponse == null || !Intrinsics.areEqual(actionsResponse.getStatus_validation(), Boolean.TRUE)) ? str : "Sucesso");
                AppCompatTextView appCompatTextView3 = progressStatusBinding8.nameText;
                // msg_user, network_owner and date_execution fill matching fields in both steps.
                appCompatTextView3.setText(actionsResponse != null ? actionsResponse.getMsg_user() : null);
                AppCompatTextView appCompatTextView4 = progressStatusBinding8.typeText;
                appCompatTextView4.setText(actionsResponse != null ? actionsResponse.getNetwork_owner() : null);
                AppCompatTextView appCompatTextView5 = progressStatusBinding8.dateText;
                appCompatTextView5.setText(actionsResponse != null ? actionsResponse.getDate_execution() : null);
                break;
            // Configuration step: the same pattern as the check step, but driven by status_action
            // and written to a different set of views.
            default:
                ProgressStatusBinding progressStatusBinding10 = automaticActionActivity.binding;
                if (progressStatusBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar2 = (ProgressBar) progressStatusBinding10.progressIndicator;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "configProgress");
                // Hides progressIndicator and reveals progressThird, the icon this step writes its
                // result into.
                ViewUtils.hide(progressBar2);
                ProgressStatusBinding progressStatusBinding11 = automaticActionActivity.binding;
                if (progressStatusBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView3 = (ImageView) progressStatusBinding11.progressThird;
                Intrinsics.checkNotNullExpressionValue(imageView3, "statusConfig");
                ViewUtils.show(imageView3);
                // A null response or a false status_action counts as failure and sets isConfigured
                // to false.
                if (actionsResponse == null || !actionsResponse.getStatus_action()) {
                    automaticActionActivity.isConfigured = false;
                    ProgressStatusBinding progressStatusBinding12 = automaticActionActivity.binding;
                    if (progressStatusBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) progressStatusBinding12.progressThird).setImageResource(R.drawable.ic_error);
                    // On failure statusIcon gets the refresh image, contentLayout is shown, and
                    // actionButton gets an ActionClickListener with mode 3.
                    ProgressStatusBinding progressStatusBinding13 = automaticActionActivity.binding;
                    if (progressStatusBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) progressStatusBinding13.statusIcon).setImageResource(R.drawable.ic_refresh);
                    ProgressStatusBinding progressStatusBinding14 = automaticActionActivity.binding;
                    if (progressStatusBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView4 = (ImageView) progressStatusBinding14.statusIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "configPlay");
                    ViewUtils.show(imageView4);
                    ProgressStatusBinding progressStatusBinding15 = automaticActionActivity.binding;
                    if (progressStatusBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout2 = (RelativeLayout) progressStatusBinding15.contentLayout;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "chatDaniContent");
                    ViewUtils.show(relativeLayout2);
                    ProgressStatusBinding progressStatusBinding16 = automaticActionActivity.binding;
                    if (progressStatusBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ActionClickListener clickActionListener = new ActionClickListener(automaticActionActivity, 3);
                    progressStatusBinding16.actionButton.setOnClickListener(clickActionListener);
                } else {
                    // Success only swaps the icon; none of the failure controls are touched.
                    automaticActionActivity.isConfigured = true;
                    ProgressStatusBinding progressStatusBinding17 = automaticActionActivity.binding;
                    if (progressStatusBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) progressStatusBinding17.progressThird).setImageResource(R.drawable.ic_success);
                }
                // Detail block for this step, shown and filled regardless of outcome.
                ProgressStatusBinding progressStatusBinding18 = automaticActionActivity.binding;
                if (progressStatusBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout relativeLayout3 = (RelativeLayout) progressStatusBinding18.iconView;
                Intrinsics.checkNotNullExpressionValue(relativeLayout3, "configContent");
                ViewUtils.show(relativeLayout3);
                VisibilityToggleListener visibilityToggleListener2 = new VisibilityToggleListener(progressStatusBinding18, 1);
                progressStatusBinding18.serialText.setOnClickListener(visibilityToggleListener2);
                // The result label in blockOne follows the icon rule: "Sucesso" only when
                // status_action is true, "Erro" otherwise.
                AppCompatTextView appCompatTextView6 = progressStatusBinding18.hintText;
                appCompatTextView6.setText(actionsResponse != null ? actionsResponse.getDesignador() : null);
                ((AppCompatTextView) progressStatusBinding18.dividerTop).setText(actionsResponse != null ? actionsResponse.getOrdem_eta() : null);
                ((AppCompatTextView) progressStatusBinding18.blockOne).setText((actionsResponse == null || !actionsResponse.getStatus_action()) ? str : "Sucesso");
                AppCompatTextView appCompatTextView7 = progressStatusBinding18.codeText;
                appCompatTextView7.setText(actionsResponse != null ? actionsResponse.getMsg_user() : null);
                AppCompatTextView appCompatTextView8 = progressStatusBinding18.modelText;
                appCompatTextView8.setText(actionsResponse != null ? actionsResponse.getNetwork_owner() : null);
                AppCompatTextView appCompatTextView9 = progressStatusBinding18.timeText;
                appCompatTextView9.setText(actionsResponse != null ? actionsResponse.getDate_execution() : null);
                // The summary reads the config-step fields just bound from this response.
                CharSequence text = appCompatTextView6.getText();
                CharSequence text2 = ((AppCompatTextView) progressStatusBinding18.dividerTop).getText();
                CharSequence text3 = ((AppCompatTextView) progressStatusBinding18.blockOne).getText();
                CharSequence text4 = appCompatTextView7.getText();
                CharSequence text5 = appCompatTextView8.getText();
                CharSequence text6 = appCompatTextView9.getText();
                // Six labelled lines, one per detail view. For a null response every value is
                // empty except the SLID line, which reads Erro.
                StringBuilder sb = new StringBuilder("Designador: ");
                sb.append(text);
                sb.append("\nOrdem ETA: ");
                sb.append(text2);
                sb.append("\nConfiguração do SLID: ");
                sb.append(text3);
                sb.append("\nRecomendação: ");
                sb.append(text4);
                sb.append("\nRede: ");
                sb.append(text5);
                sb.append("\nData execução: ");
                sb.append(text6);
                // Stored on the activity as the latest configuration summary; the check step never
                // sets it.
                automaticActionActivity.lastStatusMessage = sb.toString();
                break;
        }
    }
}
