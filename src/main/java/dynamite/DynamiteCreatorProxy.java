package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteProxy;
import parcels.ParcelUtils;
import y9.a_2;
import y9.b_2;

/**
 * Each call writes its arguments in a fixed order and sends them under a fixed transaction code.
 * Both must match what the remote side reads.
 */
public final class DynamiteCreatorProxy extends RemoteProxy {
    public DynamiteCreatorProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final a_2 createModule(b_2 objectWrapper, String str, int i) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactAndReadReply(data, 2);
        a_2 wrap = b_2.d(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return wrap;
    }

    public final a_2 createModuleWithOptions(b_2 objectWrapper, String str, int i, b_2 objectWrapper2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelUtils.writeStrongInterface(data, objectWrapper2);
        Parcel reply = transactAndReadReply(data, 8);
        a_2 wrap = b_2.d(reply.readStrongBinder());
        reply.recycle();
        return wrap;
    }

    public final a_2 getModuleVersion(b_2 objectWrapper, String str, int i) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactAndReadReply(data, 4);
        a_2 wrap = b_2.d(reply.readStrongBinder());
        reply.recycle();
        return wrap;
    }

    public final a_2 getModuleFlagged(b_2 objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        data.writeString(str);
        // The boolean travels as an int, 1 or 0, followed by the long.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transactAndReadReply(data, 7);
        a_2 wrap = b_2.d(reply.readStrongBinder());
        reply.recycle();
        return wrap;
    }
}
