package app.prepaidcard2;

import app.feedback.ui.CoroutineScopeFactory;
import dagger.internal.Factory;

/**
 * Supplies a new CoroutineScopeFactory on each call; the factory itself is shared.
 */
public final class UiStateFactory implements Factory<CoroutineScopeFactory> {
  @Override
  public CoroutineScopeFactory get() {
    return newInstance();
  }

  public static UiStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScopeFactory newInstance() {
    return new CoroutineScopeFactory();
  }

  private static final class InstanceHolder {
    static final UiStateFactory INSTANCE = new UiStateFactory();
  }
}
