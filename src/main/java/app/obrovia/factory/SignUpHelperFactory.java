/*
 * Stateless factory: create returns a single shared instance from a lazy holder class, and each
 * get() constructs a fresh ImageKeyMapper.
 */
package app.obrovia.factory;

import dagger.internal.Factory;

public final class SignUpHelperFactory implements Factory<ImageKeyMapper> {
  @Override
  public ImageKeyMapper get() {
    return newInstance();
  }

  public static SignUpHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageKeyMapper newInstance() {
    return new ImageKeyMapper();
  }

  private static final class InstanceHolder {
    static final SignUpHelperFactory INSTANCE = new SignUpHelperFactory();
  }
}
