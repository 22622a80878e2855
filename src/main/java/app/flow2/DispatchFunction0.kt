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
import th.b2_2

// Several zero-argument lambdas share this class; index selects which body runs.
class DispatchFunction0(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Only indices 0 to 4 have their own branch here; any other index, including 5 routed from
     * invoke, runs the upgrade-version branch.
     */
    fun dispatch() {
        when (index) {
            0 -> {
                val effect = owner as h2.n_2
                val container = first as ViewGroup
                effect.f.c(container, second)
            }
            1 -> {
                val nextViewModel = first as o2.o_2
                val viewModelClearedFragment = second as h2.b0_2
                (nextViewModel.f.i.value as Iterable<o2.k_2>).forEach { entry ->
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $viewModelClearedFragment viewmodel being cleared")
                    }
                    // Every entry is passed to b whether or not verbose logging is enabled.
                    nextViewModel.b(entry)
                }
            }
            2 -> {
                val viewModel = (owner as CertStepViewModel)
                if (viewModel.preCheck) {
                    val evbeTorDataModel = RouterSession.evbeTor
                    val certStatus = first as String?
                    RouterSession.pending = certStatus == "Aprovado"
                    if (certStatus == "Aprovado") {
                        val activity = second as CertResultActivity
                        ScreenConfig.open(activity, activity.getViewModel().data, false)
                    }
                    (second as CertResultActivity).finish()
                } else {
                    val context: Context = second as CertResultActivity
                    val intent = Intent(context, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity becomes
                    // its only activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                }
            }
            3 -> {
                val viewModel = owner as RouterViewModel
                val code = first as Ref.IntRef
                val itemsRef = second as Ref.ObjectRef<*>
                val logicalPath = itemsRef.element
                // The IntRef is read when the lambda runs, so later writes count; only 1 gives
                // true, and any other value gives false.
                viewModel.resultLiveData.g(Pair(code.element == 1, logicalPath))
            }
            4 -> {
                val viewModel = owner as RouterViewModel
                val code = first as Ref.IntRef
                val execResponse = second as String?
                viewModel.resultLiveData.g(Pair(code.element == 1, execResponse))
            }
            else -> {
                val repository = owner as com.google.firebase.database.DatabaseReference
                val currentVersion = first as String
                val activity = second as UpgradeVersionActivity
                repository.child(currentVersion).get().addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, ResultObserver(4, ResultDispatcher(20, activity)))
            }
        }
    }

    /**
     * Index 8 falls back to the given list when b is null; other indices need b and throw
     * NullPointerException without it.
     */
    fun getCertificates(): List<*>? {
        when (index) {
            8 -> {
                val source = owner as mk.i_2
                val cleaned = source.b?.j(second as String, first as List<Certificate>) ?: first as List<Certificate>
                // Any element that is not an X509Certificate throws ClassCastException.
                return cleaned.map { (it as X509Certificate) }
            }
            else -> {
                val source = owner as mk.i_2
                val cleaner = source.b!!
                val chainHolder = first as mk.t_2
                val chain = chainHolder.a()
                val target = second as mk.a_2
                return cleaner.j(target.i.d, chain)
            }
        }
    }

    /**
     * Indices 0 to 5 go through dispatch, 6 and 7 are handled inline, and 8 or higher go through
     * getCertificates.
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
                val type = (owner as oj.z_2)
                val subject = first as th.x_2
                val owningClass = second as th.b0_2
                val supertype = type.J0().o()
                if (supertype !is zh.f_2) {
                    throw jh.a_2("Supertype not a class: $supertype", 1)
                }
                val superclass = b2_2.k(supertype)
                    ?: throw jh.a_2("Unsupported superclass of $subject: $supertype", 1)
                // Java reflection returns interfaces and generic interfaces in the same order, so
                // the index found here selects the matching generic type.
                val superKType = if (owningClass.D.superclass == superclass) {
                    owningClass.D.genericSuperclass!!
                } else {
                    val superIndex = owningClass.D.interfaces.indexOf(superclass)
                    // indexOf returns -1 when the class is not a direct interface.
                    if (superIndex < 0) throw jh.a_2("No superclass of $subject in Java reflection for $supertype", 1)
                    owningClass.D.genericInterfaces[superIndex]!!
                }
                superKType
            }
            7 -> {
                val parser = owner as yi.a0_2
                val stream = first as ByteArrayInputStream
                val registry = ((second as mj.p_2).b.i as kj.l_2).p
                (parser as yi.d_2).a(stream, registry)
            }
            8 -> getCertificates()
            else -> getCertificates()
        }
    }
}
