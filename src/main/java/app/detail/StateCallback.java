/*
 * Reacts to values posted for OntConfigActivity. The action code given at construction picks the
 * reaction, and the argument is cast to the type that reaction expects. Codes 0 and 5 show an OK
 * dialog with a message, 1 and 3 toggle the loading view and the cancel button, 2 turns the finish
 * panel into a save-error screen, and 4 fills the vendor dropdown. Any other code shows the
 * success panel. Each view step reads activity.binding again and throws if it was never set, and
 * each branch returns Unit. A value of the wrong type for the chosen code fails with
 * ClassCastException at the cast.
 */
package app.detail;

import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.loading.AlertDialogHelper;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.response.B2BVendor;
import br.com.fenvedor.magictool.widget.Loading;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.ui.binding.DialogBinding;
import app.ui.binding.EthernetConfigBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class StateCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    public final OntConfigActivity activity;
    public final int action;

    public StateCallback(OntConfigActivity activity, int action) {
        super(1);
        this.activity=activity;
        this.action=action;
    }

    @Override
    public final Object invoke(Object object){
        switch(this.action){
        case 0:
            // The message is passed to AlertDialogHelper with true as the third argument, unlike
            // action 5. OK leads to ResultAction action 1, which sets status to FAILED and builds
            // the failure panel.
            String string=(String)object;
            final AlertDialogHelper helper=new AlertDialogHelper(this.activity,string,true,null,24);
            helper.setPositiveButtonRes(R.string.ok,new ResultAction(this.activity, 1));
            helper.build().show();
            break;
        case 1:
            Boolean isBusy=(Boolean)object;
            // Throws NullPointerException if the observed value is null, so only TRUE or FALSE
            // reach the branch below.
            kotlin.jvm.internal.Intrinsics.checkNotNull(isBusy);
            if(isBusy){
                EthernetConfigBinding binding=this.activity.binding;

                if(binding == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // goConfigButton holds the Loading view. TRUE shows it and FALSE hides it, and no
                // other state changes.
                Loading loading = (Loading) binding.goConfigButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "loading");
                app.view.ViewUtils.show(loading);
            } else {
                EthernetConfigBinding binding2=this.activity.binding;

                if(binding2 == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                final Loading loading2 = (Loading) binding2.goConfigButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading2, "loading");
                app.view.ViewUtils.hide(loading2);
            }
            break;
        case 2:
            String string2=(String)object;
            EthernetConfigBinding binding3 = this.activity.binding;
            if(binding3 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Opens the finish panel and fills it much like ResultAction action 1, but with a
            // save-error header and without changing status.
            LinearLayoutCompat finishContent2=(LinearLayoutCompat)binding3.continueButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(finishContent2, "finishContent");
            app.view.ViewUtils.show(finishContent2);
            EthernetConfigBinding binding4 = this.activity.binding;
            if(binding4 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // gatewayLabel holds the DialogBinding for the finish panel. The header, footer
            // animation and both buttons all come from it.
            final DialogBinding finishBinding = (DialogBinding) binding4.gatewayLabel;
            ((AppCompatTextView) finishBinding.headerView).setText("Error ao salvar dados.");
            EthernetConfigBinding binding5 = this.activity.binding;
            if(binding5 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The error animation is set before the footer is made visible below.
            final DialogBinding finishBinding2 = (DialogBinding) binding5.gatewayLabel;
            ((LottieAnimationView) finishBinding2.footerView).setAnimation(R.raw.error_anim);
            EthernetConfigBinding binding6=this.activity.binding;

            if(binding6 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            DialogBinding finishBinding3=(DialogBinding) binding6.gatewayLabel;
            LottieAnimationView ltAnimation2=(LottieAnimationView) finishBinding3.footerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ltAnimation2, "ltAnimation");
            app.view.ViewUtils.show(ltAnimation2);
            EthernetConfigBinding binding7=this.activity.binding;

            if(binding7 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            final DialogBinding finishBinding4=(DialogBinding) binding7.gatewayLabel;
            MaterialButton btnRetry2=(MaterialButton) finishBinding4.secondaryButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnRetry2, "btnRetry");
            // Retry is hidden on this panel. The only action left is the primary button, which is
            // relabelled to try again and wired to SetupClickListener action 8.
            app.view.ViewUtils.hide(btnRetry2);
            EthernetConfigBinding binding8=this.activity.binding;

            if(binding8 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            DialogBinding finishBinding5=(DialogBinding) binding8.gatewayLabel;
            ((MaterialButton) finishBinding5.primaryButton).setText("Tentar novamente");
            EthernetConfigBinding binding9 = this.activity.binding;
            if(binding9 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            final DialogBinding finishBinding6 = (DialogBinding) binding9.gatewayLabel;
            ((MaterialButton) finishBinding6.primaryButton).setOnClickListener(new SetupClickListener(this.activity, 8));
            break;
        case 3:
            Boolean isBusy2=(Boolean)object;
            // Same null rule as action 1, but here the Boolean controls the cancel button held in
            // ipAddressLabel.
            kotlin.jvm.internal.Intrinsics.checkNotNull(isBusy2);
            if(isBusy2){
                EthernetConfigBinding binding10=this.activity.binding;

                if(binding10 == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                MaterialButton btnCancel = (MaterialButton) binding10.ipAddressLabel;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
                app.view.ViewUtils.show(btnCancel);
            } else {
                EthernetConfigBinding binding11=this.activity.binding;

                if(binding11 == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                final MaterialButton btnCancel2 = (MaterialButton) binding11.ipAddressLabel;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnCancel2, "btnCancel");
                app.view.ViewUtils.hide(btnCancel2);
            }
            break;
        case 4:
            // The cast is unchecked. A list whose elements are not B2BVendor passes here and fails
            // only when the loop below reads an element.
            List<B2BVendor> vendorList=(List<B2BVendor>) object;
            EthernetConfigBinding binding12=this.activity.binding;

            if(binding12 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Vendor names mapped to their models
            Map map=null;
            if(vendorList!=null)
            {
                List<B2BVendor> list2=vendorList;
                // Because a List is a Collection, this returns the list's size, so list3 is
                // allocated at exactly that capacity. The 10 is used only for an Iterable that is
                // not a collection.
                int i=kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10);
                ArrayList<kotlin.Pair> list3 = new ArrayList<>(i);

                for(B2BVendor vendor2 : list2)
                {
                    // Each vendor becomes a name-to-models pair. When a name repeats, toMap keeps
                    // the last pair: vendors A with [m1] and then A with [m2] leave A mapped to
                    // [m2].
                    list3.add(new kotlin.Pair(vendor2.getName(), vendor2.getModels()));
                }

                List<kotlin.Pair> list4 = list3;
                // toMap keeps the list's order for the keys, so vendors [A, B] become dropdown
                // items A then B. An empty list gives an empty map and an empty dropdown.
                map=kotlin.collections.MapsKt.toMap((Iterable) list4);
            }

            // A null vendor list skips the pair building and falls back to kotlin.collections.MapsKt.emptyMap().
            if(map==null)
            {
                map=kotlin.collections.MapsKt.emptyMap();
            }

            Map map2 = map;
            MaterialAutoCompleteTextView dropDown = (MaterialAutoCompleteTextView) binding12.ipAddressText;
            // White from resources is used as the dropdown background; the drawable is set again
            // after the items are loaded.
            int contextColor = androidx.core.content.ContextCompat.getColor(this.activity,R.color.white);

            ColorDrawable colorDrawable = new ColorDrawable(contextColor);
            dropDown.setDropDownBackgroundDrawable(colorDrawable);
            Set<String> set = map2.keySet();

            // Only vendor names become dropdown items. The models stay in map2 for the item
            // listener.
            dropDown.setSimpleItems(kotlin.collections.CollectionsKt.toMutableList(set).toArray(new String[0]));
            int contextColor2 = androidx.core.content.ContextCompat.getColor(this.activity, R.color.white);

            colorDrawable = new ColorDrawable(contextColor2);
            dropDown.setDropDownBackgroundDrawable(colorDrawable);
            // DropdownItemClickListener action 0 receives the same map that supplied the items, so
            // the names shown always match its keys.
            dropDown.setOnItemClickListener(new DropdownItemClickListener(this.activity, 0, map2));
            break;
        case 5:
            String string3=(String)object;
            // Same dialog as action 0 but with false as the third argument. OK goes to
            // ResultAction's default branch, which may ask for a reboot before finishing.
            final AlertDialogHelper helper2=new AlertDialogHelper(this.activity,string3,false,null,24);
            helper2.setPositiveButtonRes(R.string.ok,new ResultAction(this.activity, 3));
            helper2.build().show();
            break;
        default:
            String string4=(String)object;
            // Clearing the flag means SheetActionListener action 0 no longer treats a prompt as
            // pending and goes back to its cancelRequested check.
            this.activity.waitingForAirplaneMode=false;
            // Status becomes COMPLETED, so a later resend from SheetActionListener action 0 would
            // carry COMPLETED instead of FAILED.
            this.activity.status=Status.COMPLETED;
            EthernetConfigBinding binding13 = this.activity.binding;
            if(binding13 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The success panel gets a header, the check animation and both buttons. The secondary
            // button stays visible, unlike in action 2, and is wired to SetupClickListener action
            // 9.
            LinearLayoutCompat finishContent3=(LinearLayoutCompat)binding13.continueButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(finishContent3, "finishContent");
            app.view.ViewUtils.show(finishContent3);
            EthernetConfigBinding binding14=this.activity.binding;

            if(binding14 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            DialogBinding finishBinding7=(DialogBinding) binding14.gatewayLabel;
            ((AppCompatTextView) finishBinding7.headerView).setText("Configuração finalizada com sucesso.");
            EthernetConfigBinding binding15=this.activity.binding;

            if(binding15 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            final DialogBinding finishBinding8 = (DialogBinding) binding15.gatewayLabel;
            ((LottieAnimationView) finishBinding8.footerView).setAnimation(R.raw.check);
            EthernetConfigBinding binding16=this.activity.binding;

            if(binding16 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            final DialogBinding finishBinding9 = (DialogBinding) binding16.gatewayLabel;
            LottieAnimationView ltAnimation3=(LottieAnimationView) finishBinding9.footerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ltAnimation3, "ltAnimation");
            app.view.ViewUtils.show(ltAnimation3);
            EthernetConfigBinding binding17=this.activity.binding;

            if(binding17 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            DialogBinding finishBinding10=(DialogBinding) binding17.gatewayLabel;
            MaterialButton btnRetry3=(MaterialButton) finishBinding10.secondaryButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnRetry3, "btnRetry");
            app.view.ViewUtils.show(btnRetry3);
            EthernetConfigBinding binding18=this.activity.binding;

            if(binding18 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            final DialogBinding finishBinding11 = (DialogBinding) binding18.gatewayLabel;
            ((MaterialButton) finishBinding11.secondaryButton).setOnClickListener(new SetupClickListener(this.activity, 9));
            EthernetConfigBinding binding19 = this.activity.binding;
            if(binding19 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            DialogBinding finishBinding12 = (DialogBinding) binding19.gatewayLabel;
            ((MaterialButton) finishBinding12.primaryButton).setText("Finalizar");
            EthernetConfigBinding binding20 = this.activity.binding;
            if(binding20 == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The primary button is relabelled Finalizar and routed to SetupClickListener action
            // 10, not the action 7 used by the failure panel.
            final DialogBinding finishBinding13 = (DialogBinding) binding20.gatewayLabel;
            ((MaterialButton) finishBinding13.primaryButton).setOnClickListener(new SetupClickListener(this.activity, 10));
        }
        return kotlin.Unit.INSTANCE;
    }
}
