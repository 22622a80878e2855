package app.solsadex

import app.vivo2.state.AppConfig

/** Carrega o estado inicial da certificação de casa (dados do HGU e parâmetros). */
class LoadCertificationStateJob(
    private val viewModel: SolsaDexViewModel,
) {
    suspend fun load() {
        // Cached HGU values come from preferences. params comes from the service, and num_test is
        // read from it.
        viewModel.hguInfoRequest.f(AppConfig.toResource(viewModel.preferences.getHguInfoRequest()))
        viewModel.hguInfo.f(AppConfig.toResource(viewModel.preferences.getHguInfo()))
        viewModel.params.f(viewModel.service.getParams())
    }
}
