/*
 * Produces RemoteApi by fetching a RetrofitFactory from its provider and passing it to
 * RetrofitModule.provideRemoteApi. get reads the provider on each call and routes through the
 * static provideRemoteApi, which throws NullPointerException if the module returns null.
 */
package app.di.module;

import com.solvibex.skrillpayments.di.module.RetrofitModule;

import networking.RetrofitFactory;

import remote.RemoteApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteApiFactory implements Factory<RemoteApi> {
  private final RetrofitModule module;

  /**
   * Resolved lazily inside get, not at construction.
   */
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public RemoteApiFactory(RetrofitModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public RemoteApi get() {
    return provideRemoteApi(module, retrofitFactoryProvider.get());
  }

  public static RemoteApi provideRemoteApi(RetrofitModule instance,
      RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteApi(retrofitFactory));
  }


}
