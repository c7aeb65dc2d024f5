package obrovia.factories;

import app.factory.DateFormatter;

import ur.d;
import ur.h_2;

/**
 * Produces a DateFormatterMapper; every get() builds a new one rather than reusing an instance.
 */
public final class ActionFactory implements d<DateFormatterMapper> {
  private final h_2<DateFormatter> configProvider;

  public ActionFactory(h_2<DateFormatter> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DateFormatterMapper get() {
    return newInstance(configProvider.get());
  }

  public static ActionFactory create(h_2<DateFormatter> configProvider) {
    return new ActionFactory(configProvider);
  }

  public static DateFormatterMapper newInstance(DateFormatter configProvider) {
    return new DateFormatterMapper(configProvider);
  }
}
