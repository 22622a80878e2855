/*
 * Holds one activity record as a Serializable data class, so an instance can go through standard
 * Java serialization and is compared field by field.
 */
package br.com.fenvedor.magictool.data.entity.request

import java.io.Serializable

/**
 * The last five properties are nullable and default to null, so callers may omit them. Every other
 * property is required, with lat_mobile and long_mobile as Double but latitude and longitude as
 * String.
 */
data class DadosAtividade(

    val app_version: String,
    val cep: String,
    val cidade: String,
    val designador: String,
    val firmware: String,
    val instancia: String,
    val lat_mobile: Double,
    val latitude: String,
    val login_tecnico: String,
    val long_mobile: Double,
    val longitude: String,
    val modelo: String,
    val network_access: String,
    val number_stb:  String,
    val ordem_id_eta: String,
    val protocol_id: String,
    val segmento: String,
    val sent_time: String,
    val serial_number: String,
    val session_id: String,
    val tipo_atividade: String,
    val veloc_contratada: String,
    val service_voip: String? = null,
    val service_iptv: String? = null,
    val designador_iptv: String? = null,
    val dev_mode: String? = null,
    val device_id: String? = null
) : Serializable
