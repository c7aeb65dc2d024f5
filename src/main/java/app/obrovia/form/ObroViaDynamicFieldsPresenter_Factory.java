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

import ur.d;
import ur.h_2;

/**
 * Holds providers, not instances. Every get() asks all nine providers again and builds a new
 * presenter, so sharing depends only on each provider's own scoping.
 */
public final class ObroViaDynamicFieldsPresenter_Factory implements d<ObroViaDynamicFieldsPresenter> {
  /**
   * Despite its name, this supplies the DateFormatterMapper, the first constructor argument.
   */
  private final h_2<DateFormatterMapper> dynamicFieldsPresenterProvider;

  private final h_2<DynamicFieldsMapper> dynamicFieldsMapperProvider;

  private final h_2<UpdateFieldsVisibilityAndValueInteractor> updateFieldsInteractorProvider;

  private final h_2<SearchScreenUiModelMapper> searchScreenMapperProvider;

  private final h_2<PickerItemMapper> pickerItemMapperProvider;

  private final h_2<FormFieldValidationMapper> formFieldValidationMapperProvider;

  private final h_2<FieldOptionsProvider> fieldOptionsProviderProvider;

  private final h_2<LocalizationsProvider> localizationsProviderProvider;

  private final h_2<PrefillValuesInteractor> prefillValuesInteractorProvider;

  public ObroViaDynamicFieldsPresenter_Factory(
      h_2<DateFormatterMapper> dynamicFieldsPresenterProvider,
      h_2<DynamicFieldsMapper> dynamicFieldsMapperProvider,
      h_2<UpdateFieldsVisibilityAndValueInteractor> updateFieldsInteractorProvider,
      h_2<SearchScreenUiModelMapper> searchScreenMapperProvider,
      h_2<PickerItemMapper> pickerItemMapperProvider, h_2<FormFieldValidationMapper> formFieldValidationMapperProvider,
      h_2<FieldOptionsProvider> fieldOptionsProviderProvider,
      h_2<LocalizationsProvider> localizationsProviderProvider,
      h_2<PrefillValuesInteractor> prefillValuesInteractorProvider) {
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
    // Argument order follows newInstance and the presenter constructor. All nine types differ, so
    // a swapped pair fails to compile rather than miswiring.
    return newInstance(dynamicFieldsPresenterProvider.get(), dynamicFieldsMapperProvider.get(), updateFieldsInteractorProvider.get(), searchScreenMapperProvider.get(), pickerItemMapperProvider.get(), formFieldValidationMapperProvider.get(), fieldOptionsProviderProvider.get(), localizationsProviderProvider.get(), prefillValuesInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static ObroViaDynamicFieldsPresenter_Factory create(
      h_2<DateFormatterMapper> dynamicFieldsPresenterProvider,
      h_2<DynamicFieldsMapper> dynamicFieldsMapperProvider,
      h_2<UpdateFieldsVisibilityAndValueInteractor> updateFieldsInteractorProvider,
      h_2<SearchScreenUiModelMapper> searchScreenMapperProvider,
      h_2<PickerItemMapper> pickerItemMapperProvider, h_2<FormFieldValidationMapper> formFieldValidationMapperProvider,
      h_2<FieldOptionsProvider> fieldOptionsProviderProvider,
      h_2<LocalizationsProvider> localizationsProviderProvider,
      h_2<PrefillValuesInteractor> prefillValuesInteractorProvider) {
    return new ObroViaDynamicFieldsPresenter_Factory(dynamicFieldsPresenterProvider, dynamicFieldsMapperProvider, updateFieldsInteractorProvider, searchScreenMapperProvider, pickerItemMapperProvider, formFieldValidationMapperProvider, fieldOptionsProviderProvider, localizationsProviderProvider, prefillValuesInteractorProvider);
  }

  /**
   * Builds a presenter from ready instances, bypassing the providers entirely.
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
