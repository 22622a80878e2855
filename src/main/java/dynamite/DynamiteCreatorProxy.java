package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Each call writes its arguments in a fixed order and sends them under a fixed transaction code.
 * Both must match what the remote side reads.
 */
public final class DynamiteCreatorProxy extends zza {
    public DynamiteCreatorProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str);
    }

    public final IObjectWrapper createModule(IObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = zzB(2, data);
        IObjectWrapper wrap = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return wrap;
    }

    public final IObjectWrapper createModuleWithOptions(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, objectWrapper2);
        Parcel reply = zzB(8, data);
        IObjectWrapper wrap = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrap;
    }

    public final IObjectWrapper getModuleVersion(IObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = zzB(4, data);
        IObjectWrapper wrap = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrap;
    }

    public final IObjectWrapper getModuleFlagged(IObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, objectWrapper);
        data.writeString(str);
        // The boolean travels as an int, 1 or 0, followed by the long.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = zzB(7, data);
        IObjectWrapper wrap = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrap;
    }
}
