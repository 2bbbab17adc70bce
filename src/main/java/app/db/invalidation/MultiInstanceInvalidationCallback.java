/*
 * Binder interface that carries a list of invalidated table names between processes. Stub is the
 * receiving side: asInterface returns the local object when the binder lives in this process and
 * otherwise wraps it in Proxy. Proxy writes the descriptor token and the string array into a
 * parcel and sends transaction code 1 one-way. Stub.onTransact checks the token, answers
 * descriptor queries and sends code 1 to onInvalidated, passing anything else to Binder.
 */
package app.db.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    void onInvalidated(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        /**
         * A null binder gives null rather than a proxy.
         */
        public static MultiInstanceInvalidationCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // queryLocalInterface finds an object only when the binder was created in this
            // process, which allows a direct call with no parceling.
            if (iInterface != null && iInterface instanceof MultiInstanceInvalidationCallback)
                return (MultiInstanceInvalidationCallback) iInterface;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() { return this; }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Codes in the user transaction range must start with the descriptor token, and
            // enforceInterface throws SecurityException when it does not match.
            if (code >= 1 && code <= 16777215) data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // This code is IBinder.INTERFACE_TRANSACTION, which asks for the interface descriptor,
            // so only the descriptor is written back.
            if (code == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            if (code == 1) {
                // The call is one-way, so nothing is written to the reply.
                onInvalidated(data.createStringArray());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements MultiInstanceInvalidationCallback {
            private IBinder remote;
            Proxy(IBinder remote) { this.remote = remote; }
            @Override
            public IBinder asBinder() { return remote; }
            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcel.writeStringArray(tables);
                    // Flag 1 is FLAG_ONEWAY: transact returns without waiting for the remote side
                    // and there is no reply parcel, and the finally block recycles the parcel even
                    // when transact throws.
                    remote.transact(1, parcel, null, 1);
                } finally { parcel.recycle(); }
            }
        }
    }
}
