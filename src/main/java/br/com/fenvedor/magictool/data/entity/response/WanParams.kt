/*
 * Groups optional WAN settings for dual stack, VLAN and two DNS servers, each a nullable string.
 */
package br.com.fenvedor.magictool.data.entity.response

data class WanParams(
    val dualstack_option: String? = null,
    val vlan_priority: String? = null,
    val disable_vlan: String? = null,
    val dns1: String? = null,
    val dns2: String? = null
)
