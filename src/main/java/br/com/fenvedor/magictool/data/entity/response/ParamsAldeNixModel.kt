/*
 * Holds optional WAN and SNMP parameters, each defaulting to null.
 */
package br.com.fenvedor.magictool.data.entity.response

data class ParamsAldeNixModel(
    val wan: WanParams? = null,
    val snmp: SnmpParams? = null
)
