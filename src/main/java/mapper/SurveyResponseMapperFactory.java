/*
 * Dagger factory that returns a new SurveyInfoMapper from each get(); create() hands back the
 * single factory kept by the lazily initialized InstanceHolder.
 */
package mapper;

import customerfeedback.mapper.SurveyInfoMapper;
import dagger.internal.Factory;

/**
 * Supplies a new SurveyInfoMapper on each call; the factory itself is shared.
 */
public final class SurveyResponseMapperFactory implements Factory<SurveyInfoMapper> {
  @Override
  public SurveyInfoMapper get() {
    return newInstance();
  }

  public static SurveyResponseMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SurveyInfoMapper newInstance() {
    return new SurveyInfoMapper();
  }

  /**
   * Initialized only on the first create() call; the JVM runs this once even when callers arrive
   * concurrently.
   */
  private static final class InstanceHolder {
    static final SurveyResponseMapperFactory INSTANCE = new SurveyResponseMapperFactory();
  }
}
