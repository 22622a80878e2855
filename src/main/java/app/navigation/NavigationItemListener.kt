package app.navigation

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import app.solsadex.HeatMapToResultCoroutine
import br.com.fenvedor.magictool.R
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverHeatMapResponseModel
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A bottom navigation's item listener; [kind] picks the screen. 5 is the heat map's room screen
 * (menu_solsa_dex): its rooms item stays on the screen, its summary item hands the house discovery
 * on as the result, which opens the summary with the measured rooms.
 */
class NavigationItemListener(private val kind: Int, private val target: Any) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean = when (kind) {
        5 -> {
            val activity = target as SolsaDexActivity
            if (item.itemId == R.id.menu_heat_map_summary) {
                val discovery = activity.heatMap.value as ExecCertDiscoverHeatMapResponseModel?
                @Suppress("UNCHECKED_CAST")
                activity.viewModel.viewModelScope.launch(block = HeatMapToResultCoroutine(discovery, activity.viewModel, null)
                    as suspend CoroutineScope.() -> Unit)
            }
            item.itemId == R.id.menu_heat_map_rooms
        }
        else -> false
    }
}
