package app.aldenix;

import androidx.lifecycle.ViewModelKt;
import app.async.CoroutineUtils;
import app.hgu.HguCertifyCoroutine;
import app.hgu.OrderViewModel;

/**
 * The certification retry of HguClickListener kind 5: it launches app.hgu.HguCertifyCoroutine, a
 * class nobody has (its body is not in the tree), so the retry only resets the screen. Kept here
 * as it stood; this file is not built.
 */
final class HguClickListenerLibraryKinds {
   static void retryCertification(OrderViewModel viewModel) {
         CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, new HguCertifyCoroutine(viewModel, false, null), 3);
   }
}
