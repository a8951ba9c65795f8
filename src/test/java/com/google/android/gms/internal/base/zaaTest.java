/*
 * Tests a binder proxy against an in-process Binder that checks the interface token, records each
 * call's code, flags and argument in lastCall, and echoes the argument or writes an exception.
 * Each test builds a request through the proxy, sends it one way, and checks lastCall and any
 * reply.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.*;

import android.os.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zaaTest {

    private String lastCall;

    private final Binder remote = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // This passes only if the parcel from z0 already starts with the "IRemote" token.
            data.enforceInterface("IRemote");
            String argument = data.readString();
            // A null reply means a one-way transaction, so the suffix tells the call kinds apart.
            lastCall = code + " " + flags + " " + argument + (reply == null ? " one-way" : "");
            if (argument.equals("fail")) {
                reply.writeException(new IllegalStateException());
            } else if (reply != null) {
                reply.writeNoException();
                reply.writeString(argument);
            }
            return true;
        }
    };

    private final zaa proxy = new zaa(remote, "IRemote") {};

    private Parcel request(String argument) {
        Parcel request = proxy.z0();
        request.writeString(argument);
        return request;
    }

    @Test
    public void twoWayCallReachesRemoteAndRethrows() throws Exception {
        proxy.B0(5, request("hi"));
        assertEquals("5 0 hi", lastCall);
        assertThrows(IllegalStateException.class, () -> proxy.B0(5, request("fail")));
    }

    @Test
    public void twoWayCallReturnsReplyUnderItsCode() throws Exception {
        Parcel answer = proxy.A0(7, request("hi"));
        assertEquals("7 0 hi", lastCall);
        assertEquals("hi", answer.readString());
        answer.recycle();
        assertThrows(IllegalStateException.class, () -> proxy.A0(7, request("fail")));
    }

    @Test
    public void oneWayCallSendsItsCodeWithoutReply() {
        proxy.C0(13, request("hi"));
        // Flags read 1, the one-way flag, and no reply parcel was passed.
        assertEquals("13 1 hi one-way", lastCall);
    }
}
