/*
 * Dagger factory handing out the alternate Service2 from ServiceFactories; each get or
 * provideChecked call builds a new instance and throws NullPointerException if the factory returns
 * null.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlternateServiceProvider implements Factory<Service2> {
  public static AlternateServiceProvider getInstance() {
    return AlternateServiceProvider.Holder.INSTANCE;
  }

  public static Service2 provideChecked() {
    return Preconditions.checkNotNull(ServiceFactories.createAlternate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Service2 get() {
    return provideChecked();
  }

  /**
   * Loaded on the first getInstance call, which creates the single shared factory lazily through
   * class initialization.
   */
  private static final class Holder {
    private static final AlternateServiceProvider INSTANCE = new AlternateServiceProvider();
  }
}
