/*
 * Handles the login screen's reactions to one-argument callbacks: the kind from the constructor
 * decides what the incoming value means. Kind 0 takes an error message and shows it in a dialog.
 * Kinds 1 and 2 take a success flag and open the next screen on true, while higher kinds show or
 * hide the loading view. Every branch reads the activity's binding, so callbacks must only fire
 * after the activity has set it.
 */
package app.auth2;

import android.content.Intent;

import app.loading.AlertDialogHelper;
import app.services.EmptyAction;
import app.ui.binding.HguInfoBinding;
import app.view.ViewUtils;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity;
import br.com.fenvedor.magictool.features.keycloak.NewPassActivity;
import br.com.fenvedor.magictool.features.main.MainActivity;
import br.com.fenvedor.magictool.widget.Loading;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Only the kind field differs between the callbacks on one activity; the target activity is
 * shared.
 */
public final class LoginStateCallback extends Lambda implements Function1 {
   public final int kind;
   public final LoginKeyCloakActivity activity;

   /**
    * Kind 0 expects a String value and every other kind a Boolean; a value of another type fails
    * its cast in invoke.
    */
   public LoginStateCallback(LoginKeyCloakActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * The Boolean is unboxed in the branch tests, so a null result throws NullPointerException.
    */
   public final void onLoadingChanged(Boolean result) {
      int kind = this.kind;
      LoginKeyCloakActivity activity = this.activity;
      switch (kind) {
      case 1: {
         // An unset binding throws the uninitialized-property exception named "binding" before any
         // view is touched.
         HguInfoBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         Loading progress = (Loading) binding.loadingView;
         ViewUtils.hide(progress);
         // The loader is hidden on both outcomes, and only true opens the main screen through
         // AppConfig.createMainIntent.
         if (result) {
            int defaultState = MainActivity.DEFAULT_STATE;
            activity.startActivity(AppConfig.createMainIntent(activity));
         }

         return;
      }
      case 2: {
         HguInfoBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         Loading progress = (Loading) binding.loadingView;
         ViewUtils.hide(progress);
         if (result) {
            int defaultState = NewPassActivity.DEFAULT_STATE;
            activity.startActivity(new Intent(activity, NewPassActivity.class));
         }

         return;
      }
      default:
         // Kinds other than 0, 1 and 2 only mirror the flag on the loading view: true shows it and
         // false hides it.
         if (result) {
            HguInfoBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            Loading progress = (Loading) binding.loadingView;
            ViewUtils.show(progress);
         } else {
            HguInfoBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            Loading progress = (Loading) binding.loadingView;
            ViewUtils.hide(progress);
         }

         return;
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
      case 0: {
         String message = (String) value;
         HguInfoBinding binding = this.activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         Loading progress = (Loading) binding.loadingView;
         ViewUtils.hide(progress);
         // The loader is hidden before the dialog appears, and its OK button runs
         // EmptyAction.DEFAULT.
         AlertDialogHelper dialog = new AlertDialogHelper(this.activity, message, true, null, 24);
         dialog.setPositiveButtonRes(R.string.ok, EmptyAction.DEFAULT);
         dialog.build().show();
         return unit;
      }
      case 1:
         this.onLoadingChanged((Boolean) value);
         return unit;
      case 2:
         this.onLoadingChanged((Boolean) value);
         return unit;
      default:
         this.onLoadingChanged((Boolean) value);
         return unit;
      }
   }
}
