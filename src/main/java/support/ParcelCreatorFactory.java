package support;

import android.os.Parcel;
import android.os.Parcelable;

import app.aldenix.model.AldeNixParamsModel;
import app.oblerex.AldeNixScriptModel;
import app.oblerex.IndicatorStatus;
import app.aldenix.model.ConnectionType;

/**
 * The Parcelable.Creator of the router-configuration models; {@code kind} picks the model. Each
 * reads the fields in the order its writeToParcel writes them.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel p) {
        switch (kind) {
            case 11:
                return new AldeNixParamsModel(p.readString(), p.readString(), p.readString(), p.readString(),
                        p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                        p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                        p.readString(), p.readString(), p.readString(), p.readInt() != 0, p.readInt() != 0,
                        p.readString(), p.readString(), p.readString(), p.readString(), p.readInt() != 0,
                        IndicatorStatus.valueOf(p.readString()), IndicatorStatus.valueOf(p.readString()),
                        IndicatorStatus.valueOf(p.readString()));
            case 12:
                return new AldeNixScriptModel(ConnectionType.valueOf(p.readString()), p.readString(), p.readLong(),
                        p.readString(), p.readString(), IndicatorStatus.valueOf(p.readString()));
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 11:
                return new AldeNixParamsModel[size];
            case 12:
                return new AldeNixScriptModel[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }
}
