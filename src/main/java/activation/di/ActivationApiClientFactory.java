package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.PasswordResetApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationApiClientFactory implements ur.d<PasswordResetApi> {
  /**
   * Returns the PasswordResetApi produced by provideMobileVerificationApi, with the arguments
   * passed through in the same order.
   */
  public static PasswordResetApi provideMobileVerificationApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideMobileVerificationApi(retrofitFactory, moshi));
  }
}
