/*
 * Holds the parsed result of a smart home device check and lets it travel between Android
 * components as a Parcelable. Gson fills each field from the JSON key named in its annotation.
 * Most checked items come as a triple: a ValidationStatus, a raw string value and a list of
 * reference strings. writeToParcel stores every field in one fixed order, enums by name and lists
 * as string lists, and Creator.createFromParcel reads them back in that same order to rebuild the
 * object. isOk decides success from the mediator result string alone.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import validation.ValidationStatus
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Constructor parameters are listed in the same order in which writeToParcel writes them and
 * createFromParcel reads them. A new field must take the same position in all three places.
 */
data class GetInfoSmartHomeResponseModel(

    @field:JsonFieldName("access_validation")
	val accessValidation: ValidationStatus,

    @field:JsonFieldName("access_value")
	val accessValue: String,

    @field:JsonFieldName("access_value_ref")
	val accessValueTef: List<String>,

    @field:JsonFieldName("action_type")
	val actionType: String,

    @field:JsonFieldName("bandwidth_value_ref")
	val bandwidthValueRef: List<String>,

    @field:JsonFieldName("domain_24G_bp_validation")
	val domain24gBpValidation: ValidationStatus,

    @field:JsonFieldName("domain_24G_bp_value")
	val domain24gBpValue: String,

    @field:JsonFieldName("domain_24G_bp_value_ref")
	val domain24gBpValueRef: List<String>,

    @field:JsonFieldName("domain_5G_bp_validation")
	val domain5gBpValidation: ValidationStatus,

    @field:JsonFieldName("domain_5G_bp_value")
	val domain5gBpValue: String,

    @field:JsonFieldName("domain_5G_bp_value_ref")
	val domain5gBpValueRef: List<String>,

    @field:JsonFieldName("exception")
	val exception: String,

    @field:JsonFieldName("qhop")
	val qhop: String,

    @field:JsonFieldName("qhop_ref")
	val qhopRef: List<String>,

    @field:JsonFieldName("qhop_validation")
	val qhopValidation: ValidationStatus,

    @field:JsonFieldName("qte_validation")
	val qteValidation: ValidationStatus,

    @field:JsonFieldName("qte_value")
	val qteValue: String,

    @field:JsonFieldName("qte_value_ref")
	val qteValueRef: List<String>,

    @field:JsonFieldName("repeater_validation")
	val repeaterValidation: ValidationStatus,

    @field:JsonFieldName("repeater_value")
	val repeaterValue: String,

    @field:JsonFieldName("repeater_value_ref")
	val repeaterValueRef: List<String>,

    @field:JsonFieldName("result")
	val result: String,

    @field:JsonFieldName("roaming_validation")
	val roamingValidation: ValidationStatus,

    @field:JsonFieldName("roaming_value")
	val roamingValue: String,

    @field:JsonFieldName("rssi_bp_validation")
	val rssiBpValidation: ValidationStatus,

	@field:JsonFieldName("rssi_bp_value")
	val rssiBpValue: String,

	@field:JsonFieldName("rssi_bp_value_ref")
	val rssiBpValueRef: List<String>,

	@field:JsonFieldName("domain_5G_BS_bp_validation")
	val domain5GBsBpValidation: ValidationStatus,

	@field:JsonFieldName("domain_5G_BS_bp_value")
	val domain5GBsBpValue: String,

	@field:JsonFieldName("domain_5G_BS_bp_value_ref")
	val domain5GBsBpValueRef: List<String>,

	@field:JsonFieldName("bs_validation")
	val bsValidation: ValidationStatus,

	@field:JsonFieldName("bs_value")
	val bsValue: String,

	@field:JsonFieldName("bs_value_ref")
	val bsValueRef: List<String>,

	@field:JsonFieldName("airfair_validation")
	val airfairValidation: ValidationStatus,

	@field:JsonFieldName("airfair_value")
	val airfairValue: String,

	@field:JsonFieldName("airfair_value_ref")
	val airfairValueRef: List<String>,

	@field:JsonFieldName("beamforming_validation")
	val beamformingValidation: ValidationStatus,

	@field:JsonFieldName("beamforming_value")
	val beamformingValue: String,

	@field:JsonFieldName("beamforming_value_ref")
	val beamformingValueRef: List<String>,

    @field:JsonFieldName("agent_validation")
	val agentValidation: ValidationStatus,

    @field:JsonFieldName("agent_value")
	val agentValue: String,

    @field:JsonFieldName("agent_value_ref")
	val agentValueRef: List<String>,

    @field:JsonFieldName("status_cert_smart_wifi")
	val statusCertSmartWifi: ValidationStatus,

    @field:JsonFieldName("status_ssh_session")
	val statusSshSession: String,

    @field:JsonFieldName("alerts")
	val alerts: List<String>,

	@field:JsonFieldName("Result_mediator")
	val resultMediator: String

) : BaseResponse(), Parcelable {

    // Returns 0 because no field holds a file descriptor or other special object that the parcel
    // would need to flag.
    override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetInfoSmartHomeResponseModel> = Creator()
	}

    // Only resultMediator decides success, and the comparison ignores case. For example, "ok" and
    // "Ok" give true, while "OKAY" gives false. The result and exception fields play no part.
    fun isOk(): Boolean {
        return resultMediator.equals("OK", ignoreCase = true)
    }

	// A parcel carries no field names, so this sequence is a contract with createFromParcel.
	// Swapping two string writes would silently swap their values, and swapping a string with a
	// list would misread everything after it. The flags argument is not used.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Enums are written as their constant name so that the reader can rebuild them with
		// ValidationStatus.valueOf.
		parcel.writeString(accessValidation.name)
		parcel.writeString(accessValue)
		// accessValueTef sits between accessValue and actionType here, matching its position in
		// the reader.
		parcel.writeStringList(accessValueTef)
		parcel.writeString(actionType)
		parcel.writeStringList(bandwidthValueRef)
		parcel.writeString(domain24gBpValidation.name)
		parcel.writeString(domain24gBpValue)
		parcel.writeStringList(domain24gBpValueRef)
		parcel.writeString(domain5gBpValidation.name)
		parcel.writeString(domain5gBpValue)
		parcel.writeStringList(domain5gBpValueRef)
		parcel.writeString(exception)
		parcel.writeString(qhop)
		// For qhop the value and ref list come before the validation, the reverse of the other
		// triples. The reader follows the same order.
		parcel.writeStringList(qhopRef)
		parcel.writeString(qhopValidation.name)
		// The qte triple goes back to the usual order: validation, then value, then ref list.
		parcel.writeString(qteValidation.name)
		parcel.writeString(qteValue)
		parcel.writeStringList(qteValueRef)
		parcel.writeString(repeaterValidation.name)
		parcel.writeString(repeaterValue)
		parcel.writeStringList(repeaterValueRef)
		// result is stored and restored, but isOk does not look at it.
		parcel.writeString(result)
		parcel.writeString(roamingValidation.name)
		// Roaming has only a validation and a value, with no ref list, so nothing is written
		// between roamingValue and rssiBpValidation.
		parcel.writeString(roamingValue)
		parcel.writeString(rssiBpValidation.name)
		parcel.writeString(rssiBpValue)
		parcel.writeStringList(rssiBpValueRef)
		parcel.writeString(domain5GBsBpValidation.name)
		parcel.writeString(domain5GBsBpValue)
		parcel.writeStringList(domain5GBsBpValueRef)
		parcel.writeString(bsValidation.name)
		parcel.writeString(bsValue)
		parcel.writeStringList(bsValueRef)
		parcel.writeString(airfairValidation.name)
		parcel.writeString(airfairValue)
		parcel.writeStringList(airfairValueRef)
		parcel.writeString(beamformingValidation.name)
		parcel.writeString(beamformingValue)
		parcel.writeStringList(beamformingValueRef)
		parcel.writeString(agentValidation.name)
		parcel.writeString(agentValue)
		parcel.writeStringList(agentValueRef)
		parcel.writeString(statusCertSmartWifi.name)
		parcel.writeString(statusSshSession)
		parcel.writeStringList(alerts)
		// resultMediator is the final entry. Any field added after it must also be read last.
		parcel.writeString(resultMediator)
	}

	// Rebuilds the model from a parcel written by writeToParcel, through the named-argument
	// constructor call.
	class Creator : Parcelable.Creator<GetInfoSmartHomeResponseModel> {
		/**
		 * Each readString()!! throws NullPointerException if the parcel holds null at that
		 * position. ValidationStatus.valueOf throws IllegalArgumentException if the stored name
		 * matches no constant, for example when a constant is renamed between writing and reading.
		 * Each list is rebuilt as a fresh ArrayList by createStringArrayList.
		 */
		override fun createFromParcel(parcel: Parcel): GetInfoSmartHomeResponseModel {
			// The named arguments follow the exact order of the writes, because each read consumes
			// the next entry in the parcel regardless of the name it is assigned to.
			return GetInfoSmartHomeResponseModel(
				accessValidation = ValidationStatus.valueOf(parcel.readString()!!),
				accessValue = parcel.readString()!!,
				accessValueTef = parcel.createStringArrayList()!!,
				actionType = parcel.readString()!!,
				bandwidthValueRef = parcel.createStringArrayList()!!,
				domain24gBpValidation = ValidationStatus.valueOf(parcel.readString()!!),
				domain24gBpValue = parcel.readString()!!,
				domain24gBpValueRef = parcel.createStringArrayList()!!,
				domain5gBpValidation = ValidationStatus.valueOf(parcel.readString()!!),
				domain5gBpValue = parcel.readString()!!,
				domain5gBpValueRef = parcel.createStringArrayList()!!,
				exception = parcel.readString()!!,
				qhop = parcel.readString()!!,
				qhopRef = parcel.createStringArrayList()!!,
				qhopValidation = ValidationStatus.valueOf(parcel.readString()!!),
				qteValidation = ValidationStatus.valueOf(parcel.readString()!!),
				qteValue = parcel.readString()!!,
				qteValueRef = parcel.createStringArrayList()!!,
				repeaterValidation = ValidationStatus.valueOf(parcel.readString()!!),
				repeaterValue = parcel.readString()!!,
				repeaterValueRef = parcel.createStringArrayList()!!,
				result = parcel.readString()!!,
				roamingValidation = ValidationStatus.valueOf(parcel.readString()!!),
				roamingValue = parcel.readString()!!,
				rssiBpValidation = ValidationStatus.valueOf(parcel.readString()!!),
				rssiBpValue = parcel.readString()!!,
				rssiBpValueRef = parcel.createStringArrayList()!!,
				domain5GBsBpValidation = ValidationStatus.valueOf(parcel.readString()!!),
				domain5GBsBpValue = parcel.readString()!!,
				domain5GBsBpValueRef = parcel.createStringArrayList()!!,
				bsValidation = ValidationStatus.valueOf(parcel.readString()!!),
				bsValue = parcel.readString()!!,
				bsValueRef = parcel.createStringArrayList()!!,
				airfairValidation = ValidationStatus.valueOf(parcel.readString()!!),
				airfairValue = parcel.readString()!!,
				airfairValueRef = parcel.createStringArrayList()!!,
				beamformingValidation = ValidationStatus.valueOf(parcel.readString()!!),
				beamformingValue = parcel.readString()!!,
				beamformingValueRef = parcel.createStringArrayList()!!,
				agentValidation = ValidationStatus.valueOf(parcel.readString()!!),
				agentValue = parcel.readString()!!,
				agentValueRef = parcel.createStringArrayList()!!,
				statusCertSmartWifi = ValidationStatus.valueOf(parcel.readString()!!),
				statusSshSession = parcel.readString()!!,
				alerts = parcel.createStringArrayList()!!,
				resultMediator = parcel.readString()!!,
			)
		}

		/**
		 * Supplies an empty typed array that the framework then fills. For example, size 3 gives
		 * [null, null, null].
		 */
		override fun newArray(size: Int): Array<GetInfoSmartHomeResponseModel?> {
			return arrayOfNulls(size)
		}
	}
}
