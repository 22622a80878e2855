package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteProxy;
import parcels.ParcelUtils;
import y9.a_2;
import y9.b_2;

/**
 * Both calls send the same argument layout and differ only in transaction code, 2 or 3. The write
 * order must match what the remote side reads.
 */
public final class DynamiteCreatorV2Proxy extends RemoteProxy {
    public DynamiteCreatorV2Proxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final a_2 createModuleV2(b_2 objectWrapper, String str, int i, b_2 objectWrapper2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelUtils.writeStrongInterface(data, objectWrapper2);
        Parcel reply = transactAndReadReply(data, 2);
        a_2 wrap = b_2.d(reply.readStrongBinder());
        reply.recycle();
        return wrap;
    }

    public final a_2 createModuleV2Alt(b_2 objectWrapper, String str, int i, b_2 objectWrapper2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelUtils.writeStrongInterface(data, objectWrapper2);
        Parcel reply = transactAndReadReply(data, 3);
        a_2 wrap = b_2.d(reply.readStrongBinder());
        reply.recycle();
        return wrap;
    }
}
