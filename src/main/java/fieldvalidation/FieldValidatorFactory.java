/*
 * Dagger factory for FormFieldValidationMapper. create() captures providers for the regex
 * validator, the localizations and the dynamic-fields mapper. Each get() reads one value from each
 * provider and passes them to newInstance(), which calls the constructor.
 */
package fieldvalidation;

import app.signup.fields.FormFieldValidationMapper;
import com.fenretia.wallet.obrovia.domain.RegexFieldValidator;
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.ui.dynamicfields.mapper.DynamicFieldsMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the form field validation mapper; argument order follows its constructor.
 */
public final class FieldValidatorFactory implements Factory<FormFieldValidationMapper> {
  /**
   * The provider fields are final and set only in the constructor, so one factory instance always
   * reads from the same three providers.
   */
  private final Provider<RegexFieldValidator> regexFieldValidatorProvider;

  private final Provider<LocalizationsProvider> localizationsProvider;

  private final Provider<DynamicFieldsMapper> dynamicFieldsMapperProvider;

  public FieldValidatorFactory(Provider<RegexFieldValidator> regexFieldValidatorProvider, Provider<LocalizationsProvider> localizationsProvider, Provider<DynamicFieldsMapper> dynamicFieldsMapperProvider) {
    this.regexFieldValidatorProvider = regexFieldValidatorProvider;
    this.localizationsProvider = localizationsProvider;
    this.dynamicFieldsMapperProvider = dynamicFieldsMapperProvider;
  }

  @Override
  public FormFieldValidationMapper get() {
    // The providers are read in parameter order. Each call creates a new mapper, while the
    // dependencies are shared only as far as their own scopes make them.
    return newInstance(regexFieldValidatorProvider.get(), localizationsProvider.get(), dynamicFieldsMapperProvider.get());
  }

  public static FieldValidatorFactory create(Provider<RegexFieldValidator> regexFieldValidatorProvider, Provider<LocalizationsProvider> localizationsProvider, Provider<DynamicFieldsMapper> dynamicFieldsMapperProvider) {
    return new FieldValidatorFactory(regexFieldValidatorProvider, localizationsProvider, dynamicFieldsMapperProvider);
  }

  /**
   * Static path for when the three dependencies are already in hand. No null checks are made here.
   */
  public static FormFieldValidationMapper newInstance(RegexFieldValidator regexFieldValidator, LocalizationsProvider localizations, DynamicFieldsMapper dynamicFieldsMapper) {
    return new FormFieldValidationMapper(regexFieldValidator, localizations, dynamicFieldsMapper);
  }
}
