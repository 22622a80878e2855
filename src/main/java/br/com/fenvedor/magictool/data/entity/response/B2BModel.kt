/*
 * Describes one device model: its connection details, access flags, supported technologies and
 * interface script data. Because it is Serializable, every property type, including
 * InterfacesScripts and InterfacesFeatures, must also be Serializable.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

/**
 * Connection fields such as ip, port and credentials may be null, but the Boolean flags and most
 * lists are non-null.
 */
data class B2BModel(
    val name: String?,
    val username: String?,
    val password: String?,
    val ip: String?,
    val port: String?,
    val connect_type: String?,
    val reboot: Boolean,
    val input_pwd: Boolean,
    val max_speed: String,
    val product_name: List<String>,
    val sap: String,
    val ssh:Boolean,
    val telnet:Boolean,
    val tecnologias:List<String>,
    val id_model_iat:String,
    val interfaces:List<String>,
    val interfaces_available: InterfacesScripts?,
    val interfaces_default: DefaultInterfacesScripts?,
    val interfaces_features:List<InterfacesFeatures>?,
    val ip_mobile:String?,
    val subnet:String?,
    val dns:String?,
    val gateway:String?
): Serializable
