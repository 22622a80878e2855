package app.prevalidation.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.prevalidation.action.AutomaticActionActivity;
import br.com.fenvedor.magictool.features.webview.WebviewActivity;

import kotlinx.coroutines.BuildersKt;
import app.fetch.FetchActions;
import app.fetch.FetchCatalog;
import app.fetch.PreValidationViewModel;
import app.time2.AttributeReader;
import app.view.ViewUtils;
import app.vivo2.state.OrderIntentFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler for four buttons of AutomaticActionActivity, picked by index. 0 starts the
 * check, 1 copies the last status, 2 starts configuration, and any other index copies and then
 * opens the chat screen.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int index;

    public final AutomaticActionActivity activity;

    public ActionClickListener(AutomaticActionActivity automaticActionActivity, int i) {
        this.index = i;
        this.activity = automaticActionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String empty = "";

        int index = this.index;
        AutomaticActionActivity activity = this.activity;

        switch (index) {
            case 0:
                OrderIntentFactory orderIntentFactory2 = AutomaticActionActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Taps are ignored while a check is running, so a second FetchActions is not
                // launched on top of the first.
                if (activity.isChecking) {
                    return;
                }

                // binding is a late-initialised property, so a click before it is set throws
                // UninitializedPropertyAccessException instead of a NullPointerException.
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The idle icons are swapped for the spinner before the fetch starts, so progress
                // shows at once.
                ImageView slidPlay = (ImageView) activity.binding.progressFirst;
                Intrinsics.checkNotNullExpressionValue(slidPlay, "slidPlay");
                ViewUtils.hide(slidPlay);

                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ImageView status = (ImageView) activity.binding.progressSecond;
                Intrinsics.checkNotNullExpressionValue(status, "status");
                ViewUtils.hide(status);

                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ProgressBar checkProgress = (ProgressBar) activity.binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(checkProgress, "checkProgress");
                ViewUtils.show(checkProgress);

                PreValidationViewModel value = activity.viewModel.getValue();
                value.getClass();
                // The job runs in the ViewModel's scope, so it is cancelled when the ViewModel is
                // cleared rather than when the activity is recreated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(value), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchActions(value, null));

                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                RelativeLayout checkContent = (RelativeLayout) activity.binding.detailLayout;
                Intrinsics.checkNotNullExpressionValue(checkContent, "checkContent");
                ViewUtils.hide(checkContent);
                return;

            case 1:
                OrderIntentFactory orderIntentFactory1 = AutomaticActionActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context context = activity.getBaseContext();
                Intrinsics.checkNotNullExpressionValue(context, "getBaseContext(...)");
                String last = activity.lastStatusMessage;

                // A null status copies an empty string instead of failing.
                AttributeReader.copyToClipboard(context, last != null ? last : empty);

                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Dados copiados com sucesso!", Toast.LENGTH_SHORT).show();
                return;

            case 2:
                OrderIntentFactory orderIntentFactory3 = AutomaticActionActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Once configuration has finished, further taps do nothing.
                if (activity.isConfigured) {
                    return;
                }

                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ImageView statusConfig = (ImageView) activity.binding.progressThird;
                Intrinsics.checkNotNullExpressionValue(statusConfig, "statusConfig");
                ViewUtils.hide(statusConfig);

                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ImageView configPlay = (ImageView) activity.binding.statusIcon;
                Intrinsics.checkNotNullExpressionValue(configPlay, "configPlay");
                ViewUtils.hide(configPlay);

                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ProgressBar configProgress = (ProgressBar) activity.binding.progressIndicator;
                Intrinsics.checkNotNullExpressionValue(configProgress, "configProgress");
                ViewUtils.show(configProgress);

                PreValidationViewModel value2 = activity.viewModel.getValue();
                value2.getClass();
                // Same pattern as the check: spinner first, then FetchCatalog in the ViewModel's
                // scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(value2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchCatalog(value2, null));

                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                RelativeLayout configContent = (RelativeLayout) activity.binding.iconView;
                Intrinsics.checkNotNullExpressionValue(configContent, "configContent");
                ViewUtils.hide(configContent);
                return;

            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OrderIntentFactory orderIntentFactory4 = AutomaticActionActivity.companion;
                Context context2 = activity.getBaseContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getBaseContext(...)");
                String last2 = activity.lastStatusMessage;

                // The status is copied before leaving, so it can be pasted into the chat.
                AttributeReader.copyToClipboard(context2, last2 != null ? last2 : empty);

                Toast.makeText(activity, "Dados copiados com sucesso!", Toast.LENGTH_SHORT).show();

                int defaultValue = WebviewActivity.DEFAULT_VALUE;
                String chatTitle = activity.getString(R.string.chat_dani);
                String chatUrl = "https://support-chat.example/";

                Intent intent = new Intent(activity, WebviewActivity.class);
                // The title extra is left out when the string is null; the URL is always passed.
                if (chatTitle != null) {
                    intent.putExtra("title_arg", chatTitle);
                }
                intent.putExtra("url_arg", chatUrl);
                activity.startActivity(intent);
        }
    }
}
