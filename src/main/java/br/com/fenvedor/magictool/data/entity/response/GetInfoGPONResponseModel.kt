/*
 * Holds a GPON diagnostic response that Gson fills from JSON, with each property mapped to its
 * JSON key by the aliased SerializedName annotation, and lets it travel between Android components
 * as a Parcelable. writeToParcel writes every property in constructor order, storing enums by name
 * and lists as string lists. CREATOR's createFromParcel reads them back in that same order to
 * rebuild the object. isOk judges success only from the mediator result field.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName
import validation.ValidationStatus

data class GetInfoGPONResponseModel(
    @JsonFieldName("action_type") val actionType: String,
    @JsonFieldName("exception") val exception: String,
    @JsonFieldName("hgu_rx") val hguRx: String,
    @JsonFieldName("hgu_rx_validation") val hguRxValidation: ValidationStatus,
    @JsonFieldName("hgu_rx_value_ref") val hguRxValueRef: String,
    @JsonFieldName("hgu_tx") val hguTx: String,
    @JsonFieldName("hgu_tx_validation") val hguTxValidation: ValidationStatus,
    @JsonFieldName("hgu_tx_value_ref") val hguTxValueRef: String,
    @JsonFieldName("model_bosa") val modelBosa: String,
    @JsonFieldName("model_bosa_ref") val modelBosaRef: List<String>,
    @JsonFieldName("model_bosa_validation") val modelBosaValidation: ValidationStatus,
    @JsonFieldName("result") val result: String,
    @JsonFieldName("status_cert_gpon") val statusCertGpon: ValidationStatus,
    @JsonFieldName("status_cert_inet") val statusCertInet: ValidationStatus,
    @JsonFieldName("status_ssh_session") val statusSshSession: String,
    @JsonFieldName("alerts") val alerts: List<String>,
    @JsonFieldName("Result_mediator") val resultMediator: String
) : BaseResponse(), Parcelable {

    /**
     * The comparison ignores case, so "ok" or "Ok" also count as success; any other text returns
     * false.
     */
    fun isOk(): Boolean = resultMediator.equals("OK", ignoreCase = true)

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The write order here must match the read order in createFromParcel exactly, because a
        // Parcel has no field names; adding or reordering a property means changing both, or
        // values land in the wrong properties.
        with(dest) {
            writeString(actionType)
            writeString(exception)
            writeString(hguRx)
            // Enums are written as their constant names so createFromParcel can rebuild them with
            // valueOf.
            writeString(hguRxValidation.name)
            writeString(hguRxValueRef)
            writeString(hguTx)
            writeString(hguTxValidation.name)
            writeString(hguTxValueRef)
            writeString(modelBosa)
            // Lists are written with writeStringList and read back with createStringArrayList.
            writeStringList(modelBosaRef)
            writeString(modelBosaValidation.name)
            writeString(result)
            writeString(statusCertGpon.name)
            writeString(statusCertInet.name)
            writeString(statusSshSession)
            writeStringList(alerts)
            writeString(resultMediator)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetInfoGPONResponseModel> =
            object : Parcelable.Creator<GetInfoGPONResponseModel> {
                // Every read uses !!, so a null string or list throws NullPointerException, and
                // valueOf throws IllegalArgumentException for a name that is not a
                // ValidationStatus constant.
                override fun createFromParcel(source: Parcel): GetInfoGPONResponseModel {
                    return GetInfoGPONResponseModel(
                        actionType = source.readString()!!,
                        exception = source.readString()!!,
                        hguRx = source.readString()!!,
                        hguRxValidation = ValidationStatus.valueOf(source.readString()!!),
                        hguRxValueRef = source.readString()!!,
                        hguTx = source.readString()!!,
                        hguTxValidation = ValidationStatus.valueOf(source.readString()!!),
                        hguTxValueRef = source.readString()!!,
                        modelBosa = source.readString()!!,
                        modelBosaRef = source.createStringArrayList()!!,
                        modelBosaValidation = ValidationStatus.valueOf(source.readString()!!),
                        result = source.readString()!!,
                        statusCertGpon = ValidationStatus.valueOf(source.readString()!!),
                        statusCertInet = ValidationStatus.valueOf(source.readString()!!),
                        statusSshSession = source.readString()!!,
                        alerts = source.createStringArrayList()!!,
                        resultMediator = source.readString()!!
                    )
                }

                // Supplies empty typed arrays when arrays of this class are unparcelled.
                override fun newArray(size: Int): Array<GetInfoGPONResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
