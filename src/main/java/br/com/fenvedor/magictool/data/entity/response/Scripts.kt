/*
 * Bundles credentials, command lists, firmware entries and expect commands; only login, password
 * and cmd_expect can be reassigned.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Scripts(
    var login: String?,
    var password: String?,
    val cmd_firmware: List<String>?,
    val cmd_configure: List<String>?,
    val firmware: List<Firmware>?,
    var cmd_expect: List<ExpectCmdModel>?
)
