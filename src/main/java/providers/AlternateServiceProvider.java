package providers;

import i1.b_2;
import i1.d;

public final class AlternateServiceProvider implements b_2<Service2> {
  public static AlternateServiceProvider getInstance() {
    return AlternateServiceProvider.Holder.INSTANCE;
  }

  public static Service2 provideChecked() {
    return d.c(ServiceFactories.createAlternate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Service2 get() {
    return provideChecked();
  }

  /**
   * Defers creating the singleton until getInstance first runs; class initialization makes this
   * thread-safe.
   */
  private static final class Holder {
    private static final AlternateServiceProvider INSTANCE = new AlternateServiceProvider();
  }
}
