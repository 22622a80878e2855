/*
 * Immutable value bundling credentials, hostname, device id and app version.
 */
package br.com.fenvedor.magictool.data.entity.request

data class ActivateLicenseRequestModel(
    val username: String,
    val password: String,
    val hostname: String,
    val deviceId: String,
    val appVersion: String
)
