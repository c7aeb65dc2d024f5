/*
 * Dagger factory for CustomerFeedbackErrorHandler. create() wraps the ErrorMapper provider, and
 * each get() pulls a mapper from it and passes it to newInstance(), which calls the handler's
 * constructor.
 */
package errorhandling;

import app.di.CustomerFeedbackErrorHandler;
import dagger.internal.Factory;
import error.mapping.ErrorMapper;
import javax.inject.Provider;

/**
 * Builds a CustomerFeedbackErrorHandler around the error mapper.
 */
public final class CustomerFeedbackErrorHandlerFactory implements Factory<CustomerFeedbackErrorHandler> {
  private final Provider<ErrorMapper> errorMapperProvider;

  public CustomerFeedbackErrorHandlerFactory(Provider<ErrorMapper> errorMapperProvider) {
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public CustomerFeedbackErrorHandler get() {
    // Each call builds a new handler. Whether the mapper is shared between handlers depends on how
    // the provider is scoped.
    return newInstance(errorMapperProvider.get());
  }

  public static CustomerFeedbackErrorHandlerFactory create(Provider<ErrorMapper> errorMapperProvider) {
    return new CustomerFeedbackErrorHandlerFactory(errorMapperProvider);
  }

  public static CustomerFeedbackErrorHandler newInstance(ErrorMapper errorMapper) {
    return new CustomerFeedbackErrorHandler(errorMapper);
  }
}
