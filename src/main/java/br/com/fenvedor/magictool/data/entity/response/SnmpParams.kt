/*
 * Holds SNMP server and community settings as optional strings, each defaulting to null, so any
 * subset can be given.
 */
package br.com.fenvedor.magictool.data.entity.response

data class SnmpParams(
        val server_port: String? = null,
        val server_acess: String? = null,
        val ip_addr_begin: String? = null,
        val ip_addr_end: String? = null,
        val snmp_comunity_get: String? = null,
        val snmp_comunity_set: String? = null,
        val snmp_comunity_trap: String? = null
)
