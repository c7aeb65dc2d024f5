package app.feedback.storage;

import app.feedback.SurveyDelayRepository;
import app.survey.SurveyApi;

import customerfeedback.mapper.SubmitSurveyMapper;
import customerfeedback.mapper.SurveyEligibilityMapper;
import customerfeedback.mapper.SurveySubtypeMapper;

import ur.d;
import ur.h_2;

/**
 * Builds a CustomerFeedbackRepository from five providers, one for each constructor argument.
 */
public final class SurveyUseCaseFactory implements d<CustomerFeedbackRepository> {
  private final h_2<SurveyApi> surveyRepositoryProvider;

  private final h_2<SurveyEligibilityMapper> surveyProvider;

  private final h_2<SubmitSurveyMapper> delayProvider;

  private final h_2<SurveyDelayRepository> analyticsProvider;

  private final h_2<SurveySubtypeMapper> configProvider;

  public SurveyUseCaseFactory(h_2<SurveyApi> surveyRepositoryProvider,
      h_2<SurveyEligibilityMapper> surveyProvider,
      h_2<SubmitSurveyMapper> delayProvider,
      h_2<SurveyDelayRepository> analyticsProvider,
      h_2<SurveySubtypeMapper> configProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.surveyProvider = surveyProvider;
    this.delayProvider = delayProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CustomerFeedbackRepository get() {
    // Every call reads all five providers and builds a new repository.
    return newInstance(surveyRepositoryProvider.get(), surveyProvider.get(), delayProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  public static SurveyUseCaseFactory create(h_2<SurveyApi> surveyRepositoryProvider,
      h_2<SurveyEligibilityMapper> surveyProvider,
      h_2<SubmitSurveyMapper> delayProvider,
      h_2<SurveyDelayRepository> analyticsProvider,
      h_2<SurveySubtypeMapper> configProvider) {
    return new SurveyUseCaseFactory(surveyRepositoryProvider, surveyProvider, delayProvider, analyticsProvider, configProvider);
  }

  public static CustomerFeedbackRepository newInstance(SurveyApi surveyRepository,
      SurveyEligibilityMapper surveyMapper, SubmitSurveyMapper delayMapper,
      SurveyDelayRepository analyticsProvider, SurveySubtypeMapper configProvider) {
    // Arguments go by position in this type order: SurveyApi, SurveyEligibilityMapper,
    // SubmitSurveyMapper, SurveyDelayRepository, SurveySubtypeMapper. When reordering, follow the
    // types, not the parameter names.
    return new CustomerFeedbackRepository(surveyRepository, surveyMapper, delayMapper, analyticsProvider, configProvider);
  }
}
