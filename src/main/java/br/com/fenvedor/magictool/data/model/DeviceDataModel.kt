/*
 * Holds a named device with a boolean switch flag, an optional list of log entries and a datetime
 * string.
 */
package br.com.fenvedor.magictool.data.model

data class DeviceDataModel(
    val name: String,
    val swt: Boolean,
    val data: List<CertLog>?,
    val datetime: String
)
