/*
 * Dagger factory for UpdateFieldsVisibilityAndValueInteractor, built from an ObroVia repository,
 * an OptionsToPickerOptionsMapper and a FieldOptionsProvider. The constructor and create only
 * store the three providers. Nothing is resolved until get is called.
 */
package obrovia.factories;

import app.obrovia.di.FieldOptionsProvider;

import com.fenretia.wallet.obrovia.domain.interactor.UpdateFieldsVisibilityAndValueInteractor;
import com.fenretia.wallet.obrovia.domain.repository.mapper.OptionsToPickerOptionsMapper;

import repository.ObroViaRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateFieldsVisibilityAndValueInteractorFactory implements
    Factory<UpdateFieldsVisibilityAndValueInteractor> {
  private final Provider<ObroViaRepository> repositoryProvider;

  private final Provider<OptionsToPickerOptionsMapper> mapperProvider;

  private final Provider<FieldOptionsProvider> optionsProvider;

  public UpdateFieldsVisibilityAndValueInteractorFactory(
      Provider<ObroViaRepository> repositoryProvider,
      Provider<OptionsToPickerOptionsMapper> mapperProvider,
      Provider<FieldOptionsProvider> optionsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public UpdateFieldsVisibilityAndValueInteractor get() {
    // Each call resolves the repository, mapper and options provider afresh, then builds a new
    // interactor.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), optionsProvider.get());
  }

  public static UpdateFieldsVisibilityAndValueInteractorFactory create(
      Provider<ObroViaRepository> repositoryProvider,
      Provider<OptionsToPickerOptionsMapper> mapperProvider,
      Provider<FieldOptionsProvider> optionsProvider) {
    return new UpdateFieldsVisibilityAndValueInteractorFactory(repositoryProvider, mapperProvider, optionsProvider);
  }

  /**
   * Lets callers that already have the three dependencies construct the interactor directly, in
   * the order repository, mapper, options provider.
   */
  public static UpdateFieldsVisibilityAndValueInteractor newInstance(
      ObroViaRepository repository, OptionsToPickerOptionsMapper mapper,
      FieldOptionsProvider optionsProvider) {
    return new UpdateFieldsVisibilityAndValueInteractor(repository, mapper, optionsProvider);
  }
}
