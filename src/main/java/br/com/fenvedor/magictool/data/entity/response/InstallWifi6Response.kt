/*
 * Groups the nullable fields of an install reply, including HGU info wrapped in a Resource.
 */
package br.com.fenvedor.magictool.data.entity.response

import app.resource.Resource

data class InstallWifi6Response(
    var modelo: String?,
    var speed_order: String?,
    var is_vivo_total: Boolean?,
    var msg: String?,
    var active_mobile: Boolean?,
    var infoHgu: Resource<GetInfoHGUResponseModel?>?
)
