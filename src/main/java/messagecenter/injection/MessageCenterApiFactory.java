package messagecenter.injection;

import com.fenretia.wallet.messagecenter.di.MessageCenterModule;
import com.squareup.moshi.q_2;

import messagecenter.MessageCenterApi;
import network.retrofit.RetrofitFactory;
import ur.g;
import ur.h_2;

/**
 * Each get() resolves both providers and asks the module for a new service.
 */
public final class MessageCenterApiFactory implements ur.d<MessageCenterApi> {
  private final MessageCenterModule module;

  private final h_2<RetrofitFactory> restProvider;

  private final h_2<q_2> secondProvider;
  public MessageCenterApiFactory(MessageCenterModule module, h_2<RetrofitFactory> restProvider,
      h_2<q_2> secondProvider) {
    this.module = module;
    this.restProvider = restProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public MessageCenterApi get() {
    // The providers are queried in argument order: restProvider first, then secondProvider.
    return provideApi(module, restProvider.get(), secondProvider.get());
  }

  public static MessageCenterApi provideApi(MessageCenterModule instance, RetrofitFactory retrofitFactory,
      q_2 moshiInstance) {
    return g.d(instance.provideMessageCenterService(retrofitFactory, moshiInstance));
  }
}
