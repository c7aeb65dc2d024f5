/*
 * Factory that obtains the message center API by asking MessageCenterModule to build its service.
 * On each get() it passes the module a RetrofitFactory and a Moshi instance fetched from its
 * providers.
 */
package messagecenter.injection;

import com.fenretia.wallet.messagecenter.di.MessageCenterModule;
import com.squareup.moshi.Moshi;

import messagecenter.MessageCenterApi;
import network.retrofit.RetrofitFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessageCenterApiFactory implements Factory<MessageCenterApi> {
  private final MessageCenterModule module;

  private final Provider<RetrofitFactory> restProvider;

  private final Provider<Moshi> secondProvider;
  public MessageCenterApiFactory(MessageCenterModule module, Provider<RetrofitFactory> restProvider,
      Provider<Moshi> secondProvider) {
    this.module = module;
    this.restProvider = restProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public MessageCenterApi get() {
    return provideApi(module, restProvider.get(), secondProvider.get());
  }

  public static MessageCenterApi provideApi(MessageCenterModule instance, RetrofitFactory retrofitFactory,
      Moshi moshiInstance) {
    // checkNotNullFromProvides makes a null result from the module method fail here, instead of
    // passing a null on to whatever depends on the API.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageCenterService(retrofitFactory, moshiInstance));
  }
}
