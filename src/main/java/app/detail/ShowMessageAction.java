/*
 * Displays a String message on an OntLoadingActivity in one of three ways chosen by kind. Kind 0
 * shows the loading indicator with the message as its title. Kind 1 hides the indicator and opens
 * a success dialog, and any other kind hides it and opens an error dialog. Both dialogs attach a
 * FinishActivityAction to OK, so dismissing them closes the activity. invoke only casts its
 * argument and forwards it to showMessage.
 */
package app.detail;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.ont.OntLoadingActivity;
import br.com.fenvedor.magictool.widget.Loading;

import app.loading.AlertDialogHelper;
import app.ui.binding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.view.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ShowMessageAction extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int kind;

    public final OntLoadingActivity activity;

    public ShowMessageAction(OntLoadingActivity activity, int kind) {
        // Arity 1 matches Function1: invoke receives the message as its single argument.
        super(1);

        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Requires activity.binding to be set. If it is null, each branch throws the
     * uninitialized-property exception before anything is shown.
     */
    public final void showMessage(String message) {

        switch (this.kind) {
            case 0: {

                WebViewBinding webViewBinding = this.activity.binding;
                if (webViewBinding != null) {
                    // Exibe o carregamento com a mensagem como título
                    Loading loadingIndicator = webViewBinding.loadingIndicator;
                    // Throws if the binding's loadingIndicator is null, before show is called.
                    Intrinsics.checkNotNullExpressionValue(loadingIndicator, "loading");
                    ViewUtils.show(loadingIndicator);

                    // The title is set after show, so a repeated kind-0 call just updates the
                    // visible text.
                    webViewBinding.loadingIndicator.setTitle(message);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 1: {

                WebViewBinding webViewBinding = this.activity.binding;
                if (webViewBinding != null) {

                    Loading loadingIndicator = webViewBinding.loadingIndicator;
                    Intrinsics.checkNotNullExpressionValue(loadingIndicator, "loading");

                    // The indicator is hidden before the dialog is built, so the spinner and the
                    // dialog never appear together.
                    ViewUtils.hide(loadingIndicator);

                    // Exibe um popup com a mensagem
                    final AlertDialogHelper helper = new AlertDialogHelper(this.activity, message, true, null,24);

                    // Define o ícone como "Sucesso" para "success"
                    helper.setIcon( R.drawable.circle_step_success);

                    // Fecha a activity ao clicar em OK
                    helper.setPositiveButtonRes(R.string.ok, new FinishActivityAction(this.activity, 1));
                    // build() uses the icon and button set just above, so those calls have to come
                    // before it.
                    helper.build().show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            // Covers kind 2 and every other value besides 0 and 1.
            default: {

                WebViewBinding binding = this.activity.binding;

                if (binding != null) {

                    Loading loading = binding.loadingIndicator;
                    Intrinsics.checkNotNullExpressionValue(loading, "loading");
                    // Hidden first, as in the success branch, before the error dialog is shown.
                    ViewUtils.hide(loading);

                    final AlertDialogHelper helper = new AlertDialogHelper(this.activity, message, true, null,24);

                    // Define o ícone como "Erro" para "error"
                    helper.setIcon(R.drawable.ic_close_red);

                    // Fecha a activity ao clicar em OK
                    helper.setPositiveButtonRes(R.string.ok, new FinishActivityAction(this.activity, 2));
                    // The OK button carries FinishActivityAction kind 2, which finishes the
                    // activity just like kind 1.
                    helper.build().show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {

        // Every branch does the same thing. A non-String argument fails the cast with
        // ClassCastException, while null passes the cast unchanged into showMessage.
        switch (this.kind) {
            case 0: {

                showMessage((String) obj);
                return Unit.INSTANCE;
            }
            case 1: {

                showMessage((String) obj);
                return Unit.INSTANCE;
            }
            default: {

                showMessage((String) obj);
                return Unit.INSTANCE;
            }
        }
    }
}
