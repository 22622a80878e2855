package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Counts, dates and status are all non-null Strings, so callers must parse and validate the values
 * themselves.
 */
data class ActivateLicenseResponseModel(
	@b_2("Exception")
	val exception: String,
	@b_2("Result")
	val result: String,
	@b_2("expiration_alert")
	val expirationAlert: String,
	@b_2("expiration_date")
	val expirationDate: String,
	@b_2("file_license")
	val fileLicense: String,
	@b_2("licenses_activated")
	val licensesActivated: String,
	@b_2("max_licenses")
	val maxLicenses: String,
	@b_2("status_license")
	val statusLicense: String
): BaseResponse()
