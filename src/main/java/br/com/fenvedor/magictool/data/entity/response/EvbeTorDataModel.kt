/*
 * Holds the data payload of an EvbeTorResponseModel; every field is nullable, so any of them may
 * be absent.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

/**
 * Java serialization of this object succeeds only if the nested models are Serializable too; four
 * of them are var and can be replaced after construction.
 */
data class EvbeTorDataModel(
    val at: String?,
    val cliente: String?,
    val cnl: String?,
    val idServico: Int?,
    val idVantive: String?,
    val numeroLp: String?,
    var linkPrincipalForm: LinkPrincipalModel?,
    var service: ServiceModel?,
    var extra: ExtraData?,
    var tech: TechModel?,
    val checkParams: CheckParams?,
    val id_result: String?,
    val tipoRede: Int?,
    val tipoAtendimento: String?,
    val magicExtras: MagicExtras?
): Serializable
