/*
 * Maps one JSON response object onto typed fields through Gson key names, and lets the result
 * travel between Android components as a Parcelable. Most checks arrive as a triple: a raw string
 * value, a list of reference strings and a ValidationStatus verdict. writeToParcel flattens every
 * field in declaration order, writing each enum as its constant name. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Overall success is decided by isOk
 * from resultMediator alone.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName
import validation.ValidationStatus

/**
 * JSON keys are matched exactly, so "Result_mediator" must keep its leading capital even though
 * every other key is lowercase; renaming a Kotlin property is harmless because the annotation, not
 * the property name, binds the key.
 */
data class GetInfoDNSWanResponseModel (
    @JsonFieldName("action_type")
    val actionType: String,

    @JsonFieldName("dns_ipv4")
    val dnsIpv4: String,

    @JsonFieldName("dns_ipv4_ref")
    val dnsIpv4Ref: List<String>,

    @JsonFieldName("dns_ipv4_validation")
    val dnsIpv4Validation: ValidationStatus,

    @JsonFieldName("dns_ipv6")
    val dnsIpv6: String,

    @JsonFieldName("dns_ipv6_ref")
    val dnsIpv6Ref: List<String>,

    @JsonFieldName("dns_ipv6_validation")
    val dnsIpv6Validation: ValidationStatus,

    @JsonFieldName("exception")
    val exception: String,

    @JsonFieldName("result")
    val result: String,

    @JsonFieldName("status_cert_inet")
    val statusCertInet: ValidationStatus,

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

    @JsonFieldName("status_cert_ip_dns")
    val statusCertIpDns: ValidationStatus,

    @JsonFieldName("Result_mediator")
    val resultMediator: String,
) : BaseResponse(), Parcelable {
    // Each read must match the write at the same position in writeToParcel, with readString for
    // strings, createStringArrayList for lists and a name string for each enum. For example, the
    // thirtieth slot is the alerts list and the thirty-first is the statusCertIpDns name. A
    // shifted read either hands a value to the wrong property or fails: the !! throws
    // NullPointerException on a null entry, and valueOf throws IllegalArgumentException when the
    // text is not a constant name.
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.createStringArrayList()!!,
        ValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
    )

    // Only resultMediator is inspected, so a filled exception or a failing ValidationStatus does
    // not change the answer. The match ignores case, so "ok" and "Ok" return true, while " OK"
    // with a space returns false.
    fun isOk(): Boolean {
        return this.resultMediator.equals("OK", ignoreCase = true)
    }

    // Zero declares that the parcel holds no file descriptors, which fits because only strings and
    // string lists are written.
    override fun describeContents(): Int {
        return 0
    }

    // Enums go out as their name so the constructor can rebuild them with valueOf. Adding a field
    // means adding a write here and a read at the same position in the Parcel constructor, or
    // every later value shifts.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(actionType)
        writeString(dnsIpv4)
        writeStringList(dnsIpv4Ref)
        writeString(dnsIpv4Validation.name)
        writeString(dnsIpv6)
        writeStringList(dnsIpv6Ref)
        writeString(dnsIpv6Validation.name)
        writeString(exception)
        writeString(result)
        writeString(statusCertInet.name)
        writeString(statusSshSession)
        writeString(testGoogleIpv4)
        writeStringList(testGoogleIpv4Ref)
        writeString(testGoogleIpv4Validation.name)
        writeString(testGoogleIpv6)
        writeStringList(testGoogleIpv6Ref)
        writeString(testGoogleIpv6Validation.name)
        writeString(testGloboIpv4)
        writeStringList(testGloboIpv4Ref)
        writeString(testGloboIpv4Validation.name)
        writeString(testGloboIpv6)
        writeStringList(testGloboIpv6Ref)
        writeString(testGloboIpv6Validation.name)
        writeString(testFacebookIpv4)
        writeStringList(testFacebookIpv4Ref)
        writeString(testFacebookIpv4Validation.name)
        writeString(testFacebookIpv6)
        writeStringList(testFacebookIpv6Ref)
        writeString(testFacebookIpv6Validation.name)
        // alerts is written as a list with no value string or status beside it, breaking the
        // triple pattern; the constructor mirrors this with a lone createStringArrayList.
        writeStringList(alerts)
        writeString(statusCertIpDns.name)
        writeString(resultMediator)
        }

    // Naming the companion CREATOR exposes the static CREATOR field that Android looks up when it
    // rebuilds this type from a Parcel.
    companion object CREATOR : Parcelable.Creator<GetInfoDNSWanResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInfoDNSWanResponseModel {
            return GetInfoDNSWanResponseModel(parcel)
        }

        /**
         * Returns an array of nulls sized for a typed array of this model, which the Parcel then
         * fills.
         */
        override fun newArray(size: Int): Array<GetInfoDNSWanResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
