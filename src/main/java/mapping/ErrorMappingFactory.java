package mapping;

import dagger.internal.Factory;
import error.mapping.ErrorMapper;

/**
 * Supplies a new ErrorMapper on each call; the factory itself is shared.
 */
public final class ErrorMappingFactory implements Factory<ErrorMapper> {
  @Override
  public ErrorMapper get() {
    return newInstance();
  }

  public static ErrorMappingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorMapper newInstance() {
    return new ErrorMapper();
  }

  private static final class InstanceHolder {
    static final ErrorMappingFactory INSTANCE = new ErrorMappingFactory();
  }
}
