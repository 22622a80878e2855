/*
 * Holds a Gson-parsed device-info response, with each property bound to its JSON key through the
 * aliased SerializedName annotation and nested objects for supported tests, order data and server
 * data; isOk reduces the status field to a boolean.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName as JsonFieldName

private const val DADOS_ORDEM_ENABLE = "enable"

/**
 * JSON keys mix Portuguese and English and mixed casing, so properties are renamed through
 * annotations rather than matching the keys directly.
 */
data class GetInfoHGUResponseModel(
    @JsonFieldName("Exception")
    val exception: String,
    @JsonFieldName("Result")
    val result: String,
    @JsonFieldName("connect_ip")
    val connectIp: String,
    @JsonFieldName("connect_ssh")
    val connectSsh: String,
    @JsonFieldName("firmware")
    val firmware: String,
    @JsonFieldName("ip_addr")
    val ipAddress: String,
    @JsonFieldName("macAddress")
    val macAddress: String,
    @JsonFieldName("modelo")
    val model: String,
    @JsonFieldName("regiao")
    val region: String,
    @JsonFieldName("serialNumber")
    val serialNumber: String,
    @JsonFieldName("status_info_hgu")
    val statusInfoHgu: String,
    @JsonFieldName("suporte_magic")
    val supportMagic: String,
    @JsonFieldName("supported_tests")
    val supportedTests: SupportedTests,
    @JsonFieldName("vendor")
    val vendor: String,
    @JsonFieldName("mac_phone")
    val macPhone: String,
    @JsonFieldName("dados_ordem")
    val dadosOrdem: DadosOrdem,
    @JsonFieldName("dados_srv")
    val dadosSrv: DadosSrv,
) : BaseResponse() {
    /**
     * The check is case-insensitive but exact, so "ok" or "Ok" returns true while " OK" with a
     * leading space returns false.
     */
    fun isOk(): Boolean = statusInfoHgu.equals("OK", ignoreCase = true)
}
