package app.aldenix.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.oblerex.AldeNixScriptModel;

import app.location.HashUtils;

import indicator.IndicatorModel;

import java.util.Iterator;
import java.util.List;

import support.ParcelCreatorFactory;
import support.StringFormat;

public final class AldeNixConfigModel implements Parcelable
{
    /**
     * The reading side comes from the factory (id 10) and has to read the values in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<AldeNixConfigModel> CREATOR = new ParcelCreatorFactory(10);
    public final ConnectionType type;
    public final String label;
    public IndicatorModel inputIndicator;
    public IndicatorModel settingIndicator;
    public final List<AldeNixScriptModel> scripts;

    /**
     * The name parameter becomes the type field, and toString still prints it as name=.
     */
    public AldeNixConfigModel(ConnectionType name, String label, IndicatorModel inputIndicator, IndicatorModel settingIndicator, List<AldeNixScriptModel> scripts)
    {
        this.type = name;
        this.label = label;
        this.inputIndicator = inputIndicator;
        this.settingIndicator = settingIndicator;
        this.scripts = scripts;
    }

    public final int describeContents()
    {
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
        if (this.type != aldeNixConfigModel.type)
        {
            return false;
        }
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

    /**
     * type, both indicators and scripts must be non-null or this throws. The indicators are
     * mutable, so changing one alters the hash of an instance already stored as a key. Example:
     * with combine giving 2 and input, setting and scripts hashes of 3, 4 and 5, the result is
     * ((2+3)*31+4)*31+5 = 4934.
     */
    public final int hashCode()
    {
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
        parcel.writeString(this.type.name());
        parcel.writeString(this.label);
        parcel.writeParcelable(this.inputIndicator, i);
        parcel.writeParcelable(this.settingIndicator, i);
        // Scripts follow whatever parcelIterator writes first, and each one is written inline by
        // its own writeToParcel.
        Iterator iterator = StringFormat.parcelIterator(this.scripts, parcel);
        while (iterator.hasNext())
        {
            ((AldeNixScriptModel) iterator.next()).writeToParcel(parcel, i);
        }
    }
}
