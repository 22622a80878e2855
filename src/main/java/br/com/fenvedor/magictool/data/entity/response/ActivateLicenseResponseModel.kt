/*
 * Models a license activation reply. Gson reads each JSON key named in a SerializedName annotation
 * into its property, so the Kotlin names can differ from the wire keys.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Dates, license counts and status all stay as strings, so callers must parse them before
 * comparing.
 */
data class ActivateLicenseResponseModel(
	@SerializedName("Exception")
	val exception: String,
	@SerializedName("Result")
	val result: String,
	@SerializedName("expiration_alert")
	val expirationAlert: String,
	@SerializedName("expiration_date")
	val expirationDate: String,
	@SerializedName("file_license")
	val fileLicense: String,
	@SerializedName("licenses_activated")
	val licensesActivated: String,
	@SerializedName("max_licenses")
	val maxLicenses: String,
	@SerializedName("status_license")
	val statusLicense: String
): BaseResponse()
