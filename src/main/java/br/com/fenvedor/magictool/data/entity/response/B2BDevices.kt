/*
 * Groups the ONT and router device types, which are both required, with optional network router,
 * network info and patterns; the whole object is Serializable.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class B2BDevices(
    val ont: B2BDeviceType,
    val router: B2BDeviceType,
    val network_router: String?,
    val network_info: NetworkInfos?,
    val patterns: B2BPatterns?
) : Serializable
