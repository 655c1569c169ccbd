/*
 * Marshals arguments into a binder call to a remote creator interface and returns the binder it
 * replies with.
 */
package ads.loader.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import vendor.sdk.platform.services.wrapper.ObjectWrapper;

public final class AdLoaderBuilderCreatorProxy extends RemoteProxy implements IInterface {
    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    /**
     * Writes the wrapper, string, request and an int in that order, sends them as transaction 1,
     * then reads one strong binder from the reply.
     */
    public final IBinder createAdLoaderBuilder(ObjectWrapper inEditorObject, String isRemoved, ParcelableRequest params, int position) {
        Parcel data = obtainParcel();
        ParcelWriter.writeInterface(data, inEditorObject);
        data.writeString(isRemoved);
        ParcelWriter.writeInterface(data, params);
        // A fixed value is written here; the int argument is not sent.
        data.writeInt(212104000);
        Parcel reply = transactAndReadReply(1, data);
        IBinder iBinder = reply.readStrongBinder();
        // Recycled only after the binder has been read from it.
        reply.recycle();
        return iBinder;
    }
}
