/*
 * Wraps several zero-argument callbacks in one class, where index picks the body that runs:
 * completing navigation transitions, routing after a certificate result, posting a result pair to
 * a LiveData, or fetching a database child for an upgrade screen. invoke sends indices 0 to 5 to
 * dispatch, returns null for 6 and 7, and returns getCertificates (always null) otherwise. owner,
 * first and second are cast differently in each branch, so every index must be built with matching
 * argument types, or a ClassCastException is thrown.
 */
package app.flow2

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import app.checkout.RouterViewModel
import app.cert.flow.CertStepViewModel
import app.dispatch.ResultDispatcher
import app.lp.RouterSession
import app.vivo2.state.ScreenConfig
import app.ui.dialogs.ResultObserver
import br.com.fenvedor.magictool.features.cert.CertResultActivity
import br.com.fenvedor.magictool.features.main.MainActivity
import br.com.fenvedor.magictool.utils.UpgradeVersionActivity
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Several zero-argument lambdas share this class; index selects which body runs.
class DispatchFunction0(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns Unit, so invoke yields Unit for indices 0 to 5.
     */
    fun dispatch() {
        when (index) {
            0 -> {
                // fragment 1.7's own lambda (TransitionEffect, absent from fragment 1.6.2): does nothing here
            }
            1 -> {
                // first must be the NavigatorState and second the Fragment whose ViewModel was
                // cleared.
                val nextViewModel = first as androidx.navigation.NavigatorState
                val viewModelClearedFragment = second as androidx.fragment.app.Fragment
                (nextViewModel.transitionsInProgress.value as Iterable<androidx.navigation.NavBackStackEntry>).forEach { entry ->
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $viewModelClearedFragment viewmodel being cleared")
                    }
                    // Every entry still in transition is completed, not just ones tied to this
                    // fragment.
                    nextViewModel.markTransitionComplete(entry)
                }
            }
            2 -> {
                val viewModel = (owner as CertStepViewModel)
                // With preCheck set, the activity is always finished, and approval only decides
                // pending and whether ScreenConfig opens. Without it, MainActivity is started
                // instead.
                if (viewModel.preCheck) {
                    val evbeTorDataModel = RouterSession.evbeTor
                    val certStatus = first as String?
                    RouterSession.pending = certStatus == "Aprovado"
                    // For example, a null or any other status sets pending to false, skips
                    // ScreenConfig and still finishes the activity.
                    if (certStatus == "Aprovado") {
                        val activity = second as CertResultActivity
                        ScreenConfig.open(activity, activity.viewModel.trackingType, false)
                    }
                    (second as CertResultActivity).finish()
                } else {
                    val context: Context = second as CertResultActivity
                    val intent = Intent(context, MainActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK clears the existing task, so MainActivity
                    // starts as its only activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                }
            }
            3 -> {
                val viewModel = owner as RouterViewModel
                // The Ref holders are shared mutable captures, so the values are read when the
                // lambda runs, not when it was built.
                val code = first as Ref.IntRef
                val itemsRef = second as Ref.ObjectRef<*>
                val logicalPath = itemsRef.element
                // Code 1 maps to true and any other value, such as 0, maps to false. setValue must
                // run on the main thread.
                viewModel.resultLiveData.setValue(Pair(code.element == 1, logicalPath))
            }
            4 -> {
                val viewModel = owner as RouterViewModel
                val code = first as Ref.IntRef
                val execResponse = second as String?
                viewModel.resultLiveData.setValue(Pair(code.element == 1, execResponse))
            }
            else -> {
                // Only index 5 reaches this branch through invoke. It reads the child named by
                // currentVersion, and only success is observed, on the main thread.
                val repository = owner as com.google.firebase.database.DatabaseReference
                val currentVersion = first as String
                val activity = second as UpgradeVersionActivity
                repository.child(currentVersion).get().addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, ResultObserver(4, ResultDispatcher(20, activity)))
            }
        }
    }

    /**
     * OkHttp's own lambdas (CertificatePinner's internal chain cleaner), which no served OkHttp
     * exposes: they do nothing here.
     */
    fun getCertificates(): List<*>? {
        when (index) {
            8 -> {
                return null
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Indices 8 and above, and negative ones, fall to getCertificates and return null.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> dispatch()
            1 -> dispatch()
            2 -> dispatch()
            3 -> dispatch()
            4 -> dispatch()
            5 -> dispatch()
            6 -> {
                // kotlin-reflect's own lambda (KClassImpl internals): does nothing here
                null
            }
            7 -> {
                // kotlin-reflect's own lambda (its protobuf parser internals): does nothing here
                null
            }
            8 -> getCertificates()
            else -> getCertificates()
        }
    }
}
