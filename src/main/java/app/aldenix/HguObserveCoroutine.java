/*
 * Registers the HGU configuration screen's observers on five of its view model's LiveData streams:
 * status, task, loading, error and product. Each stream gets its own HguResultHandler, typed 1 to
 * 5 in that order, wrapped in an ObserverWrapper and bound to the activity as lifecycle owner.
 * Updates therefore arrive only while the activity is active and stop when it is destroyed. invoke
 * builds a fresh coroutine for the given continuation and runs the body straight away; the body
 * has no suspension points and finishes in one pass.
 */
package app.aldenix;

import androidx.lifecycle.LiveData;

import app.ads.ObserverWrapper;

import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HguObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HguConfigurationActivity activity;

   public HguObserveCoroutine(HguConfigurationActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new HguObserveCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HguConfigurationActivity activity = this.activity;
      LiveData statusData = activity.getViewModel().statusData;
      HguResultHandler statusHandler = new HguResultHandler(activity, 1);
      // Each run adds new wrapper objects, so running this coroutine twice would deliver every
      // update to two observers.
      statusData.observe(activity, new ObserverWrapper(23, statusHandler));
      LiveData taskData = activity.getViewModel().taskData;
      HguResultHandler taskHandler = new HguResultHandler(activity, 2);
      taskData.observe(activity, new ObserverWrapper(23, taskHandler));
      LiveData loadingData = activity.getViewModel().loadingData;
      HguResultHandler loadingHandler = new HguResultHandler(activity, 3);
      loadingData.observe(activity, new ObserverWrapper(23, loadingHandler));
      LiveData errorData = activity.getViewModel().errorData;
      HguResultHandler errorHandler = new HguResultHandler(activity, 4);
      errorData.observe(activity, new ObserverWrapper(23, errorHandler));
      LiveData productData = activity.getViewModel().productData;
      HguResultHandler productHandler = new HguResultHandler(activity, 5);
      productData.observe(activity, new ObserverWrapper(23, productHandler));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create copies only the activity reference; the scope argument plays no part in the body.
      HguObserveCoroutine coroutine = (HguObserveCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
