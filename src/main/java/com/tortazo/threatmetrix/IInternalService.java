/*
 * Defines a binder interface with one call that sends a list of strings to a service and gets a
 * list of strings back. Stub is the service side: onTransact decodes each incoming transaction and
 * hands it to getResults. asInterface gives callers either the local object itself or a Proxy that
 * marshals the call through Parcels. When the remote side does not handle the transaction, Proxy
 * falls back to a process-wide default implementation, installed once through setDefaultImpl.
 * Default returns null from both of its methods.
 */
package com.tortazo.threatmetrix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tortazo.threatmetrix.tmxprofiling.vuuvuvu;
import com.tortazo.threatmetrix.tmxprofiling.vuvuuvu;
import com.tortazo.threatmetrix.tmxprofiling.vuvvvuu;
import com.tortazo.threatmetrix.tmxprofiling.vvuvuvu;
import com.tortazo.threatmetrix.tmxprofiling.vvvuuvu;

import java.util.List;

public interface IInternalService extends IInterface {
  public List<String> getResults(List<String> inputMap) throws RemoteException;

  public static abstract class Stub extends Binder implements com.tortazo.threatmetrix.IInternalService {
    private static final java.lang.String DESCRIPTOR = vuvvvuu.mm006Dm006Dm006Dm("", (char) (vvvuuvu.m006Dmm006D006Dmm() ^ 0xa75d349d), (char) (vvvuuvu.m006Dmm006D006Dmm() ^ 0xa75d34b0), (char) (vuvuuvu.mm006Dm006D006Dmm() ^ 0x88df9ad7));

    /**
     * This is the first code free for user-defined calls, because codes below
     * FIRST_CALL_TRANSACTION are reserved for the system.
     */
    public static final int TRANSACTION_getResults = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    public Stub() {
      // Registering this object with a descriptor lets queryLocalInterface on it, within the same
      // process, return the object itself rather than a proxy.
      this.attachInterface(this, vuvvvuu.mmmm006Dm006Dm("", (char) (vvuvuvu.m006D006Dmm006Dmm() ^ 0x8cb2a4a0), (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd6096d8)));
    }

    public static com.tortazo.threatmetrix.IInternalService asInterface(android.os.IBinder obj) {
      // A null binder gives a null service rather than an exception, so callers must check the
      // result.
      if ((obj == null)) {
        return null;
      }

      IInterface iin = obj.queryLocalInterface(vuvvvuu.mm006Dm006Dm006Dm("", (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd609653), (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd6096a9), (char) (vuvuuvu.mm006Dm006D006Dmm() ^ 0x88df9ad2)));

      // A local match means the caller is in the same process, so calls go straight to the object
      // with no Parcel marshalling.
      if (((iin != null) && (iin instanceof com.tortazo.threatmetrix.IInternalService))) {
        return ((com.tortazo.threatmetrix.IInternalService) iin);
      }

      // Otherwise the binder is wrapped, and each call becomes a transaction to it.
      return new com.tortazo.threatmetrix.IInternalService.Stub.Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    public static com.tortazo.threatmetrix.IInternalService getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }

    /**
     * The fallback can be installed only once: a second call throws while one is set, and a null
     * argument returns false and installs nothing.
     */
    public static boolean setDefaultImpl(com.tortazo.threatmetrix.IInternalService impl) {

      if ((Proxy.sDefaultImpl != null)) {
        throw new IllegalStateException(vuvvvuu.mmmm006Dm006Dm(
                "", (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd6096d4), (char) (vuuvuvu.m006D006D006Dm006Dmm() ^ 0xd6096dc)));
      }

      if ((impl != null)) {
        Proxy.sDefaultImpl = impl;
        return true;
      }

      return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      java.lang.String descriptor = vuvvvuu.mmmm006Dm006Dm("", (char) (vvvuuvu.m006Dmm006D006Dmm() ^ 0xa75d3461), (char) (vvvuuvu.m006Dmm006D006Dmm() ^ 0xa75d3468));
      switch (code) {
        case TRANSACTION_getResults:
          // enforceInterface checks the interface token that Proxy writes first into the Parcel,
          // and throws if the token does not match.
          data.enforceInterface(descriptor);
          // Strings are read back in the order writeStringList wrote them.
          List<String> arg0 = data.createStringArrayList();
          List<String> result = this.getResults(arg0);
          // The no-exception header must come before the list, because Proxy calls readException
          // before reading the list.
          reply.writeNoException();
          reply.writeStringList(result);
          return true;
        // INTERFACE_TRANSACTION is the system's request for the descriptor, answered without
        // calling getResults.
        case INTERFACE_TRANSACTION:
          reply.writeString(descriptor);
          return true;
        default: {
          // Unknown codes go to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements com.tortazo.threatmetrix.IInternalService {
      private IBinder mRemote;
      /**
       * This field is static, so one fallback is shared by every Proxy in the process.
       */
      public static com.tortazo.threatmetrix.IInternalService sDefaultImpl;

      public Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        return vuvvvuu.mmmm006Dm006Dm("", (char) (vuvuuvu.mm006Dm006D006Dmm() ^ 0x88df9a18), (char) (vuvuuvu.mm006Dm006D006Dmm() ^ 0x88df9add));
      }

      @Override
      public List<String> getResults(List<String> inputMap) throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        List<String> result = null;
        try {
          data.writeInterfaceToken(vuvvvuu.mmmm006Dm006Dm("", (char) (vvuvuvu.m006D006Dmm006Dmm() ^ 0x8cb2a4d0), (char) (vvvuuvu.m006Dmm006D006Dmm() ^ 0xa75d346f)));
          data.writeStringList(inputMap);
          // Flags of 0 make this a two-way call that blocks until the reply Parcel is filled.
          boolean status = this.mRemote.transact(TRANSACTION_getResults, data, reply, 0);

          // Only when transact returns false, meaning the code was not handled remotely, and a
          // default is set does the call run locally instead.
          if (!status && (com.tortazo.threatmetrix.IInternalService.Stub.getDefaultImpl() != null)) {
            return com.tortazo.threatmetrix.IInternalService.Stub.getDefaultImpl().getResults(inputMap);
          }

          // Any exception the remote side wrote is rethrown here, before the list is read.
          reply.readException();
          result = reply.createStringArrayList();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
    }
  }

  /**
   * Default is not backed by any binder, which is why asBinder returns null.
   */
  public static class Default implements com.tortazo.threatmetrix.IInternalService {
    @Override
    public List<String> getResults(List<String> inputMap) throws RemoteException {
      return null;
    }

    @Override
    public IBinder asBinder() {
      return null;
    }
  }
}
