/*
 * Dagger factory for Base64AndroidHelper, which has a no-argument constructor; get() and
 * newInstance() both return a new helper.
 */
package signuputils;

import app.factory.Base64AndroidHelper;

import dagger.internal.Factory;

/**
 * get() returns a new Base64AndroidHelper; the component scopes it.
 */
public final class IntegrityNonceGeneratorFactory implements Factory<Base64AndroidHelper> {
  @Override
  public Base64AndroidHelper get() {
    return newInstance();
  }

  public static IntegrityNonceGeneratorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Base64AndroidHelper newInstance() {
    return new Base64AndroidHelper();
  }

  /**
   * Holds the single factory, created lazily and thread-safely when create() first touches this
   * class.
   */
  private static final class InstanceHolder {
    static final IntegrityNonceGeneratorFactory INSTANCE = new IntegrityNonceGeneratorFactory();
  }
}
