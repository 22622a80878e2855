/*
 * Runs one of four dialog outcomes for OntConfigActivity, chosen by the action code given at
 * construction, and returns Unit as a Function0 in every case. Codes 0 and 2 close the activity.
 * Code 1 turns the finish panel into a failure screen with retry and finish buttons. Any other
 * code closes the activity, but first asks for an ONT power cycle when the activity's B2BModel
 * reports that a reboot is needed. The OK button on that prompt uses code 2, so both default paths
 * end in finish().
 */
package app.detail;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.loading.AlertDialogHelper;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.response.B2BModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.ui.binding.DialogBinding;
import app.ui.binding.EthernetConfigBinding;

import kotlin.jvm.functions.Function0;

public final class ResultAction extends kotlin.jvm.internal.Lambda implements Function0 {

    public final int action;
    public final OntConfigActivity activity;

    public ResultAction(OntConfigActivity activity,int action){
        super(0);
        this.action=action;
        this.activity=activity;
    }

    @Override
    public final Object invoke(){
        switch(this.action){
            case 0:
                this.activity.finish();
                break;
            case 1:
                // Marks the run as failed before the panel is built. SheetActionListener action 0
                // resends this stored status when cancelRequested is set.
                activity.status=Status.FAILED;
                EthernetConfigBinding binding=this.activity.binding;

                // If binding was never set, throwUninitializedPropertyAccessException throws here,
                // after status is already FAILED, and the throw null after it is never reached.
                // The same check is repeated before every later view step.
                if(binding == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // continueButton holds the finish panel container. It is made visible first, so
                // the header, animation and buttons set below appear inside it.
                LinearLayoutCompat finishContent=(LinearLayoutCompat)binding.continueButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(finishContent, "finishContent");
                app.view.ViewUtils.show(finishContent);
                EthernetConfigBinding binding2=this.activity.binding;

                if(binding2 == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                DialogBinding finishBinding = (DialogBinding) binding2.gatewayLabel;
                ((AppCompatTextView) finishBinding.headerView).setText("Error ao executar os comandos.");
                EthernetConfigBinding binding3=this.activity.binding;

                if(binding3 == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The footer is given the error animation here and made visible in the next step.
                final DialogBinding finishBinding2=(DialogBinding) binding3.gatewayLabel;
                ((LottieAnimationView) finishBinding2.footerView).setAnimation(R.raw.error_anim);
                EthernetConfigBinding binding4=this.activity.binding;

                if(binding4 == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                final DialogBinding finishBinding3=(DialogBinding) binding4.gatewayLabel;
                LottieAnimationView ltAnimation=(LottieAnimationView) finishBinding3.footerView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ltAnimation, "ltAnimation");
                app.view.ViewUtils.show(ltAnimation);
                EthernetConfigBinding binding5=this.activity.binding;

                if(binding5 == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                DialogBinding finishBinding4 = (DialogBinding) binding5.gatewayLabel;
                MaterialButton btnRetry=(MaterialButton) finishBinding4.secondaryButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnRetry, "btnRetry");
                // The retry button is shown here, while StateCallback action 2 hides it on the
                // save-error panel. Its click goes to SetupClickListener action 6.
                app.view.ViewUtils.show(btnRetry);
                EthernetConfigBinding binding6=this.activity.binding;

                if(binding6 == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                final DialogBinding finishBinding5 = (DialogBinding) binding6.gatewayLabel;
                ((MaterialButton) finishBinding5.secondaryButton).setOnClickListener(new SetupClickListener(this.activity, 6));
                EthernetConfigBinding binding7=this.activity.binding;

                if(binding7 == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                DialogBinding finishBinding6=(DialogBinding) binding7.gatewayLabel;
                ((MaterialButton) finishBinding6.primaryButton).setText("Finalizar");
                EthernetConfigBinding binding8 = this.activity.binding;
                if(binding8 == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The primary button becomes Finalizar and is routed to SetupClickListener action
                // 7, so the activity stays open until a button is pressed.
                final DialogBinding finishBinding7=(DialogBinding) binding8.gatewayLabel;
                ((MaterialButton) finishBinding7.primaryButton).setOnClickListener(new SetupClickListener(this.activity, 7));
                break;
            case 2:
                this.activity.finish();
                break;
            default:
                B2BModel b2bModel=this.activity.b2bModel;
                // A null b2bModel or a false getReboot() skips the prompt and finishes right away.
                if((b2bModel != null)&&(b2bModel.getReboot()))
                {
                    // The prompt's OK button is wired to ResultAction action 2, which calls
                    // finish().
                    AlertDialogHelper helper=new AlertDialogHelper(this.activity,"Por favor, desligue e ligue a sua ONT para aplicar a configuração corretamente.",false,null,24);
                    helper.setPositiveButtonRes(R.string.ok,new ResultAction(this.activity, 2));
                    helper.build().show();
                } else {
                    this.activity.finish();
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
