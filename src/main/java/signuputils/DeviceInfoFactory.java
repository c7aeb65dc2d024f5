/*
 * Dagger factory for RandomUuidProvider, which takes no constructor arguments; get() delegates to
 * newInstance(), so both paths build the provider the same way.
 */
package signuputils;

import uuid.RandomUuidProvider;

import dagger.internal.Factory;

/**
 * get() returns a new RandomUuidProvider; the component scopes it.
 */
public final class DeviceInfoFactory implements Factory<RandomUuidProvider> {
  @Override
  public RandomUuidProvider get() {
    return newInstance();
  }

  public static DeviceInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RandomUuidProvider newInstance() {
    return new RandomUuidProvider();
  }

  /**
   * Created on the first create() call and shared afterwards.
   */
  private static final class InstanceHolder {
    static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();
  }
}
