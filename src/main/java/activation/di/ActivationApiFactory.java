package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.AttestationNonceApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationApiFactory implements ur.d<AttestationNonceApi> {
  /**
   * provideAccountSettingsApi returns an AttestationNonceApi, with the RetrofitFactory and Moshi
   * passed through unchanged.
   */
  public static AttestationNonceApi provideAccountSettingsApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideAccountSettingsApi(retrofitFactory, moshi));
  }
}
