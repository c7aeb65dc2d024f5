package feedback;

import dagger.internal.Factory;

/**
 * Supplies a new SurveySubmissionMapper on each call; the factory itself is shared.
 */
public final class FeedbackMapperFactory implements Factory<SurveySubmissionMapper> {
  @Override
  public SurveySubmissionMapper get() {
    return newInstance();
  }

  public static FeedbackMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SurveySubmissionMapper newInstance() {
    return new SurveySubmissionMapper();
  }

  private static final class InstanceHolder {
    static final FeedbackMapperFactory INSTANCE = new FeedbackMapperFactory();
  }
}
