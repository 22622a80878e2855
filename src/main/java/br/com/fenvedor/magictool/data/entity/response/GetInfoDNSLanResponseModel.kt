/*
 * Holds one response whose JSON keys are bound to properties through Gson's SerializedName
 * annotation, imported under the alias JsonFieldName. The response carries, for each of three
 * hosts (Google, Globo, Facebook) and each IP version, a string result, a list of reference
 * strings and a ValidationStatus, plus general status fields, alerts and a mediator result. It is
 * Parcelable so it can travel between Android components. writeToParcel and
 * Creator.createFromParcel form a pair that must read and write the same 25 values in the same
 * order.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import validation.ValidationStatus
import com.google.gson.annotations.SerializedName as JsonFieldName

data class GetInfoDNSLanResponseModel(
    @JsonFieldName("action_type")
    val actionType: String,

    @JsonFieldName("exception")
    val exception: String,

    @JsonFieldName("result")
    val result: String,

    @JsonFieldName("status_cert_lan")
    val statusCertLan: ValidationStatus,

    @JsonFieldName("status_ssh_session")
    val statusSshSession: String,

    @JsonFieldName("test_google_ipv4")
    val testGoogleIpv4: String,

    @JsonFieldName("test_google_ipv4_ref")
    val testGoogleIpv4Ref: List<String>,

    @JsonFieldName("test_google_ipv4_validation")
    val testGoogleIpv4Validation: ValidationStatus,

    @JsonFieldName("test_google_ipv6")
    val testGoogleIpv6: String,

    @JsonFieldName("test_google_ipv6_ref")
    val testGoogleIpv6Ref: List<String>,

    @JsonFieldName("test_google_ipv6_validation")
    val testGoogleIpv6Validation: ValidationStatus,

    @JsonFieldName("test_globo_ipv4")
    val testGloboIpv4: String,

    @JsonFieldName("test_globo_ipv4_ref")
    val testGloboIpv4Ref: List<String>,

    @JsonFieldName("test_globo_ipv4_validation")
    val testGloboIpv4Validation: ValidationStatus,

    @JsonFieldName("test_globo_ipv6")
    val testGloboIpv6: String,

    @JsonFieldName("test_globo_ipv6_ref")
    val testGloboIpv6Ref: List<String>,

    @JsonFieldName("test_globo_ipv6_validation")
    val testGloboIpv6Validation: ValidationStatus,

    @JsonFieldName("test_facebook_ipv4")
    val testFacebookIpv4: String,

    @JsonFieldName("test_facebook_ipv4_ref")
    val testFacebookIpv4Ref: List<String>,

    @JsonFieldName("test_facebook_ipv4_validation")
    val testFacebookIpv4Validation: ValidationStatus,

    @JsonFieldName("test_facebook_ipv6")
    val testFacebookIpv6: String,

    @JsonFieldName("test_facebook_ipv6_ref")
    val testFacebookIpv6Ref: List<String>,

    @JsonFieldName("test_facebook_ipv6_validation")
    val testFacebookIpv6Validation: ValidationStatus,

    @JsonFieldName("alerts")
    val alerts: List<String>,

    @JsonFieldName("Result_mediator")
    val resultMediator: String

) : BaseResponse(), Parcelable {

    // Compares resultMediator, not result, ignoring case, so "OK", "ok" and "Ok" all return true
    // and any other text returns false.
    fun isOk(): Boolean =
        resultMediator.equals("OK", true)

    // Returns 0 because no property holds a file descriptor that would need special parcel
    // handling.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor property in declaration order, which is the order createFromParcel
    // passes them back positionally. Moving, adding or removing one line here without the matching
    // change there shifts every later value into the wrong property.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionType)
        out.writeString(exception)
        out.writeString(result)
        // Each ValidationStatus is written by its constant name. The reader turns it back with
        // enumValueOf, which throws IllegalArgumentException if the name matches no constant.
        out.writeString(statusCertLan.name)
        out.writeString(statusSshSession)
        out.writeString(testGoogleIpv4)
        // Each host block is written as result string, then reference list, then validation name,
        // and this triple repeats six times.
        out.writeStringList(testGoogleIpv4Ref)
        out.writeString(testGoogleIpv4Validation.name)
        out.writeString(testGoogleIpv6)
        out.writeStringList(testGoogleIpv6Ref)
        out.writeString(testGoogleIpv6Validation.name)
        out.writeString(testGloboIpv4)
        out.writeStringList(testGloboIpv4Ref)
        out.writeString(testGloboIpv4Validation.name)
        out.writeString(testGloboIpv6)
        out.writeStringList(testGloboIpv6Ref)
        out.writeString(testGloboIpv6Validation.name)
        out.writeString(testFacebookIpv4)
        out.writeStringList(testFacebookIpv4Ref)
        out.writeString(testFacebookIpv4Validation.name)
        out.writeString(testFacebookIpv6)
        out.writeStringList(testFacebookIpv6Ref)
        out.writeString(testFacebookIpv6Validation.name)
        // alerts comes after the last validation and before resultMediator, matching the final two
        // arguments read back.
        out.writeStringList(alerts)
        out.writeString(resultMediator)
    }

    // Rebuilds an instance from a parcel written by writeToParcel.
    class Creator : Parcelable.Creator<GetInfoDNSLanResponseModel> {

        /**
         * Reads values sequentially inside parcel.run, so argument position alone decides which
         * property each value fills. The !! throws NullPointerException if the parcel yields null
         * for a string or list.
         */
        override fun createFromParcel(parcel: Parcel): GetInfoDNSLanResponseModel {
            return parcel.run {
                GetInfoDNSLanResponseModel(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    enumValueOf(readString()!!),
                    readString()!!,
                    readString()!!,
                    createStringArrayList()!!,
                    enumValueOf(readString()!!),
                    readString()!!,
                    createStringArrayList()!!,
                    enumValueOf(readString()!!),
                    readString()!!,
                    createStringArrayList()!!,
                    enumValueOf(readString()!!),
                    readString()!!,
                    createStringArrayList()!!,
                    enumValueOf(readString()!!),
                    readString()!!,
                    createStringArrayList()!!,
                    enumValueOf(readString()!!),
                    readString()!!,
                    createStringArrayList()!!,
                    enumValueOf(readString()!!),
                    createStringArrayList()!!,
                    readString()!!
                )
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable.Creator
         * contract allows.
         */
        override fun newArray(size: Int): Array<GetInfoDNSLanResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetInfoDNSLanResponseModel> = Creator()
    }

}
