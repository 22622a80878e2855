/*
 * Holds three non-null string lists in one Serializable response value.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable

data class B2BTasksTrack(
    val ip_internet_fenix :List<String>,
    val lp_iat :List<String>,
    val lp_router_iat :List<String>
): Serializable
