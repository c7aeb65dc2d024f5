/*
 * Supplies PrefillValuesInteractor, which takes no dependencies. create returns one shared factory
 * instance, and each get constructs a new interactor.
 */
package obrovia.factories;

import com.fenretia.wallet.obrovia.domain.interactor.PrefillValuesInteractor;

import dagger.internal.Factory;

public final class PrefillValuesInteractorFactory implements Factory<PrefillValuesInteractor> {
  @Override
  public PrefillValuesInteractor get() {
    return newInstance();
  }

  public static PrefillValuesInteractorFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static PrefillValuesInteractor newInstance() {
    return new PrefillValuesInteractor();
  }

  /**
   * The JVM initializes INSTANCE once, when the holder is first used.
   */
  private static final class SingletonHolder {
    static final PrefillValuesInteractorFactory INSTANCE = new PrefillValuesInteractorFactory();
  }
}
