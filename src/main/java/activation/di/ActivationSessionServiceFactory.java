package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.EmailVerificationApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationSessionServiceFactory implements ur.d<EmailVerificationApi> {
  /**
   * Returns the EmailVerificationApi that provideDocumentApi builds from the given RetrofitFactory
   * and Moshi.
   */
  public static EmailVerificationApi provideDocumentApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideDocumentApi(retrofitFactory, moshi));
  }
}
