package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key named in its annotation, such as "sua_conexao" for
 * yourConnection.
 */
data class SupportedTests(
    @SerializedName("iot")
    val iot: String,
    @SerializedName("iptv")
    val iptv: String,
    @SerializedName("jiga")
    val jiga: String,
    @SerializedName("lan")
    val lan: String,
    @SerializedName("mapa_cobertura")
    val tallaNex: String,
    @SerializedName("sua_conexao")
    val yourConnection: String,
    @SerializedName("topologia")
    val topology: String,
    @SerializedName("voip")
    val voip: String,
    @SerializedName("wan")
    val wan: String,
)
