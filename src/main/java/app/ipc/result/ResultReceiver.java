/*
 * Lets a result code and Bundle reach an object through a Parcel. Writing parcels a binder for a
 * lazily created LocalReceiver. Reading it back gives a ResultReceiver whose receiver is that same
 * stub when in the same process, or a Proxy over the remote binder otherwise. Results that reach
 * the stub end in the original object's onReceiveResult.
 */
package app.ipc.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiver implements Parcelable {
    public static final Creator<ResultReceiver> CREATOR = new ReceiverCreator();
    public IResultReceiver receiver;

    public class LocalReceiver extends IResultReceiver.Stub {
        // Delivers a result that arrived through the binder to the owning receiver
        void send(int resultCode, Bundle resultData) {
            ResultReceiver.this.onReceiveResult(resultCode, resultData);
        }
    }

    private static class ReceiverCreator implements Creator<ResultReceiver> {
        @Override
        public final ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override
        public final ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    }

    // Does nothing by default; subclasses override it to act on delivered results.
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The lock stops concurrent writes from creating two LocalReceivers, so every parcel of
        // this object carries the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalReceiver();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public ResultReceiver(Parcel in) {
        IResultReceiver resolvedReceiver;
        IBinder binder = in.readStrongBinder();
        if (binder == null) {
            resolvedReceiver = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface(IResultReceiver.Stub.DESCRIPTOR);
            // queryLocalInterface finds the stub only in the process that created it, through
            // attachInterface in its constructor.
            if (localInterface == null || !(localInterface instanceof IResultReceiver)) {
                resolvedReceiver = new IResultReceiver.Stub.Proxy(binder);
            } else {
                resolvedReceiver = (IResultReceiver) localInterface;
            }
        }
        this.receiver = resolvedReceiver;
    }
}
