/*
 * Supplies the SurveyApi binding. get() pulls NetworkClientParameters from its provider and passes
 * them to NetworkingModule.createCustomerFeedbackService; provideApiService does the same step for
 * callers that already hold the parameters.
 */
package app.feedback.di;

import com.fenretia.wallet.customerfeedback.internal.di.NetworkingModule;
import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.survey.SurveyApi;

public final class ApiServiceFactory implements Factory<SurveyApi> {
  private final NetworkingModule module;

  private final Provider<NetworkClient.NetworkClientParameters> builder;

  public ApiServiceFactory(NetworkingModule module,
      Provider<NetworkClient.NetworkClientParameters> builder) {
    this.module = module;
    this.builder = builder;
  }

  @Override
  public SurveyApi get() {
    return provideApiService(module, builder.get());
  }

  public static ApiServiceFactory create(NetworkingModule module,
      Provider<NetworkClient.NetworkClientParameters> builder) {
    return new ApiServiceFactory(module, builder);
  }

  public static SurveyApi provideApiService(NetworkingModule instance,
      NetworkClient.NetworkClientParameters builder) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.createCustomerFeedbackService(builder));
  }
}
