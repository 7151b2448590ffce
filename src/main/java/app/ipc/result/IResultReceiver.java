/*
 * Defines the binder interface that carries a result code and an optional Bundle between
 * processes. Stub is the receiving side: its constructor registers it under DESCRIPTOR so that
 * queryLocalInterface finds it in-process, and onTransact unpacks a send call for ResultReceiver's
 * LocalReceiver. Proxy only wraps a remote IBinder.
 */
package app.ipc.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    abstract class Stub extends Binder implements IResultReceiver {
        /**
         * This is the interface token: a caller must write it first for enforceInterface to accept
         * the call, and ResultReceiver looks up the local stub by it.
         */
        static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
        /**
         * IBinder.FIRST_CALL_TRANSACTION is the first code available for user transactions.
         */
        private static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION;

        public static class Proxy implements IResultReceiver {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled = true;
            if (code != TRANSACTION_send) {
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString(DESCRIPTOR);
                } else {
                    handled = super.onTransact(code, data, reply, flags);
                }
                return handled;
            }
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            // A send parcel holds the result code, then a presence flag, then a Bundle only if
            // that flag is nonzero; a zero flag delivers null.
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            // The only stub in use is ResultReceiver's own receiver
            ((ResultReceiver.LocalReceiver) this).send(resultCode, resultData);
            return handled;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
