package messagecenter.injection;

import app.messages3.UnreadCountProvider;

import com.fenretia.wallet.messagecenter.di.MessageCenterModule;
import com.fenretia.wallet.messagecenter.domain.repository.MessageCenterRepository;

import ur.g;
import ur.h_2;

/**
 * This exposes the module's message-center use case as an UnreadCountProvider. The repository is
 * looked up from secondProvider on every get().
 */
public final class MessageCenterRepositoryFactory implements ur.d<UnreadCountProvider> {
  private final MessageCenterModule module;

  private final h_2<MessageCenterRepository> secondProvider;

  public MessageCenterRepositoryFactory(MessageCenterModule module,
      h_2<MessageCenterRepository> secondProvider) {
    this.module = module;
    this.secondProvider = secondProvider;
  }

  @Override
  public UnreadCountProvider get() {
    return provideRepository(module, secondProvider.get());
  }

  public static UnreadCountProvider provideRepository(MessageCenterModule instance,
      MessageCenterRepository repository) {
    return g.d(instance.provideMessageCenterUseCase(repository));
  }
}
