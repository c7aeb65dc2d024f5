package mapper;

import customerfeedback.mapper.SubmitSurveyMapper;
import dagger.internal.Factory;

/**
 * Supplies a new SubmitSurveyMapper on each call; the factory itself is shared.
 */
public final class SurveyUiMapperFactory implements Factory<SubmitSurveyMapper> {
  @Override
  public SubmitSurveyMapper get() {
    return newInstance();
  }

  public static SurveyUiMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubmitSurveyMapper newInstance() {
    return new SubmitSurveyMapper();
  }

  private static final class InstanceHolder {
    static final SurveyUiMapperFactory INSTANCE = new SurveyUiMapperFactory();
  }
}
