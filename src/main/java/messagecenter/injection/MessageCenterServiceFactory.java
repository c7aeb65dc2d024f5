/*
 * Factory that builds the MessageNavigator by giving the module's provideNavigator a
 * MessageCenterActivity companion taken from its provider on each get().
 */
package messagecenter.injection;

import app.messages3.MessageNavigator;

import com.fenretia.wallet.messagecenter.di.MessageCenterModule;
import com.fenretia.wallet.messagecenter.ui.MessageCenterActivity;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessageCenterServiceFactory implements Factory<MessageNavigator> {
  private final MessageCenterModule module;

  private final Provider<MessageCenterActivity.Companion> secondProvider;

  public MessageCenterServiceFactory(MessageCenterModule module,
      Provider<MessageCenterActivity.Companion> secondProvider) {
    this.module = module;
    this.secondProvider = secondProvider;
  }

  @Override
  public MessageNavigator get() {
    return provideService(module, secondProvider.get());
  }

  public static MessageNavigator provideService(MessageCenterModule instance,
      MessageCenterActivity.Companion companion) {
    // This is the same null check as in the other module factories: a null navigator from the
    // module fails here rather than reaching the code that navigates.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(companion));
  }
}
