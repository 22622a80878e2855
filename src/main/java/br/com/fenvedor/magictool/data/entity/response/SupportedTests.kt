/*
 * Nine string fields read from JSON keys, using SerializedName imported under the alias
 * JsonFieldName.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Three properties differ from their keys: mapa_cobertura, sua_conexao and topologia map to
 * tallaNex, yourConnection and topology.
 */
data class SupportedTests(
    @JsonFieldName("iot")
    val iot: String,
    @JsonFieldName("iptv")
    val iptv: String,
    @JsonFieldName("jiga")
    val jiga: String,
    @JsonFieldName("lan")
    val lan: String,
    @JsonFieldName("mapa_cobertura")
    val tallaNex: String,
    @JsonFieldName("sua_conexao")
    val yourConnection: String,
    @JsonFieldName("topologia")
    val topology: String,
    @JsonFieldName("voip")
    val voip: String,
    @JsonFieldName("wan")
    val wan: String,
)
