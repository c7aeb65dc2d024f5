/*
 * Factory that turns a MessageCenterRepository into the UnreadCountProvider by passing it to the
 * module's provideMessageCenterUseCase on each get(). The unread-count side therefore depends on
 * the repository only through this module method.
 */
package messagecenter.injection;

import app.messages3.UnreadCountProvider;

import com.fenretia.wallet.messagecenter.di.MessageCenterModule;
import com.fenretia.wallet.messagecenter.domain.repository.MessageCenterRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MessageCenterRepositoryFactory implements Factory<UnreadCountProvider> {
  private final MessageCenterModule module;

  private final Provider<MessageCenterRepository> secondProvider;

  public MessageCenterRepositoryFactory(MessageCenterModule module,
      Provider<MessageCenterRepository> secondProvider) {
    this.module = module;
    this.secondProvider = secondProvider;
  }

  @Override
  public UnreadCountProvider get() {
    return provideRepository(module, secondProvider.get());
  }

  public static UnreadCountProvider provideRepository(MessageCenterModule instance,
      MessageCenterRepository repository) {
    // The module result is null-checked, so a missing use case fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageCenterUseCase(repository));
  }
}
