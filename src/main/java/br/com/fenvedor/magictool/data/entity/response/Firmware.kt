/*
 * Firmware command settings: flags for running mgmt, service and log commands, with their command
 * lists and ExpectCmdModel entries.
 */
package br.com.fenvedor.magictool.data.entity.response

data class Firmware(
    val firmware_name: String?,
    val exec_cmd_mgmt: Boolean?,
    val exec_cmd_service: Boolean?,
    val exec_cmd_log: Boolean?,
    val cmd_config_mgmt: List<String>?,
    val cmd_config_service: List<String>?,
    val cmd_get_log: List<String>?,
    val cmd_expect: List<ExpectCmdModel>?
)
