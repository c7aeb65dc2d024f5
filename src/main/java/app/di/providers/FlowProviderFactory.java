/*
 * Returns a new GroupFieldsPresenter on every get, with no dependencies; a single shared factory
 * is created lazily, on the first getInstance call, through the holder class.
 */
package app.di.providers;

import dagger.internal.Factory;

public final class FlowProviderFactory implements Factory<GroupFieldsPresenter> {

  @Override
  public GroupFieldsPresenter get() {
    return FlowProviderFactory.create();
  }

  public static GroupFieldsPresenter create() {
    return new GroupFieldsPresenter();
  }

  public static FlowProviderFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  private static final class SingletonHolder {
    static final FlowProviderFactory INSTANCE = new FlowProviderFactory();
  }
}
