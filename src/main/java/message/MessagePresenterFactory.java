/*
 * Dagger factory for CustomerFeedbackMessagePresenter. It holds providers for the repository, the
 * error handler and the icon type mapper; each get() resolves all three and passes them to
 * newInstance, which calls the constructor. create() gives a new factory on every call, and
 * nothing here is cached.
 */
package message;

import app.di.CustomerFeedbackErrorHandler;
import app.feedback.storage.CustomerFeedbackRepository;
import com.fenretia.wallet.customerfeedback.internal.ui.message.CustomerFeedbackMessagePresenter;
import dagger.internal.Factory;
import feedback.IconTypeMapper;
import javax.inject.Provider;

/**
 * Builds a new CustomerFeedbackMessagePresenter on each call.
 */
public final class MessagePresenterFactory implements Factory<CustomerFeedbackMessagePresenter> {
  private final Provider<CustomerFeedbackRepository> repositoryProvider;

  private final Provider<CustomerFeedbackErrorHandler> errorHandlerProvider;

  private final Provider<IconTypeMapper> iconTypeMapperProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public MessagePresenterFactory(Provider<CustomerFeedbackRepository> repositoryProvider, Provider<CustomerFeedbackErrorHandler> errorHandlerProvider, Provider<IconTypeMapper> iconTypeMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.iconTypeMapperProvider = iconTypeMapperProvider;
  }

  @Override
  public CustomerFeedbackMessagePresenter get() {
    // Arguments are resolved left to right, repository first; a provider that throws stops
    // construction before the later ones are asked.
    return newInstance(repositoryProvider.get(), errorHandlerProvider.get(), iconTypeMapperProvider.get());
  }

  public static MessagePresenterFactory create(Provider<CustomerFeedbackRepository> repositoryProvider, Provider<CustomerFeedbackErrorHandler> errorHandlerProvider, Provider<IconTypeMapper> iconTypeMapperProvider) {
    return new MessagePresenterFactory(repositoryProvider, errorHandlerProvider, iconTypeMapperProvider);
  }

  public static CustomerFeedbackMessagePresenter newInstance(CustomerFeedbackRepository repository, CustomerFeedbackErrorHandler errorHandler, IconTypeMapper iconTypeMapper) {
    return new CustomerFeedbackMessagePresenter(repository, errorHandler, iconTypeMapper);
  }
}
