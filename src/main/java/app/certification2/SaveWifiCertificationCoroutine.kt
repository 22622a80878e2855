package app.certification2

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.db.CertificationEntity
import br.com.fenvedor.magictool.data.entity.request.SendWifiCertificationRequestModel
import br.com.fenvedor.magictool.data.model.TypeCertification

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
        // The result is published before the local insert, so observers see it whether the send
        // succeeded or failed.
        repository.certificationExtraResponseState.value = responseState
        // A local record is written only after a successful send; any other status leaves the
        // database untouched. The notes are stored as the service order number.
        if (responseState.status == ResultStatus.SUCCESS) {
            repository.remoteDataSource.insertCertification(
                CertificationEntity(
                    networkName = networkName,
                    networkPass = networkKey,
                    wifiIdentifier = deviceIdentifier,
                    typeCertification = TypeCertification.WIFI.typeName,
                    technicianId = technicianCode,
                    serviceOrderNumber = notes,
                    isCertified = true,
                    observation = "Executada"
                )
            )
        }
}
