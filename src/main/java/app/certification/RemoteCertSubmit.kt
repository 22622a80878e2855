/*
 * Sends the broadband certification to the backend and, when the backend accepts it, keeps a
 * record of it on the device. run marks actionLiveData as loading and fills the view model's
 * shared certificationRequest with the remote responses and an activity record. That record is
 * built from the session store's order, HGU info and HGU request. It then sends the request on the
 * config store's dispatcher and publishes the result. Only a successful result with data is
 * written to the local database.
 */
package app.certification

import app.remote.CertificationInsert
import app.remote.CertificationStatusFetch
import app.resource.ResultStatus
import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.db.CertificationEntity
import br.com.fenvedor.magictool.data.entity.request.DadosAtividade
import br.com.fenvedor.magictool.data.model.TypeCertification
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The instance can be passed as a launch block, since invoke ignores its scope and just calls run.
 */
class RemoteCertSubmit(private val viewModel: CertificationViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.actionLiveData.setValue(AppConfig.loading())
        // Remote responses must be attached before the fetch, which sends certificationRequest as
        // it stands here, with the activity's data (order, technician, HGU) under this protocol.
        viewModel.certificationRequest.remote = viewModel.remoteResponses
        val order = viewModel.sessionStore.orderByUser
        val hgu = viewModel.sessionStore.hguInfo
        val request = viewModel.sessionStore.hguInfoRequest
        // Formatted once, so the activity data and the stored entity carry the same send time.
        val sentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // Each missing text field becomes "", so a null order fills zip code, city, designator and
        // the rest with empty strings. The two 0.0 values are fixed, and the voip and iptv flags
        // are passed through even when null.
        viewModel.certificationRequest.dadosAtividade = DadosAtividade("3.12.102", order?.zipCode ?: "", order?.city ?: "",
            order?.designator ?: "", hgu?.firmware ?: "", order?.instance ?: "", 0.0, order?.latitude ?: "",
            viewModel.sessionStore.tecnicoLogin ?: "", 0.0, order?.longitude ?: "", hgu?.model ?: "", order?.networkAccess ?: "",
            order?.numberStb ?: "", request?.ordemServico ?: "", viewModel.protocolId, order?.segment ?: "", sentTime,
            hgu?.serialNumber ?: "", request?.sessionId ?: "", request?.tipoAtendimento ?: "", request?.velocContratada ?: "",
            order?.voipService, order?.iptvService)
        // The fetch runs on the dispatcher the config store supplies, and setValue below runs back
        // in the caller's context once withContext returns.
        val result = withContext(viewModel.configStore.dispatcher) {
            CertificationStatusFetch(viewModel.configStore, viewModel.certificationRequest).run()
        }
        viewModel.actionLiveData.setValue(result)
        // As the Wi-Fi send does, a result the backend took is kept on the device (the history tab's list).
        val answer = result.data
        // A stored protocol falls back to viewModel.protocolId when the answer has no protocol_id,
        // and a null approval is stored as "".
        if (result.status == ResultStatus.SUCCESS && answer != null) {
            CertificationInsert(viewModel.daoRepository, CertificationEntity(number = request?.ordemServico ?: "",
                protocol = answer.protocol_id ?: viewModel.protocolId, activityType = request?.tipoAtendimento ?: "",
                type = TypeCertification.BROADBAND.typeName, speed = request?.velocContratada ?: "", date = sentTime,
                isB2C = true, statusCert = answer.approval ?: ""))()
        }
    }
}

/**
 * Lets run() above start the status fetch by calling its invoke.
 */
internal suspend fun CertificationStatusFetch.run() = invoke()
