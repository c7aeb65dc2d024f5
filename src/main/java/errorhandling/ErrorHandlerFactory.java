/*
 * Dagger factory for ErrorHandler. create() stores the ErrorMapper provider, and get() reads a
 * mapper from it and hands it to newInstance().
 */
package errorhandling;

import app.presenters.factory.ErrorMapper;
import errors.ErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() wraps the current ErrorMapper in a new ErrorHandler.
 */
public final class ErrorHandlerFactory implements Factory<ErrorHandler> {
  private final Provider<ErrorMapper> mapErrorProvider;

  public ErrorHandlerFactory(Provider<ErrorMapper> mapErrorProvider) {
    this.mapErrorProvider = mapErrorProvider;
  }

  @Override
  public ErrorHandler get() {
    return newInstance(mapErrorProvider.get());
  }

  public static ErrorHandlerFactory create(Provider<ErrorMapper> mapErrorProvider) {
    return new ErrorHandlerFactory(mapErrorProvider);
  }

  /**
   * Builds the handler straight from a given mapper, for callers that already hold one and skip
   * the provider.
   */
  public static ErrorHandler newInstance(ErrorMapper mapError) {
    return new ErrorHandler(mapError);
  }
}
