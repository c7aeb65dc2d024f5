/*
 * Dagger factory that wraps the deposit CSAT subtype mapper. Each get() asks the held provider for
 * one and passes it into a new SurveySubtypeMapper via newInstance. create() returns a new factory
 * on every call.
 */
package mapper;

import com.fenretia.wallet.customerfeedback.internal.data.network.mapper.CsatDepositSurveySubtypeMapper;
import customerfeedback.mapper.SurveySubtypeMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SurveySubtypeMapper around the deposit CSAT subtype mapper.
 */
public final class SurveySubtypeMapperFactory implements Factory<SurveySubtypeMapper> {
  private final Provider<CsatDepositSurveySubtypeMapper> csatDepositSubtypeMapperProvider;

  public SurveySubtypeMapperFactory(Provider<CsatDepositSurveySubtypeMapper> csatDepositSubtypeMapperProvider) {
    this.csatDepositSubtypeMapperProvider = csatDepositSubtypeMapperProvider;
  }

  @Override
  public SurveySubtypeMapper get() {
    // The provider is queried on every call, not once at construction, so the factory itself never
    // caches the dependency.
    return newInstance(csatDepositSubtypeMapperProvider.get());
  }

  public static SurveySubtypeMapperFactory create(Provider<CsatDepositSurveySubtypeMapper> csatDepositSubtypeMapperProvider) {
    return new SurveySubtypeMapperFactory(csatDepositSubtypeMapperProvider);
  }

  public static SurveySubtypeMapper newInstance(CsatDepositSurveySubtypeMapper csatDepositSubtypeMapper) {
    return new SurveySubtypeMapper(csatDepositSubtypeMapper);
  }
}
