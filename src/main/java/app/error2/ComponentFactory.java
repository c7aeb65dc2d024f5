/*
 * Builds NetworkErrorHandler objects for Dagger. get() takes an ErrorTranslator from the injected
 * provider on every call and hands it to createComponent, which always constructs a new handler.
 * The static create and createComponent let generated code build the factory or the handler
 * without an instance.
 */
package app.error2;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComponentFactory implements Factory<NetworkErrorHandler> {
  private final Provider<ErrorTranslator> provider;

  public ComponentFactory(Provider<ErrorTranslator> provider) {
    this.provider = provider;
  }

  @Override
  public NetworkErrorHandler get() {
    return createComponent(provider.get());
  }

  public static ComponentFactory create(Provider<ErrorTranslator> provider) {
    return new ComponentFactory(provider);
  }

  public static NetworkErrorHandler createComponent(ErrorTranslator errorTranslator) {
    return new NetworkErrorHandler(errorTranslator);
  }
}
