/*
 * Factory returning a new ApiExceptionMapper on each get(). create() always returns the single
 * factory instance held by the lazily loaded holder class.
 */
package credentials;

import dagger.internal.Factory;

public final class SecurityModuleFactory implements Factory<ApiExceptionMapper> {

  @Override
  public ApiExceptionMapper get() {
    return newInstance();
  }

  public static SecurityModuleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiExceptionMapper newInstance() {
    return new ApiExceptionMapper();
  }

  private static final class InstanceHolder {
    static final SecurityModuleFactory INSTANCE = new SecurityModuleFactory();
  }
}
