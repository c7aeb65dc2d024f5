package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.EmailVerificationApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationSessionServiceFactory implements Factory<EmailVerificationApi> {
  /**
   * Returns the EmailVerificationApi that provideDocumentApi builds from the given RetrofitFactory
   * and Moshi.
   */
  public static EmailVerificationApi provideDocumentApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentApi(retrofitFactory, moshi));
  }
}
