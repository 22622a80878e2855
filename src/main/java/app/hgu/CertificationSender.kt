/*
 * Builds a certification request from the stored product parameters and the technician login,
 * sends it through AldeNixCertificationAction on the repository's dispatcher, and publishes the
 * outcome to the controller's resultLiveData. The parameters come from
 * controller.prefs.aldeNixParams; if none are stored, send returns without sending or publishing
 * anything. The overall certified flag in the request is derived from the WAN, SNMP and ICMP
 * indicators together with the ACS result.
 */
package app.hgu

import app.oblerex.IndicatorStatus
import app.remote.AldeNixCertificationAction
import br.com.fenvedor.magictool.data.entity.request.InfoHguRequestmodel
import br.com.fenvedor.magictool.data.entity.request.AldeNixCertificationRequestModel
import java.util.Locale
import kotlinx.coroutines.withContext
import app.order.flow.getLogin

class CertificationSender(private val controller: AldeNixViewModel) {
    suspend fun send() {
        // A null parameter set ends the call here, so resultLiveData keeps whatever value it
        // already had.
        val productViewData = controller.prefs.aldeNixParams ?: return
        // The login is written into the stored parameter object first, and the request below reads
        // it back from that same object.
        productViewData.loginTecnico = controller.prefs.getLogin()
        // The third argument is true only when the WAN, SNMP and ICMP indicators are all SUCCESS
        // and acsSuccess is true; for example, a failed SNMP indicator makes it false even if
        // every other check passed.
        val data = AldeNixCertificationRequestModel(
            productViewData.acsSuccess, "3.12.102",
            productViewData.wanStatus == IndicatorStatus.SUCCESS && productViewData.snmpStatus == IndicatorStatus.SUCCESS && productViewData.icmpTestPing == IndicatorStatus.SUCCESS && productViewData.acsSuccess,
            productViewData.idVantive, true,
            productViewData.icmpTestPing.name,
            InfoHguRequestmodel(
                productViewData.firmware,
                productViewData.modelHgu,
                productViewData.serialNumberHgu
            ),
            productViewData.ipHgu, productViewData.lan,
            productViewData.passwordHgu, productViewData.slid,
            loginTecnico = productViewData.loginTecnico,
            protocolId = productViewData.protocolId,
            snmpStatusSnmp = productViewData.snmpStatus.name.lowercase(Locale.ROOT),
            wanVlan = productViewData.vLan,
            wanIpv4Address = productViewData.ipAddress,
            wanIpAddress = productViewData.ipAddress,
            wanIpv4Prefix = productViewData.subnetMask,
            wanPrimaryDns = "8.8.8.8",
            wanSecondaryDns = "8.8.4.4",
            wanSubnetMask = productViewData.subnetMask,
            wanGatewayIpAddress = productViewData.ipGateway
        )

        val repository = controller.repository
        // The action runs inside the repository's dispatcher, and its result is published only
        // after withContext returns, so the publish happens on the caller's context.
        withContext(repository.dispatcher) { AldeNixCertificationAction(repository, data)() }.also {
            controller.resultLiveData.setValue(it)
        }
    }
}
