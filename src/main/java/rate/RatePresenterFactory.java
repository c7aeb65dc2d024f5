/*
 * Dagger factory for CustomerFeedbackRatePresenter. It stores four providers, and on each get it
 * pulls a survey mapper, a submission mapper, the feedback repository and the error handler from
 * them and passes all four to the presenter's constructor.
 */
package rate;

import app.di.CustomerFeedbackErrorHandler;
import app.di2.SurveyMapper;
import app.feedback.storage.CustomerFeedbackRepository;
import com.fenretia.wallet.customerfeedback.internal.ui.rate.CustomerFeedbackRatePresenter;
import dagger.internal.Factory;
import feedback.SurveySubmissionMapper;
import javax.inject.Provider;

/**
 * Builds a new CustomerFeedbackRatePresenter on each call.
 */
public final class RatePresenterFactory implements Factory<CustomerFeedbackRatePresenter> {
  private final Provider<SurveyMapper> surveyMapperProvider;

  private final Provider<SurveySubmissionMapper> submissionMapperProvider;

  private final Provider<CustomerFeedbackRepository> repositoryProvider;

  private final Provider<CustomerFeedbackErrorHandler> errorHandlerProvider;

  public RatePresenterFactory(Provider<SurveyMapper> surveyMapperProvider, Provider<SurveySubmissionMapper> submissionMapperProvider, Provider<CustomerFeedbackRepository> repositoryProvider, Provider<CustomerFeedbackErrorHandler> errorHandlerProvider) {
    this.surveyMapperProvider = surveyMapperProvider;
    this.submissionMapperProvider = submissionMapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Calls every provider again on each call, so whether two presenters share a dependency depends
   * on how that provider is scoped, not on this factory.
   */
  @Override
  public CustomerFeedbackRatePresenter get() {
    return newInstance(surveyMapperProvider.get(), submissionMapperProvider.get(), repositoryProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it keeps no cache, so each call yields a
   * separate factory.
   */
  public static RatePresenterFactory create(Provider<SurveyMapper> surveyMapperProvider, Provider<SurveySubmissionMapper> submissionMapperProvider, Provider<CustomerFeedbackRepository> repositoryProvider, Provider<CustomerFeedbackErrorHandler> errorHandlerProvider) {
    return new RatePresenterFactory(surveyMapperProvider, submissionMapperProvider, repositoryProvider, errorHandlerProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, bypassing the providers; get
   * delegates here.
   */
  public static CustomerFeedbackRatePresenter newInstance(SurveyMapper surveyMapper, SurveySubmissionMapper submissionMapper, CustomerFeedbackRepository repository, CustomerFeedbackErrorHandler errorHandler) {
    return new CustomerFeedbackRatePresenter(surveyMapper, submissionMapper, repository, errorHandler);
  }
}
