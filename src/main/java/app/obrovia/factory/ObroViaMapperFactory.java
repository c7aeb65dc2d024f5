/*
 * Supplies ObroViaMapper to the dependency graph. create and the constructor only store the five
 * providers. get() reads them in constructor-argument order and passes the results to newInstance,
 * which calls the constructor. Several field names do not match the type they supply, so the
 * pairing is noted on each field.
 */
package app.obrovia.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.obrovia.di.FieldOptionsProvider;
import com.fenretia.wallet.obrovia.data.network.mapper.ObroViaMapper;
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.domain.repository.mapper.OptionsToPickerOptionsMapper;
import obrovia.factories.DateFormatterMapper;

/**
 * Every get() builds a new ObroViaMapper from the values its five providers return at that
 * moment.
 */
public final class ObroViaMapperFactory implements Factory<ObroViaMapper> {
  private final Provider<OptionsToPickerOptionsMapper> optionsMapperProvider;

  /**
   * Supplies the FieldOptionsProvider passed as the second constructor argument.
   */
  private final Provider<FieldOptionsProvider> signUpSettingsProvider;

  /**
   * Supplies the DateFormatterMapper, the third constructor argument.
   */
  private final Provider<DateFormatterMapper> fieldMapperProvider;

  /**
   * Supplies the LocalizationsProvider, the fourth constructor argument.
   */
  private final Provider<LocalizationsProvider> localizationsProvider;

  /**
   * Supplies the ImageKeyMapper, the fifth argument; SignUpHelperFactory in this package is a
   * Factory of that type and can serve as this provider.
   */
  private final Provider<ImageKeyMapper> helperProvider;

  public ObroViaMapperFactory(Provider<OptionsToPickerOptionsMapper> optionsMapperProvider,
      Provider<FieldOptionsProvider> signUpSettingsProvider,
      Provider<DateFormatterMapper> fieldMapperProvider,
      Provider<LocalizationsProvider> localizationsProvider,
      Provider<ImageKeyMapper> helperProvider) {
    this.optionsMapperProvider = optionsMapperProvider;
    this.signUpSettingsProvider = signUpSettingsProvider;
    this.fieldMapperProvider = fieldMapperProvider;
    this.localizationsProvider = localizationsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ObroViaMapper get() {
    // Providers are read left to right, so any side effects of their get() happen in that order.
    return newInstance(optionsMapperProvider.get(), signUpSettingsProvider.get(), fieldMapperProvider.get(), localizationsProvider.get(), helperProvider.get());
  }

  public static ObroViaMapperFactory create(
      Provider<OptionsToPickerOptionsMapper> optionsMapperProvider,
      Provider<FieldOptionsProvider> signUpSettingsProvider,
      Provider<DateFormatterMapper> fieldMapperProvider,
      Provider<LocalizationsProvider> localizationsProvider,
      Provider<ImageKeyMapper> helperProvider) {
    return new ObroViaMapperFactory(optionsMapperProvider, signUpSettingsProvider, fieldMapperProvider, localizationsProvider, helperProvider);
  }

  public static ObroViaMapper newInstance(OptionsToPickerOptionsMapper optionsMapper,
      FieldOptionsProvider signUpSettings, DateFormatterMapper fieldMapper,
      LocalizationsProvider localizations, ImageKeyMapper helper) {
    return new ObroViaMapper(optionsMapper, signUpSettings, fieldMapper, localizations, helper);
  }
}
