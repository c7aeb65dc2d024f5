/*
 * Dagger factory for HandleRegistrationProcessInteractor. It stores six providers: the ObroVia
 * repository, captcha repository, data store, form fields mapper, PlayIntegrityTokenRepository2
 * and RandomIdCache. create and the constructor only capture them. Each get call resolves all six
 * and passes them to newInstance, which builds a new interactor.
 */
package obrovia.factories;

import app.factory.RandomIdCache;
import app.integrity.PlayIntegrityTokenRepository2;

import com.fenretia.wallet.obrovia.data.network.mapper.FormFieldsMapper;
import com.fenretia.wallet.obrovia.domain.interactor.HandleRegistrationProcessInteractor;
import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore;
import com.fenretia.wallet.obrovia.domain.repository.auth.CaptchaRepository;

import repository.ObroViaRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HandleRegistrationProcessInteractorFactory implements
    Factory<HandleRegistrationProcessInteractor> {
  private final Provider<ObroViaRepository> signUpRepository;

  private final Provider<CaptchaRepository> captchaRepository;

  private final Provider<ObroViaDataStore> dataStore;

  private final Provider<FormFieldsMapper> mapper;

  private final Provider<PlayIntegrityTokenRepository2> validator;

  private final Provider<RandomIdCache> gateway;

  public HandleRegistrationProcessInteractorFactory(
      Provider<ObroViaRepository> signUpRepository,
      Provider<CaptchaRepository> captchaRepository, Provider<ObroViaDataStore> dataStore,
      Provider<FormFieldsMapper> mapper, Provider<PlayIntegrityTokenRepository2> validator,
      Provider<RandomIdCache> gateway) {
    this.signUpRepository = signUpRepository;
    this.captchaRepository = captchaRepository;
    this.dataStore = dataStore;
    this.mapper = mapper;
    this.validator = validator;
    this.gateway = gateway;
  }

  @Override
  public HandleRegistrationProcessInteractor get() {
    // The arguments are resolved left to right, in the same order as newInstance's parameters.
    // Reordering either side would pass values into the wrong slots wherever types allow.
    return newInstance(signUpRepository.get(), captchaRepository.get(), dataStore.get(),
        mapper.get(), validator.get(), gateway.get());
  }

  public static HandleRegistrationProcessInteractorFactory create(
      Provider<ObroViaRepository> signUpRepository,
      Provider<CaptchaRepository> captchaRepository, Provider<ObroViaDataStore> dataStore,
      Provider<FormFieldsMapper> mapper, Provider<PlayIntegrityTokenRepository2> validator,
      Provider<RandomIdCache> gateway) {
    return new HandleRegistrationProcessInteractorFactory(signUpRepository, captchaRepository, dataStore, mapper, validator, gateway);
  }

  /**
   * Direct construction path for callers holding ready instances. The field names validator and
   * gateway carry the PlayIntegrityTokenRepository2 and RandomIdCache values here.
   */
  public static HandleRegistrationProcessInteractor newInstance(
      ObroViaRepository signUpRepository, CaptchaRepository captchaRepository,
      ObroViaDataStore dataStore, FormFieldsMapper mapper,
      PlayIntegrityTokenRepository2 validator, RandomIdCache gateway) {
    return new HandleRegistrationProcessInteractor(signUpRepository, captchaRepository, dataStore, mapper, validator, gateway);
  }
}
