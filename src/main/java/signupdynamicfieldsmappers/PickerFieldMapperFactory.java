/*
 * With no dependencies, create always hands out one shared factory, while get and newInstance
 * build a fresh SearchScreenUiModelMapper on every call.
 */
package signupdynamicfieldsmappers;

import com.fenretia.wallet.obrovia.ui.dynamicfields.mapper.SearchScreenUiModelMapper;

import dagger.internal.Factory;

/**
 * Maps picker fields to the search screen model; get() returns a new mapper.
 */
public final class PickerFieldMapperFactory implements Factory<SearchScreenUiModelMapper> {
  @Override
  public SearchScreenUiModelMapper get() {
    return newInstance();
  }

  public static PickerFieldMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchScreenUiModelMapper newInstance() {
    return new SearchScreenUiModelMapper();
  }

  /**
   * The holder class is initialized on the first create(), which the JVM makes lazy and
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final PickerFieldMapperFactory INSTANCE = new PickerFieldMapperFactory();
  }
}
