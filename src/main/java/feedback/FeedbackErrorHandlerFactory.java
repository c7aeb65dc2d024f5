package feedback;

import dagger.internal.Factory;

/**
 * Supplies a new IconTypeMapper on each call; the factory itself is shared.
 */
public final class FeedbackErrorHandlerFactory implements Factory<IconTypeMapper> {
  @Override
  public IconTypeMapper get() {
    return newInstance();
  }

  public static FeedbackErrorHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IconTypeMapper newInstance() {
    return new IconTypeMapper();
  }

  private static final class InstanceHolder {
    static final FeedbackErrorHandlerFactory INSTANCE = new FeedbackErrorHandlerFactory();
  }
}
