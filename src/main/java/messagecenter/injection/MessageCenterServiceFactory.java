package messagecenter.injection;

import app.messages3.MessageNavigator;

import com.fenretia.wallet.messagecenter.di.MessageCenterModule;
import com.fenretia.wallet.messagecenter.ui.MessageCenterActivity;

import ur.g;
import ur.h_2;

/**
 * The companion is fetched from secondProvider on every get() before the module builds the
 * navigator. Nothing is cached.
 */
public final class MessageCenterServiceFactory implements ur.d<MessageNavigator> {
  private final MessageCenterModule module;

  private final h_2<MessageCenterActivity.Companion> secondProvider;

  public MessageCenterServiceFactory(MessageCenterModule module,
      h_2<MessageCenterActivity.Companion> secondProvider) {
    this.module = module;
    this.secondProvider = secondProvider;
  }

  @Override
  public MessageNavigator get() {
    return provideService(module, secondProvider.get());
  }

  /**
   * The static form lets callers pass a companion they have already resolved, without going
   * through a provider.
   */
  public static MessageNavigator provideService(MessageCenterModule instance,
      MessageCenterActivity.Companion companion) {
    return g.d(instance.provideNavigator(companion));
  }
}
