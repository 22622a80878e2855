package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Both calls send the same argument layout and differ only in transaction code, 2 or 3. The write
 * order must match what the remote side reads.
 */
public final class DynamiteCreatorV2Proxy extends zza {
    public DynamiteCreatorV2Proxy(IBinder iBinder, String str, int i) {
        super(iBinder, str);
    }

    public final IObjectWrapper createModuleV2(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, objectWrapper2);
        Parcel reply = zzB(2, data);
        IObjectWrapper wrap = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrap;
    }

    public final IObjectWrapper createModuleV2Alt(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, objectWrapper2);
        Parcel reply = zzB(3, data);
        IObjectWrapper wrap = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrap;
    }
}
