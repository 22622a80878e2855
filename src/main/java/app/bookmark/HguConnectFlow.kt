/*
 * Runs the HGU connection check as a fixed chain of repository calls: user token, debug mode, HGU
 * connectivity, SSH, then the HGU info load. Before each step a status text goes to speedState,
 * and after it either the step's data or a fallback error model goes to messageState. Only the SSH
 * result can stop the chain early. A successful info load is saved as JSON in the preferences and
 * then moves the screen on through stepState, or through finishState when the debug-mode Wi-Fi6
 * check reports active_mobile.
 */
package app.bookmark

import android.util.Log
import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel
import com.google.gson.Gson
import app.resource.ResultStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location.saveString

/**
 * Holds no state of its own; every result is posted to LiveData on the given controller, so
 * observers see the steps in call order.
 */
class HguConnectFlow(
    private val controller: LoginHguViewModel,
    private val requestModel: GetInfoHGURequestModel,
    private val debugMode: Boolean
) {
    /**
     * Must be called from a coroutine. A failure in the first three steps only posts an error
     * message and the chain goes on.
     */
    suspend fun run() {
        with(controller) {
            speedState.postValue("Validando token do usuário")
            withContext(Dispatchers.IO) {
                // A null access token is sent as an empty string rather than skipping the call.
                repository.getTokenApi(requestModel.accessToken ?: "", debugMode)
            }.let {
                if (it.status == ResultStatus.SUCCESS) messageState.postValue(it.data)
                else messageState.postValue(GetConnectHGUResponseModel(
                    "",
                    "Erro ao validar token do usuário",
                    false,
                    arrayListOf("Error ao executar getTokenApi")
                ))
            }

            speedState.postValue("Verificando modo debug do usuário")
            withContext(Dispatchers.IO) {
                repository.checkUserDebug(debugMode)
            }.let {
                // The status is cleared to null, and the fallback uses null too, so this step's
                // message never carries a success flag.
                if (it.status == ResultStatus.SUCCESS) messageState.postValue(it.data?.copy(status = null))
                else messageState.postValue(GetConnectHGUResponseModel(
                    "",
                    "Erro ao verificar modo debug do usuário",
                    null,
                    arrayListOf("Error ao executar checkUserDebug")
                ))
            }

            speedState.postValue("Validando conectividade com o HGU")
            // Unlike the other steps, this call is not moved to Dispatchers.IO and runs on the
            // caller's dispatcher.
            repository.fetchToken(requestModel.ipHgu ?: "", debugMode).let {
                if (it.status == ResultStatus.SUCCESS) messageState.postValue(it.data)
                else messageState.postValue(GetConnectHGUResponseModel(
                    "",
                    "Erro ao validar conectividade com o HGU",
                    false,
                    arrayListOf("Error ao executar checkConnectionHgu")
                ))
            }

            speedState.postValue("Executando conexão SSH no HGU")
            // also posts the message and then .data pulls out the payload, which is null when the
            // SSH call fails.
            val data = withContext(Dispatchers.IO) {
                repository.sshConnection(requestModel.ipHgu ?: "", requestModel.pwdHgu ?: "", debugMode)
            }.also {
                if (it.status == ResultStatus.SUCCESS) {
                    Log.e("STEP", "SUCESSO 4")
                    messageState.postValue(it.data)
                } else messageState.postValue(GetConnectHGUResponseModel(
                    "",
                    "Erro ao executar SSH no HGU",
                    false,
                    arrayListOf("Error ao executar sshConnection")
                ))
            }.data

            // Stops on null data, a false status or a null status; for example, a failed SSH call
            // gives null data, so modelState gets true and the info load is skipped.
            if (data?.status != true) {
                modelState.postValue(true)
                return
            }

            speedState.postValue("Carregando informações do HGU")
            val resultHgu = withContext(Dispatchers.IO) {
                repository.getInfoHgu(requestModel, debugMode)
            }

            if (resultHgu.status == ResultStatus.SUCCESS) {
                val hgu: GetInfoHGUResponseModel? = resultHgu.data
                // The success flag of the posted message follows isOk(), not the call status.
                if (hgu?.isOk() == true) {
                    messageState.postValue(
                        GetConnectHGUResponseModel(
                            "",
                            hgu.message,
                            true,
                            arrayListOf(hgu.exception)
                        )
                    )
                } else {
                    messageState.postValue(
                        GetConnectHGUResponseModel(
                            "",
                            hgu?.message ?: "",
                            false,
                            arrayListOf(hgu?.exception ?: "")
                        )
                    )
                }

                // Saved whenever the call status is SUCCESS, even when the HGU reports not ok; the
                // coverage map round is reset to 0 at the same time.
                initialState.preferences.saveString("hgu_info_request_key", Gson().toJson(requestModel))
                initialState.setCoverageMapRound(0)
                hgu?.let { initialState.preferences.saveString("hgu_info_key", Gson().toJson(it)) }

                // Outside debug mode the result goes straight to stepState with no Wi-Fi6 check.
                if (!debugMode)
                    stepState.postValue(resultHgu)
                else {
                    speedState.postValue("Validação instalação de HGU Wi-Fi6")
                    val result = withContext(Dispatchers.IO) { repository.checkInstallWifi6() }

                    // Only active_mobile == true finishes the flow with the HGU result attached; a
                    // null body or a false flag falls back to stepState.
                    if (result.data != null && result.data?.active_mobile == true) {
                        finishState.postValue(result.data?.copy(infoHgu = resultHgu))
                        val message = result.data?.msg ?: ""
                        messageState.postValue(GetConnectHGUResponseModel(
                            message,
                            message,
                            true,
                            arrayListOf("Error ao executar getInfoHgu")
                        ))
                    } else {
                        stepState.postValue(resultHgu)
                    }
                }

            } else {
                // A failed info load posts only an error; nothing is saved and no step or finish
                // state is posted.
                messageState.postValue(GetConnectHGUResponseModel(
                    "",
                    "Erro ao carregar informações do HGU",
                    false,
                    arrayListOf("Error ao executar getInfoHgu")
                ))
            }
        }
    }
}
