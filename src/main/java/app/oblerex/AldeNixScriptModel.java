/*
 * Carries a connection type, a script, a delay, a base URL and a path URL, plus an IndicatorStatus
 * that can be reassigned. equals, hashCode and toString cover all six fields. The object can be
 * written to a Parcel and rebuilt from one, with both enums carried by their constant names. The
 * three-argument constructor fills baseUrl and pathUrl with empty strings and sets status to NONE.
 */
package app.oblerex;

import android.os.Parcel;
import android.os.Parcelable;

import app.aldenix.model.ConnectionType;
import app.location.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AldeNixScriptModel implements Parcelable {
    public static final Parcelable.Creator<AldeNixScriptModel> CREATOR = new Creator();
    public final String baseUrl;
    public final long delayTime;
    public final String pathUrl;
    public final String script;
    /**
     * This is the only non-final field. Because equals and hashCode include it, changing it while
     * the object sits in a hash-based set, or is a map key, makes the object unfindable there.
     */
    public IndicatorStatus status;
    public final ConnectionType type;

    /**
     * Every reference argument is checked for null, so a null throws before any field is set.
     */
    public AldeNixScriptModel(ConnectionType type, String script, long delayTime, String baseUrl, String pathUrl, IndicatorStatus status) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(script, "script");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(pathUrl, "pathUrl");
        Intrinsics.checkNotNullParameter(status, "status");
        this.type = type;
        this.script = script;
        this.delayTime = delayTime;
        this.baseUrl = baseUrl;
        this.pathUrl = pathUrl;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AldeNixScriptModel)) {
            return false;
        }
        AldeNixScriptModel aldeNixScriptModel = (AldeNixScriptModel) obj;
        // Enums are compared by identity and strings by value through Intrinsics.areEqual.
        if (this.type != aldeNixScriptModel.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.script, aldeNixScriptModel.script)) {
            return false;
        }
        if (this.delayTime != aldeNixScriptModel.delayTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baseUrl, aldeNixScriptModel.baseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pathUrl, aldeNixScriptModel.pathUrl)) {
            return false;
        }
        return this.status == aldeNixScriptModel.status;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order type, script, delayTime, baseUrl, pathUrl, status. It
        // starts from type's hash times 31 and passes each string through HashUtils.combineHash.
        // Every input is a field that equals compares, so equal objects hash alike.
        return this.status.hashCode() + HashUtils.combineHash(this.pathUrl, HashUtils.combineHash(this.baseUrl, (Long.hashCode(this.delayTime) + HashUtils.combineHash(this.script, this.type.hashCode() * 31, 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        ConnectionType connectionType = this.type;
        String script = this.script;
        long delayTime = this.delayTime;
        String baseUrl = this.baseUrl;
        String pathUrl = this.pathUrl;
        IndicatorStatus indicatorStatus = this.status;
        StringBuilder sb = new StringBuilder("AldeNixScriptModel(type=");
        sb.append(connectionType);
        sb.append(", script=");
        sb.append(script);
        sb.append(", delayTime=");
        sb.append(delayTime);
        sb.append(", baseUrl=");
        sb.append(baseUrl);
        sb.append(", pathUrl=");
        sb.append(pathUrl);
        sb.append(", status=");
        sb.append(indicatorStatus);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Enums are written by name, so a parcel holding a constant name that no longer exists
        // fails in valueOf when read back.
        out.writeString(this.type.name());
        out.writeString(this.script);
        out.writeLong(this.delayTime);
        out.writeString(this.baseUrl);
        out.writeString(this.pathUrl);
        out.writeString(this.status.name());
    }

    public AldeNixScriptModel(ConnectionType type, String script, long delayTime) {
        this(type, script, delayTime, "", "", IndicatorStatus.NONE);
    }

    /** Reads the fields in the order writeToParcel writes them. */
    static final class Creator implements Parcelable.Creator<AldeNixScriptModel> {
        @Override
        public AldeNixScriptModel createFromParcel(Parcel in) {
            // readString can return null, and valueOf then throws, as it also does for a name that
            // is not a constant of the enum.
            return new AldeNixScriptModel(ConnectionType.valueOf(in.readString()), in.readString(), in.readLong(),
                    in.readString(), in.readString(), IndicatorStatus.valueOf(in.readString()));
        }

        @Override
        public AldeNixScriptModel[] newArray(int size) {
            return new AldeNixScriptModel[size];
        }
    }
}
