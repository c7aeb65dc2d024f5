/*
 * Supplies ErrorTranslator objects for Dagger; the translator needs no inputs. get() and
 * createDependency() each construct a new translator per call, while the factory itself is one
 * shared instance that InstanceHolder creates when getInstance() first loads that class.
 */
package app.error2;

import dagger.internal.Factory;

public final class DependencyFactory implements Factory<ErrorTranslator> {
  @Override
  public ErrorTranslator get() {
    return createDependency();
  }

  public static DependencyFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorTranslator createDependency() {
    return new ErrorTranslator();
  }

  private static final class InstanceHolder {
    static final DependencyFactory INSTANCE = new DependencyFactory();
  }
}
