/*
 * Dagger factory for DateFormatterMapper. Each get call asks the stored provider for a
 * DateFormatter and builds a new mapper from it through newInstance.
 */
package obrovia.factories;

import app.factory.DateFormatter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActionFactory implements Factory<DateFormatterMapper> {
  private final Provider<DateFormatter> configProvider;

  public ActionFactory(Provider<DateFormatter> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DateFormatterMapper get() {
    return newInstance(configProvider.get());
  }

  public static ActionFactory create(Provider<DateFormatter> configProvider) {
    return new ActionFactory(configProvider);
  }

  /**
   * Callers that already hold a DateFormatter can build the mapper here without a provider.
   */
  public static DateFormatterMapper newInstance(DateFormatter configProvider) {
    return new DateFormatterMapper(configProvider);
  }
}
