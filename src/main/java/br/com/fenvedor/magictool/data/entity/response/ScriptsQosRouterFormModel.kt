/*
 * Carries one nullable string for each QoS class of a router form.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

/**
 * Implements Serializable so the whole form can be written with Java object serialization.
 */
data class ScriptsQosRouterFormModel(
    val classVoip: String?,
    val classVideo: String?,
    val classPlatino: String?,
    val classOuro: String?,
    val classPrata: String?,
    val classMultimidiaVpnIp: String?,
    val classSuporte: String?,
) : Serializable
