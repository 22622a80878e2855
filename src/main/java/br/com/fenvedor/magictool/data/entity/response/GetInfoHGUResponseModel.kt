package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName

private const val DADOS_ORDEM_ENABLE = "enable"

data class GetInfoHGUResponseModel(
    @SerializedName("Exception")
    val exception: String,
    @SerializedName("Result")
    val result: String,
    @SerializedName("connect_ip")
    val connectIp: String,
    @SerializedName("connect_ssh")
    val connectSsh: String,
    @SerializedName("firmware")
    val firmware: String,
    @SerializedName("ip_addr")
    val ipAddress: String,
    @SerializedName("macAddress")
    val macAddress: String,
    @SerializedName("modelo")
    val model: String,
    @SerializedName("regiao")
    val region: String,
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("status_info_hgu")
    val statusInfoHgu: String,
    @SerializedName("suporte_magic")
    val supportMagic: String,
    @SerializedName("supported_tests")
    val supportedTests: SupportedTests,
    @SerializedName("vendor")
    val vendor: String,
    @SerializedName("mac_phone")
    val macPhone: String,
    @SerializedName("dados_ordem")
    val dadosOrdem: DadosOrdem,
    @SerializedName("dados_srv")
    val dadosSrv: DadosSrv,
) : BaseResponse() {
    /**
     * Only statusInfoHgu decides success, matched case-insensitively, so "ok" or "Ok" pass; any
     * other text, including empty, gives false even when result or exception say otherwise.
     */
    fun isOk(): Boolean = statusInfoHgu.equals("OK", ignoreCase = true)
}
