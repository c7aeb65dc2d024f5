/*
 * Dagger factory for SurveyEligibilityMapper. It keeps providers for its two dependencies, and on
 * each get() it asks both for a value and passes them to the mapper's constructor through
 * newInstance. create() builds a new factory on every call, unlike the holder-backed factories
 * that take no dependencies.
 */
package mapper;

import customerfeedback.mapper.CustomerSatisfactionMetricsMapper;
import customerfeedback.mapper.SurveyEligibilityMapper;
import customerfeedback.mapper.SurveyInfoMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SurveyEligibilityMapper from the survey info and satisfaction metrics mappers.
 */
public final class SurveyEligibilityMapperFactory implements Factory<SurveyEligibilityMapper> {
  /**
   * Held as a provider rather than resolved at construction, so each get() resolves the dependency
   * again.
   */
  private final Provider<SurveyInfoMapper> surveyInfoMapperProvider;

  private final Provider<CustomerSatisfactionMetricsMapper> metricsMapperProvider;

  public SurveyEligibilityMapperFactory(Provider<SurveyInfoMapper> surveyInfoMapperProvider, Provider<CustomerSatisfactionMetricsMapper> metricsMapperProvider) {
    this.surveyInfoMapperProvider = surveyInfoMapperProvider;
    this.metricsMapperProvider = metricsMapperProvider;
  }

  @Override
  public SurveyEligibilityMapper get() {
    // Providers are asked in argument order, survey info first. Whether each call yields a fresh
    // mapper depends on how those providers are scoped.
    return newInstance(surveyInfoMapperProvider.get(), metricsMapperProvider.get());
  }

  public static SurveyEligibilityMapperFactory create(Provider<SurveyInfoMapper> surveyInfoMapperProvider, Provider<CustomerSatisfactionMetricsMapper> metricsMapperProvider) {
    return new SurveyEligibilityMapperFactory(surveyInfoMapperProvider, metricsMapperProvider);
  }

  public static SurveyEligibilityMapper newInstance(SurveyInfoMapper surveyInfoMapper, CustomerSatisfactionMetricsMapper metricsMapper) {
    return new SurveyEligibilityMapper(surveyInfoMapper, metricsMapper);
  }
}
