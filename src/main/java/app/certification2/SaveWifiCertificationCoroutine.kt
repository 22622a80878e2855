/*
 * Sends a Wi-Fi certification request, publishes the returned Resource to the view model's extra
 * LiveData and, only when the send succeeded, stores a local CertificationEntity marked as B2C
 * with a fixed status. SaveWifiCertificationCoroutine wraps that function as a suspend lambda on a
 * CoroutineScope, forwarding its seven constructor values. The private helpers turn a thrown send
 * into an error Resource and run the insert through CertificationInsert, so the function itself
 * never sees the exception.
 */
package app.certification2

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.db.CertificationEntity
import br.com.fenvedor.magictool.data.entity.request.SendWifiCertificationRequestModel
import br.com.fenvedor.magictool.data.model.TypeCertification
import app.remote.CertificationInsert
import app.remote.DaoRepository
import app.remote.FileSaver
import app.net.ErrorMapper
import app.resource.Resource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun saveWifiCertification(
    repository: CertificationViewModel,
    model: SendWifiCertificationRequestModel,
    networkName: String,
    networkKey: String,
    deviceIdentifier: String,
    technicianCode: String,
    notes: String
) {
        val responseState =
            repository.networkRepository.sendWifiCertification(model)
        // The state is published before the insert, so observers get the send result whether or
        // not a local record follows.
        repository.certificationExtraResponseState.value = responseState
        // On error nothing is written locally; only the published state reports the failure.
        if (responseState.status == ResultStatus.SUCCESS) {
            repository.remoteDataSource.insertCertification(
                CertificationEntity(
                    number = networkName,
                    protocol = networkKey,
                    activityType = deviceIdentifier,
                    type = TypeCertification.WIFI.typeName,
                    speed = technicianCode,
                    date = notes,
                    isB2C = true,
                    statusCert = "Executada"
                )
            )
        }
}

/**
 * The send SummaryClickListener launches: the order number, protocol, service type, speed and
 * time go to the local record in that order.
 */
class SaveWifiCertificationCoroutine(
    private val viewModel: CertificationViewModel,
    private val model: SendWifiCertificationRequestModel,
    private val ordemServico: String,
    private val protocolId: String,
    private val tipoAtendimento: String,
    private val velocContratada: String,
    private val timestamp: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the values pass through positionally, so reordering
     * constructor parameters changes which entity field each one fills.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        saveWifiCertification(viewModel, model, ordemServico, protocolId, tipoAtendimento, velocContratada, timestamp)
}

// Any send that does not throw counts as success.
private suspend fun FileSaver.sendWifiCertification(model: SendWifiCertificationRequestModel): Resource<*> =
    try {
        remoteSource.sendWifiCertification(model)
        // The remote call's return value is discarded; success always carries true as its data.
        ErrorMapper.success(true)
    } catch (e: Exception) {
        // Any Exception becomes an error Resource instead of propagating to the caller.
        ErrorMapper.fromException(e)
    }

/**
 * A new CertificationInsert is built for this repository and entity and invoked at once.
 */
private suspend fun DaoRepository.insertCertification(entity: CertificationEntity) = CertificationInsert(this, entity)()

private val CertificationViewModel.certificationExtraResponseState get() = extraLiveData
