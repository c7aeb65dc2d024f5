/*
 * Stateless factory: create returns one shared instance held lazily by a nested holder class,
 * while every get() builds a new LocalizationMapper with no arguments.
 */
package app.obrovia.factory;

import dagger.internal.Factory;

public final class SignUpDefaultsFactory implements Factory<LocalizationMapper> {
  @Override
  public LocalizationMapper get() {
    return newInstance();
  }

  public static SignUpDefaultsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalizationMapper newInstance() {
    return new LocalizationMapper();
  }

  private static final class InstanceHolder {
    static final SignUpDefaultsFactory INSTANCE = new SignUpDefaultsFactory();
  }
}
