/*
 * Immutable holder for a router's vendor, model, firmware, region, serial number, password and IP,
 * all as nullable strings set once by the constructor. Equality, hash and text form are each built
 * from all seven fields in one fixed order, so two instances with the same seven values compare
 * equal and hash alike.
 */
package app.lp;

import app.text.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class HguConfig {
    public final String firmware;
    public final String ip;
    public final String model;
    public final String password;
    public final String region;
    public final String serialNumber;
    public final String vendor;

    /**
     * Parameters map by position to vendor, model, firmware, region, serial number, password and
     * ip, which is not the order the fields are declared in, so callers must pass vendor first and
     * ip last.
     */
    public HguConfig(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.vendor = str;
        this.model = str2;
        this.firmware = str3;
        this.region = str4;
        this.serialNumber = str5;
        this.password = str6;
        this.ip = str7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HguConfig)) {
            return false;
        }
        HguConfig hguConfig = (HguConfig) obj;
        // Each field pair is compared with a null-tolerant check, so two configs whose fields are
        // all null are equal.
        return Intrinsics.areEqual(this.vendor, hguConfig.vendor) && Intrinsics.areEqual(this.model, hguConfig.model) && Intrinsics.areEqual(this.firmware, hguConfig.firmware) && Intrinsics.areEqual(this.region, hguConfig.region) && Intrinsics.areEqual(this.serialNumber, hguConfig.serialNumber) && Intrinsics.areEqual(this.password, hguConfig.password) && Intrinsics.areEqual(this.ip, hguConfig.ip);
    }

    @Override
    public final int hashCode() {
        String str = this.vendor;
        // Folds the seven fields in constructor order with multiplier 31, and a null field adds 0;
        // for example, an instance whose fields are all null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.model;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.firmware;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.region;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.serialNumber;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.password;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.ip;
        return hashCode6 + (str7 != null ? str7.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels for model and region are modelo and regiao, and the password is printed as
        // psw; StringFormat.finish appends the ip and the closing parenthesis.
        StringBuilder sb = new StringBuilder("HGUConfig(vendor=");
        sb.append(this.vendor);
        sb.append(", modelo=");
        sb.append(this.model);
        sb.append(", firmware=");
        sb.append(this.firmware);
        sb.append(", regiao=");
        sb.append(this.region);
        sb.append(", serialNumber=");
        sb.append(this.serialNumber);
        sb.append(", psw=");
        sb.append(this.password);
        sb.append(", ip=");
        return StringFormat.finish(sb, this.ip, ")");
    }
}
