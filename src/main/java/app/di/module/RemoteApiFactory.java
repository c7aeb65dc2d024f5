package app.di.module;

import com.solvibex.skrillpayments.di.module.RetrofitModule;

import networking.RetrofitFactory;

import remote.RemoteApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteApiFactory implements Factory<RemoteApi> {

  /**
   * The RemoteApi is created by the module from the supplied retrofitFactory.
   */
  public static RemoteApi provideRemoteApi(RetrofitModule instance,
      RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteApi(retrofitFactory));
  }


}
