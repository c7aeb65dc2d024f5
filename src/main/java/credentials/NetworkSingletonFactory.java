/*
 * Factory that hands out a new CredentialHintIntentProvider on each get(). create() returns one
 * shared factory instance, which the holder class builds the first time it is loaded.
 */
package credentials;

import dagger.internal.Factory;

public final class NetworkSingletonFactory implements Factory<CredentialHintIntentProvider> {
  @Override
  public CredentialHintIntentProvider get() {
    return newInstance();
  }

  public static NetworkSingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CredentialHintIntentProvider newInstance() {
    return new CredentialHintIntentProvider();
  }

  private static final class InstanceHolder {
    static final NetworkSingletonFactory INSTANCE = new NetworkSingletonFactory();
  }
}
