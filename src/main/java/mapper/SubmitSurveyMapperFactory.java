/*
 * Dagger factory that hands out a new CustomerSatisfactionMetricsMapper from every get(), while
 * create() always returns one shared factory.
 */
package mapper;

import customerfeedback.mapper.CustomerSatisfactionMetricsMapper;
import dagger.internal.Factory;

/**
 * Supplies a new CustomerSatisfactionMetricsMapper on each call; the factory itself is shared.
 */
public final class SubmitSurveyMapperFactory implements Factory<CustomerSatisfactionMetricsMapper> {
  @Override
  public CustomerSatisfactionMetricsMapper get() {
    return newInstance();
  }

  public static SubmitSurveyMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomerSatisfactionMetricsMapper newInstance() {
    return new CustomerSatisfactionMetricsMapper();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on the first create() call, and class
   * initialization makes that thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final SubmitSurveyMapperFactory INSTANCE = new SubmitSurveyMapperFactory();
  }
}
