/*
 * Base for a client-side binder proxy. z0 starts a request parcel stamped with the interface
 * descriptor, and the caller writes its arguments into it. The caller then hands it to C0 for a
 * one-way call, B0 for a blocking call with no result, or A0 for a blocking call whose reply it
 * reads. All three recycle the request, so it must not be reused afterwards.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {

    private final IBinder binder;

    private final String descriptor;

    protected zaa(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel z0() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    protected final void C0(int code, Parcel request) {
        try {
            try {
                // There is no reply parcel, and the call does not wait for the remote side.
                this.binder.transact(code, request, null, IBinder.FLAG_ONEWAY);
            } finally {
                request.recycle();
            }
        } catch (Throwable thrown) {
            // A RemoteException from transact leaves here unchecked, because C0 declares no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    protected final void B0(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, request, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    protected final Parcel A0(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, request, reply, 0);
            reply.readException();
            // The caller owns the returned reply and must recycle it after reading.
            return reply;
        } catch (RuntimeException re) {
            reply.recycle();
            throw re;
        } finally {
            request.recycle();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
