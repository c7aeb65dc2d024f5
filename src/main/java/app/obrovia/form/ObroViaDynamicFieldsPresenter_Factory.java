/*
 * Builds ObroViaDynamicFieldsPresenter instances for Dagger. The constructor or create() stores
 * nine providers. Each get() call resolves every provider once and passes the nine values, in a
 * fixed order, to newInstance(), which calls the presenter constructor. Nothing is cached here, so
 * each get() yields a new presenter built from whatever each provider returns at that moment.
 * newInstance() can also be called directly when the dependencies are already at hand.
 */
package app.obrovia.form;

import obrovia.factories.DateFormatterMapper;

import app.signup.fields.FormFieldValidationMapper;
import app.obrovia.di.FieldOptionsProvider;
import com.fenretia.wallet.obrovia.domain.interactor.PrefillValuesInteractor;
import com.fenretia.wallet.obrovia.domain.interactor.UpdateFieldsVisibilityAndValueInteractor;
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.ui.dynamicfields.ObroViaDynamicFieldsPresenter;
import com.fenretia.wallet.obrovia.ui.dynamicfields.mapper.DynamicFieldsMapper;
import com.fenretia.wallet.obrovia.ui.dynamicfields.mapper.SearchScreenUiModelMapper;
import payment.picker.PickerItemMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObroViaDynamicFieldsPresenter_Factory implements Factory<ObroViaDynamicFieldsPresenter> {
  /**
   * Despite its name, this provider supplies the DateFormatterMapper, which becomes the
   * presenter's first constructor argument.
   */
  private final Provider<DateFormatterMapper> dynamicFieldsPresenterProvider;

  private final Provider<DynamicFieldsMapper> dynamicFieldsMapperProvider;

  private final Provider<UpdateFieldsVisibilityAndValueInteractor> updateFieldsInteractorProvider;

  private final Provider<SearchScreenUiModelMapper> searchScreenMapperProvider;

  private final Provider<PickerItemMapper> pickerItemMapperProvider;

  private final Provider<FormFieldValidationMapper> formFieldValidationMapperProvider;

  private final Provider<FieldOptionsProvider> fieldOptionsProviderProvider;

  private final Provider<LocalizationsProvider> localizationsProviderProvider;

  private final Provider<PrefillValuesInteractor> prefillValuesInteractorProvider;

  /**
   * Arguments are stored as given with no null check, so a null provider only fails later, when
   * get() dereferences it.
   */
  public ObroViaDynamicFieldsPresenter_Factory(
      Provider<DateFormatterMapper> dynamicFieldsPresenterProvider,
      Provider<DynamicFieldsMapper> dynamicFieldsMapperProvider,
      Provider<UpdateFieldsVisibilityAndValueInteractor> updateFieldsInteractorProvider,
      Provider<SearchScreenUiModelMapper> searchScreenMapperProvider,
      Provider<PickerItemMapper> pickerItemMapperProvider, Provider<FormFieldValidationMapper> formFieldValidationMapperProvider,
      Provider<FieldOptionsProvider> fieldOptionsProviderProvider,
      Provider<LocalizationsProvider> localizationsProviderProvider,
      Provider<PrefillValuesInteractor> prefillValuesInteractorProvider) {
    this.dynamicFieldsPresenterProvider = dynamicFieldsPresenterProvider;
    this.dynamicFieldsMapperProvider = dynamicFieldsMapperProvider;
    this.updateFieldsInteractorProvider = updateFieldsInteractorProvider;
    this.searchScreenMapperProvider = searchScreenMapperProvider;
    this.pickerItemMapperProvider = pickerItemMapperProvider;
    this.formFieldValidationMapperProvider = formFieldValidationMapperProvider;
    this.fieldOptionsProviderProvider = fieldOptionsProviderProvider;
    this.localizationsProviderProvider = localizationsProviderProvider;
    this.prefillValuesInteractorProvider = prefillValuesInteractorProvider;
  }

  @Override
  public ObroViaDynamicFieldsPresenter get() {
    // Each call invokes all nine providers in field order, so any provider with side effects sees
    // that order. Because the nine parameter types differ, a reordering that mismatches arguments
    // fails to compile rather than wiring the wrong object.
    return newInstance(dynamicFieldsPresenterProvider.get(), dynamicFieldsMapperProvider.get(), updateFieldsInteractorProvider.get(), searchScreenMapperProvider.get(), pickerItemMapperProvider.get(), formFieldValidationMapperProvider.get(), fieldOptionsProviderProvider.get(), localizationsProviderProvider.get(), prefillValuesInteractorProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor; it adds no logic beyond
   * creating the factory.
   */
  public static ObroViaDynamicFieldsPresenter_Factory create(
      Provider<DateFormatterMapper> dynamicFieldsPresenterProvider,
      Provider<DynamicFieldsMapper> dynamicFieldsMapperProvider,
      Provider<UpdateFieldsVisibilityAndValueInteractor> updateFieldsInteractorProvider,
      Provider<SearchScreenUiModelMapper> searchScreenMapperProvider,
      Provider<PickerItemMapper> pickerItemMapperProvider, Provider<FormFieldValidationMapper> formFieldValidationMapperProvider,
      Provider<FieldOptionsProvider> fieldOptionsProviderProvider,
      Provider<LocalizationsProvider> localizationsProviderProvider,
      Provider<PrefillValuesInteractor> prefillValuesInteractorProvider) {
    return new ObroViaDynamicFieldsPresenter_Factory(dynamicFieldsPresenterProvider, dynamicFieldsMapperProvider, updateFieldsInteractorProvider, searchScreenMapperProvider, pickerItemMapperProvider, formFieldValidationMapperProvider, fieldOptionsProviderProvider, localizationsProviderProvider, prefillValuesInteractorProvider);
  }

  /**
   * Bypasses the providers entirely and passes the nine values straight into the presenter
   * constructor in the same order. If that constructor's parameter list changes, this method,
   * get() and the fields must change with it.
   */
  public static ObroViaDynamicFieldsPresenter newInstance(
      DateFormatterMapper dynamicFieldsPresenter, DynamicFieldsMapper dynamicFieldsMapper,
      UpdateFieldsVisibilityAndValueInteractor updateFieldsInteractor,
      SearchScreenUiModelMapper searchScreenMapper, PickerItemMapper pickerItemMapper,
      FormFieldValidationMapper formFieldValidationMapper, FieldOptionsProvider fieldOptionsProvider,
      LocalizationsProvider localizationsProvider,
      PrefillValuesInteractor prefillValuesInteractor) {
    return new ObroViaDynamicFieldsPresenter(dynamicFieldsPresenter, dynamicFieldsMapper, updateFieldsInteractor, searchScreenMapper, pickerItemMapper, formFieldValidationMapper, fieldOptionsProvider, localizationsProvider, prefillValuesInteractor);
  }
}
