package app.di.module;

import com.solvibex.skrillpayments.di.module.RetrofitModule;

import networking.RetrofitFactory;

import remote.RemoteApi;

public final class RemoteApiFactory implements ur.d<RemoteApi> {

  /**
   * The RemoteApi is created by the module from the supplied retrofitFactory.
   */
  public static RemoteApi provideRemoteApi(RetrofitModule instance,
      RetrofitFactory retrofitFactory) {
    return ur.g.d(instance.provideRemoteApi(retrofitFactory));
  }


}
