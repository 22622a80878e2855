/*
 * Pairs a nullable name with a nullable VPN model, and is marked Serializable for Java
 * serialization.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class ServiceModel(
    val name: String?,
    val vpn: VPNModel?
) : Serializable
