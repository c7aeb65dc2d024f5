package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.api.BonusCampaignApi;

import network.retrofit.RetrofitFactory;

import com.squareup.moshi.Moshi;

public final class ActivationV2ServiceFactory implements ur.d<BonusCampaignApi> {
  /**
   * provideDeviceApi returns the BonusCampaignApi; both arguments go to the module in the order
   * given.
   */
  public static BonusCampaignApi provideDeviceApi(ActivationModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    return ur.g.d(instance.provideDeviceApi(retrofitFactory, moshi));
  }
}
