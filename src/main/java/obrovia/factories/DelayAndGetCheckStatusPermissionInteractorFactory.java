/*
 * Supplies DelayAndGetCheckStatusPermissionInteractor, which takes no dependencies. create returns
 * one shared factory from a lazily loaded holder class, and each get builds a new interactor.
 */
package obrovia.factories;

import com.fenretia.wallet.obrovia.domain.interactor.DelayAndGetCheckStatusPermissionInteractor;

import dagger.internal.Factory;

public final class DelayAndGetCheckStatusPermissionInteractorFactory implements
    Factory<DelayAndGetCheckStatusPermissionInteractor> {
  @Override
  public DelayAndGetCheckStatusPermissionInteractor get() {
    return newInstance();
  }

  public static DelayAndGetCheckStatusPermissionInteractorFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static DelayAndGetCheckStatusPermissionInteractor newInstance() {
    return new DelayAndGetCheckStatusPermissionInteractor();
  }

  /**
   * The holder class is loaded only when INSTANCE is first read, and the JVM runs that
   * initialization once.
   */
  private static final class SingletonHolder {
    static final DelayAndGetCheckStatusPermissionInteractorFactory INSTANCE = new DelayAndGetCheckStatusPermissionInteractorFactory();
  }
}
