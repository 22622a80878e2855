/*
 * Fetches auxiliary info for one card on the IO dispatcher, then publishes a replacement card list
 * in which the card whose id matches the request carries the returned service statuses and is
 * marked updated and finished. The published list is built from element copies and set as a new
 * value rather than edited in place.
 */
package app.solsadex

import kotlinx.coroutines.Dispatchers
import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification
import br.com.fenvedor.magictool.data.entity.request.GetAuxCardInfoHeatmapRequestModel
import kotlinx.coroutines.withContext
import app.bookmark.getAuxCardInfo

/** Consulta o status dos serviços após a medição de RSSI e atualiza o card correspondente. */
class ApplyServiceStatusJob(
    private val viewModel: SolsaDexViewModel,
    private val model: GetAuxCardInfoHeatmapRequestModel,
) {
    suspend fun execute() {
        // Only the network call runs on Dispatchers.IO, and execute resumes on the caller's
        // dispatcher for the list update that follows.
        val res = withContext(Dispatchers.IO) { viewModel.service.getAuxCardInfo(model) }
        // This is null when cards has no value and -1 when no card has model.id; the -1 case is
        // rejected inside the block below.
        val position = viewModel.cards.value?.indexOfFirst { it.id == model.id }
        val response = res.data
        // If the response has no data, the result is dropped and the cards stay unchanged.
        if (response != null && position != null && viewModel.cards.value != null) {
            // The return inside the inline also lambda exits execute itself, so nothing is
            // published for an unmatched card.
            viewModel.cards.value!!
                .map { it.copy() }
                .toMutableList()
                .also<MutableList<CardWifiCertification>> { l ->
                    // Card não encontrado na lista: nada a atualizar
                    if (position < 0 || l.size <= position) return
                    // Any service status that is null in the response is stored as an empty
                    // string.
                    l[position].service_email = response.services.email ?: ""
                    l[position].service_device = response.services.device ?: ""
                    l[position].service_game = response.services.game ?: ""
                    l[position].service_meeting = response.services.meeting ?: ""
                    l[position].service_streaming = response.services.streaming ?: ""
                    l[position].updateTime()
                    l[position].measurementFinished()

                    // This empties the old list instance before the new list l is published, so
                    // any other holder of that reference sees it empty.
                    viewModel.cards.value?.clear()
                    viewModel.cards.setValue(l)
                }
        }
    }
}
