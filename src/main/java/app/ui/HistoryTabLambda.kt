package app.ui

import androidx.lifecycle.viewModelScope

import app.feed.HistoryFragment
import app.feed.RefreshOrdersCoroutine as refreshOrdersJob

import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.features.main.MainActivity

import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlinx.coroutines.launch

/**
 * Kind 0 and 1 both switch to the history tab and return Unit. Any other kind returns whether the
 * service name is "B2C".
 */
class HistoryTabLambda(val fragment: HomeFragment, val kind: Int) :
    kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            1 -> {
                openHistory()
                Unit
            }
            0 -> {
                openHistory()
                Unit
            }
            else -> {
                // A null service name counts as B2C and yields true. Otherwise the name must equal
                // "B2C" exactly.
                this.fragment.viewModel.serviceNameLive.value?.equals("B2C") ?: true
            }
        }
    }

    fun openHistory() {
        val activity = fragment.activity as MainActivity
        (activity.binding.bottomNavigation as BottomNavigationView).selectedItemId = R.id.menu_history
        // currentFragment is read right after the selection change. If it is not a
        // HistoryFragment, no refresh is launched.
        val historyFragment = activity.currentFragment as? HistoryFragment
        historyFragment?.let {
            val historyViewModel = it.viewModel
            historyViewModel.viewModelScope.launch {
                refreshOrdersJob(historyViewModel)
            }
        }
    }
}
