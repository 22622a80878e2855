package app.aldenix;

import androidx.lifecycle.ViewModelKt;
import app.async.CoroutineUtils;
import app.hgu.HguCertifyCoroutine;
import app.hgu.OrderViewModel;

/**
 * The HGU certification start of HguResultHandler kind 0 (taken when the intent carries
 * cert_args, as the LP and Fenix validation cards open the screen): it launches
 * app.hgu.HguCertifyCoroutine, a class nobody has (its body is not in the tree), so the screen
 * shows no certification steps. Kept here as it stood; this file is not built.
 */
final class HguResultHandlerLibraryKinds {
   static void startCertification(OrderViewModel viewModel) {
               CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, new HguCertifyCoroutine(viewModel, false, null), 3);
   }
}
