/*
 * Runs the HGU connection sequence for one request model: token check, debug-user check,
 * connectivity check, SSH connection, then router info collection. Each step posts a progress text
 * to owner.errorData and then a GetConnectHGUResponseModel to owner.vantiveIdData, so observers
 * see one update per step and the last one reached wins. Failures in the first three steps are
 * only reported, and the flow moves on. Only the SSH data's status decides whether step 5 runs. A
 * successful step 5 fills RouterSession.hguConfig, writes prefs and then posts to orderResult.
 */
package app.hgu

import android.util.Log

import app.remote.CheckUserDebugRequest
import app.remote.GetInfoHguRequest
import app.remote.SshConnectTask
import app.remote.TokenFetchTask
import app.remote.checkConnectionHgu

import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel
import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel

import app.lp.HguConfig
import app.lp.RouterSession
import app.resource.ResultStatus

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fluxo de conexão com o HGU, composto pelos passos:
 *
 *   1. TokenFetchTask          (getTokenApi)
 *   2. CheckUserDebugRequest   (validar usuário em debug)
 *   3. checkConnectionHgu      (conectividade com o IP do HGU)
 *   4. SshConnectTask          (sshConnection)
 *   5. GetInfoHguRequest       (getInfoHgu, coleta de dados do roteador)
 *
 * Se a conexão SSH não retornar status verdadeiro, o fluxo para antes do passo 5.
 */
class HguConnectFlow(
    private val owner:     OrderViewModel,
    private val model:     GetInfoHGURequestModel,
    private val debugMode: Boolean
) {

    /**
     * Steps run strictly one after another, each awaiting the previous result; the blocking tasks
     * are moved to Dispatchers.IO and their results come back in the caller's context before any
     * LiveData is set.
     */
    suspend fun invoke() {

        // ── PASSO 1: validar token do usuário ── (getTokenApi)
        owner.errorData.setValue("Validando token do usuário")

        // A missing access token is passed on as an empty string instead of stopping the flow.
        val token = model.accessToken ?: ""
        val tokenTask = TokenFetchTask(owner.orderApi, token, debugMode)
        val tokenResult = withContext(Dispatchers.IO) { tokenTask.run() }

        if (tokenResult.status == ResultStatus.SUCCESS)
            owner.vantiveIdData.setValue(tokenResult.data)
        else
            owner.vantiveIdData.setValue(
                GetConnectHGUResponseModel("", "Erro ao validar token do usuário", false,
                    arrayListOf("Error ao executar getTokenApi"))
            )


        // ── PASSO 2: verificar se usuário está em modo debug
        owner.errorData.setValue("Verificando modo debug do usuário")

        val debugTask   = CheckUserDebugRequest(owner.orderApi, debugMode)
        val debugResult = withContext(Dispatchers.IO) { debugTask.run() }

        if (debugResult.status == ResultStatus.SUCCESS)
            // The status is cleared to null on success and also left null on failure, so this step
            // never reports true or false.
            owner.vantiveIdData.setValue(debugResult.data?.copy(status = null))
        else
            owner.vantiveIdData.setValue(
                GetConnectHGUResponseModel("", "Erro ao verificar modo debug do usuário", null,
                    arrayListOf("Error ao executar checkUserDebug"))
            )


        // ── PASSO 3: validar conectividade com o HGU ── (checkConnectionHgu)
        owner.errorData.setValue("Validando conectividade com o HGU")

        val ipHgu      = model.ipHgu ?: ""
        // Unlike the other steps, this call is not wrapped in withContext(Dispatchers.IO) here.
        val connResult = owner.orderApi.checkConnectionHgu(ipHgu, debugMode)

        if (connResult.status == ResultStatus.SUCCESS)
            owner.vantiveIdData.setValue(connResult.data)
        else
            owner.vantiveIdData.setValue(
                GetConnectHGUResponseModel("", "Erro ao validar conectividade com o HGU", false,
                    arrayListOf("Error ao executar checkConnectionHgu"))
            )


        // ── PASSO 4: conexão SSH ── (sshConnection)
        owner.errorData.setValue("Executando conexão SSH no HGU")

        // The SSH step reads the same IP as step 3, and a null password becomes an empty string.
        val ipForSsh = model.ipHgu    ?: ""
        val pwdForSsh= model.pwdHgu   ?: ""
        val sshTask  = SshConnectTask(owner.orderApi, ipForSsh, pwdForSsh, debugMode)
        val sshResult= withContext(Dispatchers.IO) { sshTask.run() }

        when {
            sshResult.status == ResultStatus.SUCCESS -> {
                Log.e("STEP", "SUCESSO 4")
                owner.vantiveIdData.setValue(sshResult.data)
            }
            else ->
                owner.vantiveIdData.setValue(
                    GetConnectHGUResponseModel("", "Erro ao executar SSH no HGU", false,
                        arrayListOf("Error ao executar sshConnection"))
                )
        }

        // Se SSH falhou, aborta antes de getInfoHgu
        if (sshResult.data?.status != true) {
            // messageData is set to true only on this early exit, before the return that skips
            // step 5. The exit also happens when the SSH call succeeded but its data status is
            // false or null.
            owner.messageData.setValue(true)
            return
        }


        // ── PASSO 5: coleta de informações do HGU ── (getInfoHgu)
        owner.errorData.setValue("Carregando informações do HGU")

        val infoRequest = GetInfoHguRequest(owner.orderApi, model, debugMode)
        val infoResult  = withContext(Dispatchers.IO) { infoRequest.run() }

        if (infoResult.status == ResultStatus.SUCCESS) {
            val response = infoResult.data

            // This is set whenever the call succeeded, even if the data is null. In that case
            // every router field is empty and only the password and IP come from the request
            // model.
            RouterSession.hguConfig = HguConfig(
                brand         = response?.vendor       ?: "",
                model         = response?.model        ?: "",
                version       = response?.firmware     ?: "",
                region        = response?.region       ?: "",
                serialnumber  = response?.serialNumber ?: "",
                password      = model.pwdHgu           ?: "",
                ipconfig      = model.ipHgu            ?: ""
            )

            // Only isOk() decides whether success is true. The message and exception are forwarded
            // either way, with empty strings in place of a null response.
            if (response != null && response.isOk())
                owner.vantiveIdData.setValue(
                    GetConnectHGUResponseModel(
                        "", response.message, true,
                        arrayListOf(response.exception)
                    )
                )
            else
                owner.vantiveIdData.setValue(
                    GetConnectHGUResponseModel(
                        "", response?.message ?: "", false,
                        arrayListOf(response?.exception ?: "")
                    )
                )

            // The request is saved and the coverage-map round is reset to 0. The response is saved
            // only when it is non-null, so a null response leaves any earlier hgu_info_key value
            // in place.
            owner.prefs.setString("hgu_info_request_key", Gson().toJson(model))
            owner.prefs.setCoverageMapRound(0)
            if (response != null)
                owner.prefs.setString("hgu_info_key", Gson().toJson(response))

            // The full result is posted last, after prefs are written, so observers of orderResult
            // can read the stored values.
            owner.orderResult.setValue(infoResult)

        } else {
            // A failed step 5 writes no prefs, leaves hguConfig unchanged and does not set
            // messageData.
            owner.vantiveIdData.setValue(
                GetConnectHGUResponseModel(
                    "", "Erro ao carregar informações do HGU", false,
                    arrayListOf("Error ao executar getInfoHgu")
                )
            )
        }
    }
}

/** Runs the HGU connection steps for [request] in the caller's coroutine; [canEnableBle] is the flow's debug mode. */
suspend fun OrderViewModel.executeHguConnectFlow(request: GetInfoHGURequestModel, canEnableBle: Boolean) =
    HguConnectFlow(this, request, canEnableBle).invoke()
