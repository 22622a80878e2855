/*
 * Holds one optional, mutable QoS router script form and is Serializable.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class VPNModel(
    var scriptsQosRouterForm: ScriptsQosRouterFormModel?
) : Serializable
