/*
 * Holds one configuration entry (a connection type, a label, two indicator models and a list of
 * scripts) and carries it between Android components as a Parcel. Equality and hashing cover all
 * five fields. writeToParcel and the nested Creator must agree on one field order: type name,
 * label, the two indicators, the script count, then each script inline. The status indicator
 * accessors read and write the input indicator field, so both names reach the same value.
 */
package app.aldenix.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.oblerex.AldeNixScriptModel;

import app.location.HashUtils;

import indicator.IndicatorModel;

import java.util.Iterator;
import java.util.List;

import app.text.StringFormat;

import java.util.ArrayList;

public final class AldeNixConfigModel implements Parcelable
{
    /**
     * The Android framework finds this field by its name when rebuilding instances, and it reads
     * exactly what writeToParcel wrote.
     */
    public static final Parcelable.Creator<AldeNixConfigModel> CREATOR = new Creator();
    public final ConnectionType type;
    public final String label;
    /**
     * Non-final, so it can be replaced after construction either directly or through
     * setStatusIndicator, and replacing it changes hashCode.
     */
    public IndicatorModel inputIndicator;
    public IndicatorModel settingIndicator;
    /**
     * The constructor keeps the list reference it is given, so a caller that later changes that
     * list changes this model too.
     */
    public final List<AldeNixScriptModel> scripts;

    public AldeNixConfigModel(ConnectionType name, String label, IndicatorModel inputIndicator, IndicatorModel settingIndicator, List<AldeNixScriptModel> scripts)
    {
        this.type = name;
        this.label = label;
        this.inputIndicator = inputIndicator;
        this.settingIndicator = settingIndicator;
        this.scripts = scripts;
    }

    /** The row state of the configuration run screen: the input indicator under the name the screen uses. */
    public IndicatorModel getStatusIndicator()
    {
        return this.inputIndicator;
    }

    public void setStatusIndicator(IndicatorModel indicator)
    {
        this.inputIndicator = indicator;
    }

    public final int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof AldeNixConfigModel))
        {
            return false;
        }
        AldeNixConfigModel aldeNixConfigModel = (AldeNixConfigModel) obj;
        // Enum constants are single instances, so comparing references is enough.
        if (this.type != aldeNixConfigModel.type)
        {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise calls equals, so null labels,
        // indicators or lists compare without throwing.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, aldeNixConfigModel.label))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.inputIndicator, aldeNixConfigModel.inputIndicator))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.settingIndicator, aldeNixConfigModel.settingIndicator))
        {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scripts, aldeNixConfigModel.scripts))
        {
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        // The hash follows equals order, multiplying the running value by 31 and adding the next
        // field each time. type, both indicators and scripts are dereferenced directly, so they
        // must be non-null before hashing.
        return this.scripts.hashCode() + ((this.settingIndicator.hashCode() + ((this.inputIndicator.hashCode() + HashUtils.combine(this.label, this.type.hashCode() * 31, 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString()
    {
        ConnectionType connectionType = this.type;
        String str = this.label;
        IndicatorModel indicatorModel = this.inputIndicator;
        IndicatorModel settingIndicatorModel = this.settingIndicator;
        List<AldeNixScriptModel> list = this.scripts;
        // The type is printed under the key name=, the constructor's parameter name, not under
        // type=.
        StringBuilder sb = new StringBuilder("AldeNixConfigModel(name=");
        sb.append(connectionType);
        sb.append(", label=");
        sb.append(str);
        sb.append(", inputIndicator=");
        sb.append(indicatorModel);
        sb.append(", settingIndicator=");
        sb.append(settingIndicatorModel);
        sb.append(", scripts=");
        return StringFormat.finish(sb, list, ")");
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        // The constant's name is written rather than its ordinal, and the Creator turns it back
        // with valueOf.
        parcel.writeString(this.type.name());
        parcel.writeString(this.label);
        parcel.writeParcelable(this.inputIndicator, i);
        parcel.writeParcelable(this.settingIndicator, i);
        // Scripts follow their count, and each one is written inline by its own writeToParcel.
        parcel.writeInt(this.scripts.size());
        Iterator iterator = this.scripts.iterator();
        while (iterator.hasNext())
        {
            ((AldeNixScriptModel) iterator.next()).writeToParcel(parcel, i);
        }
    }

    /** Reads the fields in the order writeToParcel writes them: the scripts come after their count. */
    static final class Creator implements Parcelable.Creator<AldeNixConfigModel> {
        @Override
        public AldeNixConfigModel createFromParcel(Parcel in) {
            // valueOf throws IllegalArgumentException for a name that matches no constant and
            // NullPointerException for a null string.
            ConnectionType type = ConnectionType.valueOf(in.readString());
            String label = in.readString();
            ClassLoader loader = IndicatorModel.class.getClassLoader();
            IndicatorModel input = in.readParcelable(loader);
            IndicatorModel setting = in.readParcelable(loader);
            int count = in.readInt();
            // Presizing to the written count avoids growth while reading. A count of zero yields
            // an empty list, not null.
            List<AldeNixScriptModel> scripts = new ArrayList<>(count);
            for (int n = 0; n < count; n++) {
                scripts.add(AldeNixScriptModel.CREATOR.createFromParcel(in));
            }
            return new AldeNixConfigModel(type, label, input, setting, scripts);
        }

        @Override
        public AldeNixConfigModel[] newArray(int size) {
            return new AldeNixConfigModel[size];
        }
    }
}
