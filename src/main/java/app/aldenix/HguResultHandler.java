/*
 * Drives the HGU configuration screen from its view model's outputs, with behavior picked by type.
 * Type 0 starts the work, either certification or provisioning depending on an intent extra. Types
 * 1 and 2 take a Boolean and fill the finish panel with a configuration or certification outcome.
 * Type 3 appends a message to the activity's log text, type 4 adds a new progress row to the items
 * list, and any other type completes the current row with the server's first result. Rows added by
 * type 4 are stored in activity.currentItem, so a later result always lands on the most recently
 * added row.
 */
package app.aldenix;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;

import coil.Coil;
import coil.ImageLoader;
import app.hgu.HguCertifyCoroutine;
import app.hgu.OrderViewModel;
import app.hgu.ProvisioningTaskRunner;
import coil.request.ImageRequest;
import app.location.HashUtils;
import app.wifi.WifiUtils;
import app.ui.binding.DialogBinding;
import app.ui.binding.ItemViewBinding;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity;
import br.com.fenvedor.magictool.widget.HeaderSmall;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HguResultHandler extends Lambda implements Function1 {
   public final int type;
   public final HguConfigurationActivity activity;

   public HguResultHandler(HguConfigurationActivity activity, int type) {
      super(1);
      this.type = type;
      this.activity = activity;
   }

   /**
    * Shows the outcome panel for either flow: type 1 is the configuration flow, and any other type
    * is the certification flow. Both store the value on the activity first and then branch on the
    * stored flag. True produces the error layout with a retry button; false produces the success
    * layout with the retry button hidden.
    */
   public final void onStateChanged(Boolean configured) {
      int type = this.type;
      HguConfigurationActivity activity = this.activity;
      switch (type) {
      case 1: {
         activity.configured = configured;
         LinearLayoutCompat finishContent = activity.getBinding().hguInfo;
         ViewUtils.show(finishContent);
         String lastInput = activity.lastInput;
         // The log icon is offered only when some log text exists; with a null or empty log it is
         // made INVISIBLE, which hides it but keeps its space in the layout.
         if (lastInput != null && lastInput.length() != 0) {
            ImageView icLog = (ImageView) activity.getBinding().loading.contentLayout;
            ViewUtils.show(icLog);
            ((ImageView) activity.getBinding().loading.contentLayout).setOnClickListener(new HguClickListener(activity, 0));
         } else {
            View icLog = (ImageView) activity.getBinding().loading.contentLayout;
            icLog.setVisibility(View.INVISIBLE);
         }
         // Each branch wires fresh listeners, replacing any from a previous run, so the buttons
         // always match the latest outcome. Retry here reruns provisioning (listener type 1), and
         // Finalizar closes the screen and refreshes the order (type 2).
         if (activity.configured) {
            ((AppCompatTextView) activity.getBinding().loading.headerView).setText("Error ao configurar hgu");
            ((LottieAnimationView) activity.getBinding().loading.footerView).setAnimation(R.raw.error_anim);
            LottieAnimationView animation = (LottieAnimationView) activity.getBinding().loading.footerView;
            ViewUtils.show(animation);
            MaterialButton retryButton = (MaterialButton) activity.getBinding().loading.secondaryButton;
            ViewUtils.show(retryButton);
            ((MaterialButton) activity.getBinding().loading.secondaryButton).setOnClickListener(new HguClickListener(activity, 1));
            ((MaterialButton) activity.getBinding().loading.primaryButton).setText("Finalizar");
            ((MaterialButton) activity.getBinding().loading.primaryButton).setOnClickListener(new HguClickListener(activity, 2));
         } else {
            ((AppCompatTextView) activity.getBinding().loading.headerView).setText("Configuração finalizada com sucesso.");
            ((LottieAnimationView) activity.getBinding().loading.footerView).setAnimation(R.raw.check);
            LottieAnimationView animation = (LottieAnimationView) activity.getBinding().loading.footerView;
            ViewUtils.show(animation);
            MaterialButton retryButton = (MaterialButton) activity.getBinding().loading.secondaryButton;
            // Hiding retry on success matters after an earlier failure, when the button would
            // otherwise still be visible with its rerun listener attached.
            ViewUtils.hide(retryButton);
            ((MaterialButton) activity.getBinding().loading.primaryButton).setText("Finalizar");
            ((MaterialButton) activity.getBinding().loading.primaryButton).setOnClickListener(new HguClickListener(activity, 3));
         }
         return;
      }
      default: {
         activity.configured = configured;
         LinearLayoutCompat finishContent = activity.getBinding().hguInfo;
         ViewUtils.show(finishContent);
         // Unlike the configuration flow, the certification flow shows the log icon whether or not
         // any log text was collected.
         ImageView icLog = (ImageView) activity.getBinding().loading.contentLayout;
         ViewUtils.show(icLog);
         ((ImageView) activity.getBinding().loading.contentLayout).setOnClickListener(new HguClickListener(activity, 4));
         if (activity.configured) {
            ((AppCompatTextView) activity.getBinding().loading.headerView).setText("Error ao certificar hgu");
            ((LottieAnimationView) activity.getBinding().loading.footerView).setAnimation(R.raw.error_anim);
            LottieAnimationView animation = (LottieAnimationView) activity.getBinding().loading.footerView;
            ViewUtils.show(animation);
            MaterialButton retryButton = (MaterialButton) activity.getBinding().loading.secondaryButton;
            ViewUtils.show(retryButton);
            ((MaterialButton) activity.getBinding().loading.secondaryButton).setOnClickListener(new HguClickListener(activity, 5));
            ((MaterialButton) activity.getBinding().loading.primaryButton).setText("Finalizar");
            ((MaterialButton) activity.getBinding().loading.primaryButton).setOnClickListener(new HguClickListener(activity, 6));
         } else {
            ((AppCompatTextView) activity.getBinding().loading.headerView).setText("Certificação finalizada com sucesso.");
            ((LottieAnimationView) activity.getBinding().loading.footerView).setAnimation(R.raw.check);
            LottieAnimationView animation = (LottieAnimationView) activity.getBinding().loading.footerView;
            ViewUtils.show(animation);
            MaterialButton retryButton = (MaterialButton) activity.getBinding().loading.secondaryButton;
            ViewUtils.hide(retryButton);
            ((MaterialButton) activity.getBinding().loading.primaryButton).setText("Finalizar");
            ((MaterialButton) activity.getBinding().loading.primaryButton).setOnClickListener(new HguClickListener(activity, 7));
         }
         return;
      }
      }
   }

   /**
    * Handles a text message; type 3 only updates the log string and touches no views.
    */
   public final void showMessage(String message) {
      int type = this.type;
      HguConfigurationActivity activity = this.activity;
      switch (type) {
      case 3:
         // appends the message to the accumulated error log
         activity.lastInput = WifiUtils.concat(activity.lastInput, "<br><br>", message);
         return;
      default: {
         // A null message becomes empty row text rather than failing.
         String text = message == null ? "" : message;
         // The row starts in a pending state, with the spinner visible and the state and info
         // icons hidden, until a product result arrives for it.
         ItemViewBinding item = ItemViewBinding.inflate(LayoutInflater.from(activity));
         item.messageText.setText(text);
         AppCompatImageView stateImage = item.imgState;
         ViewUtils.hide(stateImage);
         ProgressBar progress = item.itemProgress;
         ViewUtils.show(progress);
         AppCompatImageView infoImage = item.imgInfo;
         ViewUtils.hide(infoImage);
         // Only the newest row is remembered. If two messages arrive before a result, the earlier
         // row keeps its spinner, because the result updates just this one.
         activity.currentItem = item;
         activity.getBinding().itemsContainer.addView(item.getRoot());
         return;
      }
      }
   }

   @Override
   public final Object invoke(Object value) {
      int type = this.type;
      HguConfigurationActivity activity = this.activity;
      switch (type) {
      case 0: {
         // With no extras, or with cert_args false or absent, execution falls through to the
         // provisioning launch below.
         BaseBundle extras = activity.getIntent().getExtras();
         if (extras != null) {
            if (extras.getBoolean("cert_args")) {
               LinearLayoutCompat finishContent = activity.getBinding().hguInfo;
               ViewUtils.hide(finishContent);
               activity.getBinding().header.setTitle("Certificação do HGU");
               // Certification mode hides the finish panel, retitles the header and resets the
               // previous state before launching, matching the retry path of listener type 5.
               activity.resetConfiguration();
               OrderViewModel viewModel = activity.getViewModel();
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HguCertifyCoroutine(viewModel, false, null));
               return Unit.INSTANCE;
            }
         }
         OrderViewModel viewModel = activity.getViewModel();
         // Provisioning runs in the view model's scope through ProvisioningTaskRunner, the same
         // work started by retry listener type 1.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProvisioningTaskRunner(viewModel).run(continuation));
         return Unit.INSTANCE;
      }
      // Types 1 and 2 share onStateChanged, which tells the configuration and certification flows
      // apart by type.
      case 1:
         onStateChanged((Boolean) value);
         return Unit.INSTANCE;
      case 2:
         onStateChanged((Boolean) value);
         return Unit.INSTANCE;
      // Types 3 and 4 both go through showMessage, which splits them again by type.
      case 3:
         showMessage((String) value);
         return Unit.INSTANCE;
      case 4:
         showMessage((String) value);
         return Unit.INSTANCE;
      default: {
         // Result for the current row; nothing happens if no row has been started yet.
         OrderDetailResult result = (OrderDetailResult) value;
         ItemViewBinding item = activity.currentItem;
         if (item != null) {
            List<OrderDetailResultsItem> results;
            OrderDetailResultsItem resultItem;
            // Only the first entry of the results list is used; a null result, a null list or an
            // empty list all leave resultItem null.
            if (result != null && (results = result.getResults()) != null) {
               resultItem = CollectionsKt.firstOrNull(results);
            } else {
               resultItem = null;
            }
            TextView messageText = item.messageText;
            String messageResult;
            if (resultItem != null) {
               messageResult = resultItem.getMessageResult();
            } else {
               messageResult = null;
            }
            // A missing item or message clears the row text to an empty string.
            messageText.setText(messageResult == null ? "" : messageResult);
            AppCompatImageView stateImage = item.imgState;
            ViewUtils.hide(stateImage);
            ProgressBar progress = item.itemProgress;
            // All three indicators are hidden first and then exactly one state icon is shown
            // below, so the spinner never remains after a result.
            ViewUtils.hide(progress);
            AppCompatImageView infoImage = item.imgInfo;
            ViewUtils.hide(infoImage);
            Integer status = null;
            if (resultItem != null) {
               status = resultItem.getIdStatusResult();
            }
            // status 1 and 0 are successes, anything else is an error
            if (status == null || status.intValue() != 1) {
               // A null status fails both checks and gets the error icon, the same as an unknown
               // code. For example, status 2 shows ic_error, status 0 shows ic_success_blue and
               // status 1 shows ic_success.
               if (status == null || status.intValue() != 0) {
                  ViewUtils.show(stateImage);
                  Integer drawable = R.drawable.ic_error;
                  // The drawable id goes through Coil's image loader for the view's context rather
                  // than being set directly; HashUtils.loadImage receives the built request, the
                  // target view and the loader.
                  ImageLoader imageLoader = Coil.imageLoader(stateImage.getContext());
                  ImageRequest.Builder request = new ImageRequest.Builder(stateImage.getContext());
                  request.data(drawable);
                  HashUtils.loadImage(request, stateImage, imageLoader);
               } else {
                  ViewUtils.show(stateImage);
                  Integer drawable = R.drawable.ic_success_blue;
                  ImageLoader imageLoader = Coil.imageLoader(stateImage.getContext());
                  ImageRequest.Builder request = new ImageRequest.Builder(stateImage.getContext());
                  request.data(drawable);
                  HashUtils.loadImage(request, stateImage, imageLoader);
               }
            } else {
               ViewUtils.show(stateImage);
               Integer drawable = R.drawable.ic_success;
               ImageLoader imageLoader = Coil.imageLoader(stateImage.getContext());
               ImageRequest.Builder request = new ImageRequest.Builder(stateImage.getContext());
               request.data(drawable);
               HashUtils.loadImage(request, stateImage, imageLoader);
            }
         }
         return Unit.INSTANCE;
      }
      }
   }
}
