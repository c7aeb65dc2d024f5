/*
 * Needs no dependencies, so create returns one shared factory, while get and newInstance each
 * build a new PickerItemMapper.
 */
package signupdynamicfieldsmappers;

import payment.picker.PickerItemMapper;

import dagger.internal.Factory;

/**
 * Maps search results to picker items; get() returns a new mapper.
 */
public final class SearchFieldMapperFactory implements Factory<PickerItemMapper> {
  @Override
  public PickerItemMapper get() {
    return newInstance();
  }

  public static SearchFieldMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PickerItemMapper newInstance() {
    return new PickerItemMapper();
  }

  /**
   * Holding the instance in a nested class defers its creation to the first create() call.
   */
  private static final class InstanceHolder {
    static final SearchFieldMapperFactory INSTANCE = new SearchFieldMapperFactory();
  }
}
