/*
 * Builds CustomerFeedbackRepository objects for Dagger from five inputs: a SurveyApi, three
 * mappers and a SurveyDelayRepository. get() draws one value from each stored provider and hands
 * them to newInstance, which passes them to the repository constructor in a fixed order.
 */
package app.feedback.storage;

import app.feedback.SurveyDelayRepository;
import app.survey.SurveyApi;

import customerfeedback.mapper.SubmitSurveyMapper;
import customerfeedback.mapper.SurveyEligibilityMapper;
import customerfeedback.mapper.SurveySubtypeMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SurveyUseCaseFactory implements Factory<CustomerFeedbackRepository> {
  private final Provider<SurveyApi> surveyRepositoryProvider;

  /**
   * Each provider field supplies the type in its generic argument: surveyProvider yields the
   * SurveyEligibilityMapper, delayProvider the SubmitSurveyMapper, analyticsProvider the
   * SurveyDelayRepository and configProvider the SurveySubtypeMapper.
   */
  private final Provider<SurveyEligibilityMapper> surveyProvider;

  private final Provider<SubmitSurveyMapper> delayProvider;

  private final Provider<SurveyDelayRepository> analyticsProvider;

  private final Provider<SurveySubtypeMapper> configProvider;

  public SurveyUseCaseFactory(Provider<SurveyApi> surveyRepositoryProvider,
      Provider<SurveyEligibilityMapper> surveyProvider,
      Provider<SubmitSurveyMapper> delayProvider,
      Provider<SurveyDelayRepository> analyticsProvider,
      Provider<SurveySubtypeMapper> configProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.surveyProvider = surveyProvider;
    this.delayProvider = delayProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CustomerFeedbackRepository get() {
    // Providers are read in declaration order on every call, and a new repository is built each
    // time.
    return newInstance(surveyRepositoryProvider.get(), surveyProvider.get(), delayProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  public static SurveyUseCaseFactory create(Provider<SurveyApi> surveyRepositoryProvider,
      Provider<SurveyEligibilityMapper> surveyProvider,
      Provider<SubmitSurveyMapper> delayProvider,
      Provider<SurveyDelayRepository> analyticsProvider,
      Provider<SurveySubtypeMapper> configProvider) {
    return new SurveyUseCaseFactory(surveyRepositoryProvider, surveyProvider, delayProvider, analyticsProvider, configProvider);
  }

  public static CustomerFeedbackRepository newInstance(SurveyApi surveyRepository,
      SurveyEligibilityMapper surveyMapper, SubmitSurveyMapper delayMapper,
      SurveyDelayRepository analyticsProvider, SurveySubtypeMapper configProvider) {
    // Argument order must match the repository constructor: API, eligibility mapper, submit
    // mapper, delay repository, subtype mapper.
    return new CustomerFeedbackRepository(surveyRepository, surveyMapper, delayMapper, analyticsProvider, configProvider);
  }
}
