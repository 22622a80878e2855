/*
 * Polls the phone-info fetch for the view model, one round roughly every second, storing each
 * result in phoneInfoState. shouldLoad is shared state: while it is true, the next round rebuilds
 * phoneInfoRequest from the current hguInfoState and hguRequestState and then clears the flag.
 * Each round marks the state as loading, runs PhoneInfoFetch on the IO dispatcher with the current
 * request, publishes the result and then waits.
 */
package app.setupphone

import app.auth.NetworkUtils
import app.remote.PhoneInfoFetch
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.request.GetPhoneInfoRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import br.com.fenvedor.magictool.data.entity.response.GetPhoneInfoResponseModel
import kotlin.coroutines.Continuation

class PhoneInfoPoller(
    private val loader: SetupPhoneViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /** Launched in the view model's scope by refresh(). */
    override suspend fun invoke(scope: CoroutineScope) = poll()

    @Suppress("UNCHECKED_CAST")
    /** Aciona o recarregamento periódico a cada segundo, por até 10000 vezes. */
    suspend fun poll() {
        // Each round takes 1000 ms plus the fetch time, so 10000 rounds keep the loop running for
        // at least about 2.8 hours unless its coroutine is cancelled.
        repeat(10000) {
            if (loader.shouldLoad) {
                val hguResponse = loader.hguInfoState.value
                val hguRequest = loader.hguRequestState.value
                // Missing states or fields become empty strings, so the request is still built,
                // possibly with blank values.
                val firmware = hguResponse?.data?.firmware.orEmpty()
                val password = hguRequest?.data?.pwdHgu.orEmpty()
                val ip = hguResponse?.data?.ipAddress.orEmpty()
                val modelo = hguResponse?.data?.model.orEmpty()
                val velContratada = hguRequest?.data?.velocContratada.orEmpty()
                val regiao = hguResponse?.data?.region.orEmpty()
                val macphone = hguResponse?.data?.macPhone.orEmpty()
                // This is the device's own local address, unlike ipHgu, which comes from the HGU
                // info.
                val lanIp = NetworkUtils.getLocalIpAddress()
                val macAdapterHgu = hguResponse?.data?.macAddress.orEmpty()
                val serialNumber = hguResponse?.data?.serialNumber.orEmpty()

                loader.phoneInfoRequest = GetPhoneInfoRequestModel(
                    firmware = firmware,
                    pwdHgu = password,
                    ipHgu = ip,
                    model = modelo,
                    speed = velContratada,
                    region = regiao,
                    macAddress = macphone,
                    ipAddress = lanIp,
                    macAddressHgu = macAdapterHgu,
                    serialNumber = serialNumber
                )

                // Clearing the flag makes later rounds reuse the same request until shouldLoad is
                // set true again.
                loader.shouldLoad = false
            }

            loader.phoneInfoState.value = Resource.loading()

            // The cast makes PhoneInfoFetch invokable as a suspend receiver function, so the IO
            // scope is passed as its receiver.
            val value = withContext(Dispatchers.IO) {
                (PhoneInfoFetch(loader.repository, loader.phoneInfoRequest, null) as suspend CoroutineScope.() -> Resource<GetPhoneInfoResponseModel>).invoke(this)
            }

            loader.phoneInfoState.value = value

            delay(1000L)
        }
    }
}
