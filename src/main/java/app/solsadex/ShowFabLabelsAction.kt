/*
 * Waits 100 ms, then shows the five floating-button labels in turn; it must run inside a
 * coroutine.
 */
package app.solsadex

import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity
import app.view.show
import kotlinx.coroutines.delay

suspend fun SolsaDexActivity.showFabLabels() {
    delay(100)
    binding.tvFabBedroom.show()
    binding.tvFabBathroom.show()
    binding.tvFabKitchen.show()
    binding.tvFabLivingRoom.show()
    binding.tvFabExternalArea.show()
}
