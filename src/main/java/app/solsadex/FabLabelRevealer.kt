/*
 * Suspends the calling coroutine for 200 ms, then makes the five room label views in the
 * activity's binding visible, all in one pass.
 */
package app.solsadex

import app.view.show
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity
import kotlinx.coroutines.delay

internal class FabLabelRevealer(
    private val activity: SolsaDexActivity
) {
    suspend fun reveal(
    ) {
        delay(200L)
        with (activity.binding) {
            tvFabBedroom.show()
            tvFabBathroom.show()
            tvFabKitchen.show()
            tvFabLivingRoom.show()
            tvFabExternalArea.show()
        }
    }
}
