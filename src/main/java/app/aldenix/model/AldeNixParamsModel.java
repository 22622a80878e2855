/*
 * Carries one set of device and network settings as a single value made of 21 strings, three
 * booleans and three IndicatorStatus values, and passes it between Android components as a Parcel.
 * equals, hashCode and toString cover all 27 fields. Strings are compared null-safely, while
 * booleans and enum values use ==. writeToParcel writes every field in constructor order, with
 * booleans as ints and enums by constant name, and the nested Creator reads them back in that same
 * order straight into the constructor. Eight fields are non-final and can change after
 * construction, and changing one changes the hash as well.
 */
package app.aldenix.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.oblerex.IndicatorStatus;

import app.location.HashUtils;


public final class AldeNixParamsModel implements Parcelable
{
    /**
     * The Android framework reads this field to rebuild instances, and it depends entirely on
     * writeToParcel's field order.
     */
    public static final Parcelable.Creator<AldeNixParamsModel> CREATOR = new Creator();
    public final String idVantive;
    /**
     * This is one of the eight non-final fields. Assigning it after the object has been put into a
     * hash-based collection moves its hash, so a lookup can no longer find the entry.
     */
    public String ipHgu;
    public String passwordHgu;
    public final String slid;
    public final String vLan;
    public final String subnetMask;
    public final String ipAddress;
    public final String ipGateway;
    public final String wan;
    public String lan;
    public String firmware;
    public final String snmp;
    public final String wifiConfigType;
    public final String wifi24Ghz;
    public final String wifi24GhzPassword;
    public final String wifi5Ghz;
    public final String wifi5GhzPassword;
    /**
     * Parcelled as the int 1 or 0, and read back as true for any non-zero int.
     */
    public final boolean icmp;
    public final boolean resetFactory;
    public String modelHgu;
    public final String serialNumberHgu;
    public String loginTecnico;
    public final String protocolId;
    /**
     * Non-final like icmpTestPing, and it still takes part in equals and hashCode.
     */
    public boolean acsSuccess;
    /**
     * The three status fields are compared by identity, hashed through their own hashCode and
     * parcelled by name(), so none of them may be null when hashing or writing.
     */
    public final IndicatorStatus snmpStatus;
    public final IndicatorStatus wanStatus;
    public IndicatorStatus icmpTestPing;

    /**
     * Parameters run in declaration order, which is also the parcel order. Creator calls this
     * constructor positionally, so adding or moving a field means changing the constructor,
     * writeToParcel and Creator together.
     */
    public AldeNixParamsModel(String idVantive, String ipHgu, String passwordHgu, String slid, String vLan, String subnetMask, String ipAddress, String ipGateway, String wan, String lan, String firmware, String snmp, String wifiConfigType, String wifi24Ghz, String wifi24GhzPassword, String wifi5Ghz, String wifi5GhzPassword, boolean icmp, boolean resetFactory, String modelHgu, String serialNumberHgu, String loginTecnico, String protocolId, boolean acsSuccess, IndicatorStatus snmpStatus, IndicatorStatus wanStatus, IndicatorStatus icmpTestPing)
    {
        this.idVantive = idVantive;
        this.ipHgu = ipHgu;
        this.passwordHgu = passwordHgu;
        this.slid = slid;
        this.vLan = vLan;
        this.subnetMask = subnetMask;
        this.ipAddress = ipAddress;
        this.ipGateway = ipGateway;
        this.wan = wan;
        this.lan = lan;
        this.firmware = firmware;
        this.snmp = snmp;
        this.wifiConfigType = wifiConfigType;
        this.wifi24Ghz = wifi24Ghz;
        this.wifi24GhzPassword = wifi24GhzPassword;
        this.wifi5Ghz = wifi5Ghz;
        this.wifi5GhzPassword = wifi5GhzPassword;
        this.icmp = icmp;
        this.resetFactory = resetFactory;
        this.modelHgu = modelHgu;
        this.serialNumberHgu = serialNumberHgu;
        this.loginTecnico = loginTecnico;
        this.protocolId = protocolId;
        this.acsSuccess = acsSuccess;
        this.snmpStatus = snmpStatus;
        this.wanStatus = wanStatus;
        this.icmpTestPing = icmpTestPing;
    }

    public final int describeContents()
    {
        // No file descriptors are among the fields, so no content flags are reported.
        return 0;
    }

    /**
     * Fields are checked in declaration order, and the check stops at the first difference.
     */
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof AldeNixParamsModel))
        {
            return false;
        }
        AldeNixParamsModel aldeNixParamsModel = (AldeNixParamsModel) obj;
        // areEqual returns true for two nulls and otherwise delegates to equals, so any string
        // field may be null here.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.idVantive, aldeNixParamsModel.idVantive))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ipHgu, aldeNixParamsModel.ipHgu))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.passwordHgu, aldeNixParamsModel.passwordHgu))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.slid, aldeNixParamsModel.slid))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.vLan, aldeNixParamsModel.vLan))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subnetMask, aldeNixParamsModel.subnetMask))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ipAddress, aldeNixParamsModel.ipAddress))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ipGateway, aldeNixParamsModel.ipGateway))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.wan, aldeNixParamsModel.wan))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lan, aldeNixParamsModel.lan))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firmware, aldeNixParamsModel.firmware))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.snmp, aldeNixParamsModel.snmp))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.wifiConfigType, aldeNixParamsModel.wifiConfigType))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.wifi24Ghz, aldeNixParamsModel.wifi24Ghz))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.wifi24GhzPassword, aldeNixParamsModel.wifi24GhzPassword))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.wifi5Ghz, aldeNixParamsModel.wifi5Ghz))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.wifi5GhzPassword, aldeNixParamsModel.wifi5GhzPassword))
        {
            return false;
        }
        if (this.icmp != aldeNixParamsModel.icmp)
        {
            return false;
        }
        if (this.resetFactory != aldeNixParamsModel.resetFactory)
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.modelHgu, aldeNixParamsModel.modelHgu))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serialNumberHgu, aldeNixParamsModel.serialNumberHgu))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.loginTecnico, aldeNixParamsModel.loginTecnico))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.protocolId, aldeNixParamsModel.protocolId))
        {
            return false;
        }
        if (this.acsSuccess != aldeNixParamsModel.acsSuccess)
        {
            return false;
        }
        // Enum constants are unique instances, so == gives the same answer as equals.
        if (this.snmpStatus != aldeNixParamsModel.snmpStatus)
        {
            return false;
        }
        if (this.wanStatus != aldeNixParamsModel.wanStatus)
        {
            return false;
        }
        if (this.icmpTestPing != aldeNixParamsModel.icmpTestPing)
        {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode()
    {
        // Each step multiplies the running value by 31 and adds the next field, with booleans
        // counting as 1 or 0. For example, if h is the value after wifi5GhzPassword, icmp is true
        // and resetFactory is false, the value handed to the modelHgu step is ((h + 1) * 31 + 0) *
        // 31 = 961h + 961. idVantive and the status fields are dereferenced directly, so they must
        // be non-null.
        int hashCode = (this.wanStatus.hashCode() + (this.snmpStatus.hashCode() + (HashUtils.combine(this.protocolId, HashUtils.combine(this.loginTecnico, HashUtils.combine(this.serialNumberHgu, HashUtils.combine(this.modelHgu, ((HashUtils.combine(this.wifi5GhzPassword, HashUtils.combine(this.wifi5Ghz, HashUtils.combine(this.wifi24GhzPassword, HashUtils.combine(this.wifi24Ghz, HashUtils.combine(this.wifiConfigType, HashUtils.combine(this.snmp, HashUtils.combine(this.firmware, HashUtils.combine(this.lan, HashUtils.combine(this.wan, HashUtils.combine(this.ipGateway, HashUtils.combine(this.ipAddress, HashUtils.combine(this.subnetMask, HashUtils.combine(this.vLan, HashUtils.combine(this.slid, HashUtils.combine(this.passwordHgu, HashUtils.combine(this.ipHgu, this.idVantive.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31) + (this.icmp ? 1 : 0)) * 31 + (this.resetFactory ? 1 : 0)) * 31, 31), 31), 31), 31) + (this.acsSuccess ? 1 : 0)) * 31) * 31) * 31;
        // The final status is added after the last multiply, so the result is 31 times everything
        // before it plus icmpTestPing's hash.
        return this.icmpTestPing.hashCode() + hashCode;
    }

    @Override // java.lang.Object
    public final String toString()
    {
        // The locals hold exactly the eight non-final fields, while the final ones are read from
        // this as they are appended. All 27 fields appear in declaration order between the class
        // name's opening parenthesis and the closing one.
        String str = this.ipHgu;
        String str2 = this.passwordHgu;
        String str3 = this.lan;
        String str4 = this.firmware;
        String str5 = this.modelHgu;
        String str6 = this.loginTecnico;
        boolean z = this.acsSuccess;
        IndicatorStatus indicatorStatus = this.icmpTestPing;
        StringBuilder sb = new StringBuilder("AldeNixParamsModel(idVantive=");
        sb.append(this.idVantive);
        sb.append(", ipHgu=");
        sb.append(str);
        sb.append(", passwordHgu=");
        sb.append(str2);
        sb.append(", slid=");
        sb.append(this.slid);
        sb.append(", vLan=");
        sb.append(this.vLan);
        sb.append(", subnetMask=");
        sb.append(this.subnetMask);
        sb.append(", ipAddress=");
        sb.append(this.ipAddress);
        sb.append(", ipGateway=");
        sb.append(this.ipGateway);
        sb.append(", wan=");
        sb.append(this.wan);
        sb.append(", lan=");
        sb.append(str3);
        sb.append(", firmware=");
        sb.append(str4);
        sb.append(", snmp=");
        sb.append(this.snmp);
        sb.append(", wifiConfigType=");
        sb.append(this.wifiConfigType);
        sb.append(", wifi24Ghz=");
        sb.append(this.wifi24Ghz);
        sb.append(", wifi24GhzPassword=");
        sb.append(this.wifi24GhzPassword);
        sb.append(", wifi5Ghz=");
        sb.append(this.wifi5Ghz);
        sb.append(", wifi5GhzPassword=");
        sb.append(this.wifi5GhzPassword);
        sb.append(", icmp=");
        sb.append(this.icmp);
        sb.append(", resetFactory=");
        sb.append(this.resetFactory);
        sb.append(", modelHgu=");
        sb.append(str5);
        sb.append(", serialNumberHgu=");
        sb.append(this.serialNumberHgu);
        sb.append(", loginTecnico=");
        sb.append(str6);
        sb.append(", protocolId=");
        sb.append(this.protocolId);
        sb.append(", acsSuccess=");
        sb.append(z);
        sb.append(", snmpStatus=");
        sb.append(this.snmpStatus);
        sb.append(", wanStatus=");
        sb.append(this.wanStatus);
        sb.append(", icmpTestPing=");
        sb.append(indicatorStatus);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes 27 values in this order: 17 strings, the two flags, four more strings, acsSuccess and
     * the three statuses. This must match Creator's read sequence, because one slot out of place
     * shifts every later read.
     */
    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(this.idVantive);
        parcel.writeString(this.ipHgu);
        parcel.writeString(this.passwordHgu);
        parcel.writeString(this.slid);
        parcel.writeString(this.vLan);
        parcel.writeString(this.subnetMask);
        parcel.writeString(this.ipAddress);
        parcel.writeString(this.ipGateway);
        parcel.writeString(this.wan);
        parcel.writeString(this.lan);
        parcel.writeString(this.firmware);
        parcel.writeString(this.snmp);
        parcel.writeString(this.wifiConfigType);
        parcel.writeString(this.wifi24Ghz);
        parcel.writeString(this.wifi24GhzPassword);
        parcel.writeString(this.wifi5Ghz);
        parcel.writeString(this.wifi5GhzPassword);
        // Each flag becomes the int 1 or 0, and Creator reads it back with != 0.
        parcel.writeInt(this.icmp ? 1 : 0);
        parcel.writeInt(this.resetFactory ? 1 : 0);
        parcel.writeString(this.modelHgu);
        parcel.writeString(this.serialNumberHgu);
        parcel.writeString(this.loginTecnico);
        parcel.writeString(this.protocolId);
        parcel.writeInt(this.acsSuccess ? 1 : 0);
        // name() is called on each status, so a null status throws here. The reader restores each
        // one with valueOf.
        parcel.writeString(this.snmpStatus.name());
        parcel.writeString(this.wanStatus.name());
        parcel.writeString(this.icmpTestPing.name());
    }

    /** Reads the fields in the order writeToParcel writes them. */
    static final class Creator implements Parcelable.Creator<AldeNixParamsModel> {
        @Override
        public AldeNixParamsModel createFromParcel(Parcel in) {
            // The first 17 values are all strings, so a loop reads them into s[0] through s[16],
            // which map to idVantive through wifi5GhzPassword in constructor order.
            String[] s = new String[17];
            for (int n = 0; n < s.length; n++) {
                s[n] = in.readString();
            }
            boolean icmp = in.readInt() != 0;
            boolean resetFactory = in.readInt() != 0;
            String modelHgu = in.readString();
            String serialNumberHgu = in.readString();
            String loginTecnico = in.readString();
            String protocolId = in.readString();
            // acsSuccess sits between protocolId and the statuses in both the write order and the
            // read order.
            boolean acsSuccess = in.readInt() != 0;
            // Java evaluates arguments left to right, so the three readString calls inside the
            // argument list consume snmpStatus, wanStatus and icmpTestPing in parcel order.
            // valueOf throws if a name matches no constant.
            return new AldeNixParamsModel(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12],
                    s[13], s[14], s[15], s[16], icmp, resetFactory, modelHgu, serialNumberHgu, loginTecnico, protocolId,
                    acsSuccess, IndicatorStatus.valueOf(in.readString()), IndicatorStatus.valueOf(in.readString()),
                    IndicatorStatus.valueOf(in.readString()));
        }

        @Override
        public AldeNixParamsModel[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new AldeNixParamsModel[size];
        }
    }
}
