/*
 * Holds the fields sent to update a user's profile and device details; only username must be
 * given, and every other field defaults to null when left out.
 */
package br.com.fenvedor.magictool.data.entity.request

data class UpdateUserRequestModel(
        val first_name: String? = null,
        val last_name: String? = null,
        val username: String,
        val empresa: String? = null,
        val regional: String? = null,
        val phone_number: String? = null,
        val email: String? = null,
        val app_version: String? = null,
        val cidade: String? = null,
        val estado: String? = null,
        val mobile_token: String? = null,
        val device: String? = null,
        val android_version: String? = null
)
