/*
 * Supplies EmailVerificationApi objects made by the module's provideDocumentApi. Its
 * RetrofitFactory and Moshi are taken from the providers on each get() call. A null from the
 * module stops with a NullPointerException.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.EmailVerificationApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationSessionServiceFactory implements Factory<EmailVerificationApi> {
  private final ActivationModule instance;
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  /**
   * Looked up after the RetrofitFactory on each call, following argument order.
   */
  private final Provider<Moshi> moshiProvider;

  public ActivationSessionServiceFactory(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public EmailVerificationApi get() {
    return provideDocumentApi(instance, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  /**
   * Same effect as the constructor with the same arguments.
   */
  public static ActivationSessionServiceFactory create(ActivationModule instance, Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    return new ActivationSessionServiceFactory(instance, retrofitFactoryProvider, moshiProvider);
  }

  /**
   * Lets code that already holds a RetrofitFactory and Moshi skip the providers.
   */
  public static EmailVerificationApi provideDocumentApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentApi(retrofitFactory, moshi));
  }
}
