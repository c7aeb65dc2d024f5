/*
 * Dagger component implementation that builds the sign-up flow's object graph from one application
 * Context and three modules. builder() returns a builder that needs the context before build().
 * build() creates the modules and the component, whose constructor assigns every provider field in
 * three ordered steps. Providers wrapped in DoubleCheck hold one instance per component, and the
 * rest build a new object on each get(). The public inject methods hand each activity or fragment
 * the shared PresenterFactory, which is built from a map of seven presenter providers keyed by
 * class, plus a few screen-specific members.
 */
package obrovia.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.PreferenceStore;

import authrepositories.CaptchaRepositoryFactory;
import app.integrity.PlayIntegrityTokenRepository2;
import authrepositories.IntegrityRepositoryFactory;

import com.google.android.play.core.integrity.IntegrityManager;
import com.fenretia.wallet.mvp.PresenterFactory;
import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.obrovia.data.network.mapper.FormFieldsMapper;
import com.fenretia.wallet.obrovia.data.network.mapper.ObroViaMapper;
import com.fenretia.wallet.obrovia.domain.RegexFieldValidator;
import com.fenretia.wallet.obrovia.domain.interactor.GetStepContextActionInteractor;
import com.fenretia.wallet.obrovia.domain.interactor.HandleRegistrationProcessInteractor;
import com.fenretia.wallet.obrovia.domain.interactor.UpdateFieldsVisibilityAndValueInteractor;
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.domain.mapper.ActionButtonsMapper;
import com.fenretia.wallet.obrovia.domain.mapper.StepMapper;
import com.fenretia.wallet.obrovia.domain.repository.HeaderProvider;
import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore;
import com.fenretia.wallet.obrovia.domain.repository.auth.CaptchaRepository;
import com.fenretia.wallet.obrovia.domain.repository.mapper.OptionsToPickerOptionsMapper;
import com.fenretia.wallet.obrovia.ui.dynamicfields.ObroViaDynamicFieldsFragment;
import com.fenretia.wallet.obrovia.ui.dynamicfields.ObroViaDynamicFieldsPresenter;
import com.fenretia.wallet.obrovia.ui.dynamicfields.mapper.DynamicFieldsMapper;
import com.fenretia.wallet.obrovia.ui.group.ObroViaGroupActivity;
import com.fenretia.wallet.obrovia.ui.registrationstep.ObroViaRegistrationStepFragment;
import com.fenretia.wallet.obrovia.ui.registrationstep.ObroViaRegistrationStepPresenter;
import com.fenretia.wallet.obrovia.ui.registrationstep.utils.RegistrationProgressIconGeneratorAndroidHelper;
import com.fenretia.wallet.obrovia.ui.search.ObroViaSearchActivity;
import com.fenretia.wallet.obrovia.ui.select.ObroViaSelectActivity;
import com.fenretia.wallet.obrovia.ui.obrovia.ObroViaActivity;
import com.fenretia.wallet.obrovia.ui.obrovia.ObroViaPresenter;
import com.fenretia.wallet.obrovia.ui.web.ObroViaWebActivity;
import com.fenretia.wallet.obrovia.utils.CountryMapper;
import com.fenretia.wallet.obrovia.utils.SupportedCallingCodes;
import com.fenretia.wallet.obrovia.utils.SupportedCountries;
import com.fenretia.wallet.obrovia.utils.SupportedCurrencies;
import com.fenretia.wallet.obrovia.utils.auth.PlayIntegrityHelper;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import factory.obrovia.ActionButtonsMapperFactory;
import factory.obrovia.StepMapperFactory;

import errors.ErrorHandler;
import errorhandling.ErrorHandlerFactory;

import app.presenters.factory.ErrorMapper;

import app.signup.fields.FormFieldValidationMapper;
import fieldvalidation.FieldValidatorFactory;

import fieldvalidators.RegexFieldValidatorFactory;

import obrovia.factories.DateFormatterMapper;
import obrovia.factories.ActionFactory;
import obrovia.factories.ActionListMapper;
import obrovia.factories.LocalizationsPresenterFactory;
import obrovia.factories.GetStepContextActionInteractorFactory;
import obrovia.factories.HandleRegistrationProcessInteractorFactory;
import obrovia.factories.LoadLocalizationsInteractor;
import obrovia.factories.SignUpActionFactory;
import obrovia.factories.PrefillValuesInteractorFactory;
import obrovia.factories.UpdateFieldsVisibilityAndValueInteractorFactory;
import obrovia.factories.DelayAndGetCheckStatusPermissionInteractorFactory;

import java.util.Map;

import localizations.LocalizationsProviderFactory;

import network.errors.ErrorTranslator;
import network.errors.MapJsonConverter;
import network.errors.MapJsonConverterFactory;

import app.obrovia.factory.SignUpHelperFactory;
import app.obrovia.factory.FormFieldsMapperFactory;
import app.obrovia.factory.SignUpDefaultsFactory;
import app.obrovia.factory.ObroViaMapperFactory;

import registrationprogress.RegistrationProgressMapperFactory;

import repository.HeaderProviderFactory;
import repository.LocalizationsRepository;
import repository.UseCaseFactory;
import repository.ObroViaRepository;
import repository.SignUpRepositoryFactory;

import app.obrovia.di.DefaultOptionsFactory;
import app.obrovia.di.OptionsToPickerOptionsMapperFactory;
import app.obrovia.di.FieldOptionsProvider;
import app.obrovia.di.ResourceProviderFactory;

import credentials.CredentialHintIntentProvider;
import credentials.NetworkSingletonFactory;
import credentials.ApiExceptionMapper;
import credentials.SecurityModuleFactory;
import credentials.PlayIntegrityHelperFactory;

import app.auth3.ActivityPresenterInjector;
import app.auth3.FragmentPresenterInjector;

import app.obrovia.form.ObroViaDynamicFieldsFragment_MembersInjector;
import app.obrovia.form.ObroViaDynamicFieldsPresenter_Factory;

import signupdynamicfieldsmappers.DynamicFieldsMapperFactory;
import signupdynamicfieldsmappers.PickerFieldMapperFactory;
import signupdynamicfieldsmappers.SearchFieldMapperFactory;

import com.fenretia.wallet.obrovia.ui.group.ObroViaGroupPresenter;
import signupgroup.ObroViaGroupPresenterFactory;

import signupregistrationstep.RegistrationStepFragmentInjector;
import signupregistrationstep.ObroViaRegistrationStepPresenterFactory;

import signup.dataprefs.ObroViaActivityInjector;
import signup.dataprefs.ObroViaPresenterFactory;

import com.fenretia.wallet.obrovia.ui.search.ObroViaSearchPresenter;
import signupsearch.ObroViaSearchPresenterFactory;

import com.fenretia.wallet.obrovia.ui.select.ObroViaSelectPresenter;
import signupselect.ObroViaSelectPresenterFactory;

import app.factory.CountryMapperFactory;
import app.factory.CurrencyNameFormatter;
import app.factory.CurrencyHelperFactory;
import app.factory.DateFormatter;
import app.factory.DateFormatterFactory;
import uuid.RandomUuidProvider;
import signuputils.DeviceInfoFactory;
import app.factory.RandomIdCache;
import signuputils.DeviceInfoProviderFactory;
import app.factory.LanguageCodeProvider;
import app.factory.LanguageCodeProviderFactory;
import app.factory.FeatureFlags;
import app.factory.FeatureFlagsFactory;
import app.factory.Base64AndroidHelper;
import signuputils.IntegrityNonceGeneratorFactory;
import app.factory.IntegrityTokenFetcher;
import app.factory.IntegrityProviderFactory;
import app.factory.SupportedCallingCodesFactory;
import app.factory.SupportedCountriesFactory;
import app.factory.SupportedCurrenciesFactory;
import welsavik.SafeBrowsingCallback;
import signuputils.WebUrlProviderFactory;

import com.fenretia.wallet.obrovia.ui.web.ObroViaWebPresenter;
import signupweb.ObroViaWebPresenterFactory;

import obrovia.api.LocalizationsApi;
import obrovia.api.RegistrationApi;

public final class ObroViaComponent {
  /**
   * Each call returns a new builder, and each build() on it yields an independent component with
   * its own scoped instances.
   */
  public static LibraryComponent.LibraryComponentBuilder builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements LibraryComponent.LibraryComponentBuilder {
    /**
     * Stays null until setApplicationContext runs; build() refuses to proceed while it is null.
     */
    private Context context;

    @Override
    public ComponentBuilder setApplicationContext(Context context) {
      // A null argument throws NullPointerException here, so the builder never stores a null
      // context.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public LibraryComponent build() {
      // Throws IllegalStateException naming Context if setApplicationContext was never called.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // The modules are created fresh here and are not kept as component fields; only the
      // factories that capture them keep them alive.
      return new ObroViaComponentImpl(new LibraryModule(), new NetworkModule(), new DataStoreModule(), context);
    }
  }

  /**
   * Holds every binding as a provider field; each field is assigned exactly once during
   * construction and afterwards only read through get() calls.
   */
  private static final class ObroViaComponentImpl implements LibraryComponent {
    private final ObroViaComponentImpl selfComponent = this;

    private ObroViaComponentImpl(LibraryModule libraryModuleParam, NetworkModule networkModuleParam, DataStoreModule dataStoreModuleParam, Context contextParam) {
      // The order matters. Domain and presenter bindings read providers assigned in the core step,
      // such as contextProvider, moshiProvider and headerProviderProvider. Presenter bindings also
      // read domain ones, such as obroViaDataStoreProvider and fieldValueFormatterProvider.
      // Reordering these calls would pass null providers into factories, and get() would then
      // throw NullPointerException.
      initializeCoreBindings(libraryModuleParam, networkModuleParam, dataStoreModuleParam, contextParam);
      initializeDomainBindings(libraryModuleParam, networkModuleParam, dataStoreModuleParam, contextParam);
      initializePresenterBindings(libraryModuleParam, networkModuleParam, dataStoreModuleParam, contextParam);
    }

    private Provider<DataStore<Preferences>> settingsDataStoreProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<JsonAdapter<Map<String, String>>> mapAdapterProvider;

    private Provider<MapJsonConverter> mapJsonConverterProvider;

    private Provider<ObroViaDataStore> obroViaDataStoreProvider;

    /**
     * Despite the field name, this yields the LanguageCodeProvider, which is scoped and fed to
     * FormFieldsMapperFactory and to the localizations interactor.
     */
    private Provider<LanguageCodeProvider> fieldValueFormatterProvider;

    private Provider<FormFieldsMapper> formFieldsMapperProvider;

    /**
     * Holds an ApiExceptionMapper, scoped and used only by PlayIntegrityHelperFactory.
     */
    private Provider<ApiExceptionMapper> integrityRequestBuilderProvider;

    private Provider<IntegrityManager> integrityManagerProvider;

    /**
     * Holds a scoped Base64AndroidHelper, consumed only by IntegrityProviderFactory.
     */
    private Provider<Base64AndroidHelper> integrityNonceGeneratorProvider;

    private Provider<IntegrityTokenFetcher> integrityTokenProviderProvider;

    private Provider<PlayIntegrityHelper> playIntegrityHelperProvider;

    /**
     * Holds the scoped FeatureFlags read by IntegrityRepositoryFactory.
     */
    private Provider<FeatureFlags> integrityConfigProvider;

    private Provider<PlayIntegrityTokenRepository2> integrityRepositoryProvider;

    private Provider<HandleRegistrationProcessInteractor> handleRegistrationProcessInteractorProvider;

    /**
     * Yields an ActionListMapper built from the localizations and the default options.
     */
    private Provider<ActionListMapper> getStepActionsInteractorProvider;

    private Provider<GetStepContextActionInteractor> getStepContextActionInteractorProvider;

    private Provider<ErrorMapper> errorMessageMapperProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<ObroViaRegistrationStepPresenter> obroViaRegistrationStepPresenterProvider;

    private Provider<DynamicFieldsMapper> dynamicFieldsMapperProvider;

    private Provider<UpdateFieldsVisibilityAndValueInteractor> updateFieldsVisibilityAndValueInteractorProvider;

    private Provider<RegexFieldValidator> regexFieldValidatorProvider;

    private Provider<FormFieldValidationMapper> fieldValidatorProvider;

    private Provider<ObroViaDynamicFieldsPresenter> obroViaDynamicFieldsPresenterProvider;

    private Provider<LocalizationsApi> localizationsApiProvider;

    private Provider<LocalizationsRepository> localizationsRepositoryProvider;

    private Provider<LocalizationsProvider> localizationsProviderProvider;

    private Provider<LoadLocalizationsInteractor> loadLocalizationsInteractorProvider;

    private Provider<ActionButtonsMapper> actionButtonsMapperProvider;

    private Provider<ObroViaPresenter> obroViaPresenterProvider;

    private Provider<StepMapper> stepMapperProvider;

    /**
     * Yields a SafeBrowsingCallback, scoped and passed only to ObroViaWebPresenterFactory.
     */
    private Provider<SafeBrowsingCallback> webUrlProviderProvider;

    private Provider<Moshi.Builder> moshiBuilderProvider;

    private Provider<ObroViaWebPresenter> obroViaWebPresenterProvider;

    private Provider<Moshi> moshiProvider;

    /**
     * Raw-typed provider of the presenter map built in initializePresenterBindings;
     * PresenterFactoryProvider reads it as a map from presenter class to provider.
     */
    private Provider presenterMapProvider;

    private Provider<ErrorTranslator> errorTranslatorProvider;

    private Provider<PresenterFactory> presenterFactoryProvider;

    private Provider<NetworkClient.NetworkClientParameters> networkClientParametersProvider;

    /**
     * Yields a scoped CredentialHintIntentProvider, injected only into
     * ObroViaDynamicFieldsFragment.
     */
    private Provider<CredentialHintIntentProvider> captchaHelperProvider;

    private Provider<RegistrationApi> signUpApiProvider;

    private Provider<CountryMapper> countryMapperProvider;

    private Provider<SupportedCountries> supportedCountriesProvider;

    /**
     * Yields the scoped CurrencyNameFormatter that SupportedCurrenciesFactory wraps.
     */
    private Provider<CurrencyNameFormatter> currencyHelperProvider;

    private Provider<SupportedCurrencies> supportedCurrenciesProvider;

    private Provider<SupportedCallingCodes> supportedCallingCodesProvider;

    private Provider<OptionsToPickerOptionsMapper> optionsToPickerOptionsMapperProvider;

    private Provider<Context> contextProvider;

    private Provider<Resources> resourcesProvider;

    /**
     * Yields a FieldOptionsProvider built from the scoped Resources; it is unscoped, so each
     * consumer builds its own.
     */
    private Provider<FieldOptionsProvider> resourceProviderProvider;

    private Provider<DateFormatter> dateFormatterProvider;

    /**
     * Yields a DateFormatterMapper built by ActionFactory over the scoped DateFormatter; it is
     * unscoped, so each consumer gets its own.
     */
    private Provider<DateFormatterMapper> formatDateInteractorProvider;

    private Provider<ObroViaMapper> obroViaMapperProvider;

    /**
     * Yields a scoped RandomUuidProvider, read only by DeviceInfoProviderFactory.
     */
    private Provider<RandomUuidProvider> deviceInfoProvider;

    /**
     * Yields the scoped RandomIdCache shared by the header providers, the integrity repository and
     * the registration interactor.
     */
    private Provider<RandomIdCache> deviceInfoProviderProvider;

    /**
     * Unscoped: each consumer, such as the sign-up repository and the localizations repository,
     * receives its own HeaderProvider over the one RandomIdCache.
     */
    private Provider<HeaderProvider> headerProviderProvider;

    private Provider<ObroViaRepository> obroViaRepositoryProvider;

    private Provider<CaptchaRepository> captchaRepositoryProvider;

    /**
     * Sets the shared PresenterFactory through the common activity injector, then the scoped
     * LocalizationsProvider, and returns the same instance.
     */
    private ObroViaActivity injectObroViaActivity2(ObroViaActivity instance) {
      ActivityPresenterInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
      ObroViaActivityInjector.injectLocalizationsProvider(instance, localizationsProviderProvider.get());
      return instance;
    }

    /**
     * The group, web, search and select activities need only the PresenterFactory, so their
     * helpers share this one-line shape.
     */
    private ObroViaGroupActivity injectObroViaGroupActivity2(ObroViaGroupActivity instance) {
      ActivityPresenterInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
      return instance;
    }

    /**
     * Besides the PresenterFactory, the dynamic fields fragment receives the scoped
     * CredentialHintIntentProvider, so every such fragment in one component shares it.
     */
    private ObroViaDynamicFieldsFragment injectObroViaDynamicFieldsFragment2(ObroViaDynamicFieldsFragment instance) {
      FragmentPresenterInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
      ObroViaDynamicFieldsFragment_MembersInjector.injectDependency(instance, captchaHelperProvider.get());
      return instance;
    }

    private ObroViaRegistrationStepFragment injectObroViaRegistrationStepFragment2(ObroViaRegistrationStepFragment instance) {
      FragmentPresenterInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
      // A new RegistrationProgressIconGeneratorAndroidHelper is constructed for each injection; it
      // has no binding and is never shared.
      RegistrationStepFragmentInjector.injectRegistrationProcessIconGeneratorHelper(instance, new RegistrationProgressIconGeneratorAndroidHelper());
      return instance;
    }

    private ObroViaWebActivity injectObroViaWebActivity2(ObroViaWebActivity instance) {
      ActivityPresenterInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
      return instance;
    }

    private ObroViaSearchActivity injectObroViaSearchActivity2(ObroViaSearchActivity instance) {
      ActivityPresenterInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
      return instance;
    }

    private ObroViaSelectActivity injectObroViaSelectActivity2(ObroViaSelectActivity instance) {
      ActivityPresenterInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
      return instance;
    }

    /**
     * Each public inject method delegates to the private helper for the same screen and discards
     * the returned instance.
     */
    @Override
    public void injectObroViaActivity(ObroViaActivity obroViaActivity) {
      injectObroViaActivity2(obroViaActivity);
    }

    @Override
    public void injectGroupActivity(ObroViaGroupActivity obroViaGroupActivity) {
      injectObroViaGroupActivity2(obroViaGroupActivity);
    }

    @Override
    public void injectDynamicFieldsFragment(
        ObroViaDynamicFieldsFragment obroViaDynamicFieldsFragment) {
      injectObroViaDynamicFieldsFragment2(obroViaDynamicFieldsFragment);
    }

    @Override
    public void injectRegistrationStepFragment(
        ObroViaRegistrationStepFragment obroViaRegistrationStepFragment) {
      injectObroViaRegistrationStepFragment2(obroViaRegistrationStepFragment);
    }

    @Override
    public void injectWebActivity(ObroViaWebActivity obroViaWebActivity) {
      injectObroViaWebActivity2(obroViaWebActivity);
    }

    @Override
    public void injectSearchActivity(
        ObroViaSearchActivity obroViaSearchActivity) {
      injectObroViaSearchActivity2(obroViaSearchActivity);
    }

    @Override
    public void injectSelectActivity(
        ObroViaSelectActivity obroViaSelectActivity) {
      injectObroViaSelectActivity2(obroViaSelectActivity);
    }

    private void initializeCoreBindings(LibraryModule libraryModuleParam,
        NetworkModule networkModuleParam, DataStoreModule dataStoreModuleParam,
        Context contextParam) {
      // Scoped and read by many bindings in all three steps, so every mapper, presenter and
      // interactor sees the same LocalizationsProvider.
      this.localizationsProviderProvider = DoubleCheck.provider(LocalizationsProviderFactory.create());
      // Unscoped: each StepMapper receives its own ActionButtonsMapper, built over the shared
      // LocalizationsProvider.
      this.actionButtonsMapperProvider = ActionButtonsMapperFactory.create(localizationsProviderProvider);
      // Unscoped, so every ObroViaRegistrationStepPresenter built later gets a new StepMapper;
      // DefaultOptionsFactory is passed directly from getInstance() without a field.
      this.stepMapperProvider = StepMapperFactory.create(localizationsProviderProvider, DefaultOptionsFactory.getInstance(), actionButtonsMapperProvider);
      this.moshiBuilderProvider = MoshiFactoryProvider.create(networkModuleParam);
      // The builder provider is unscoped, but this DoubleCheck wrapper means createMoshiBuilder
      // runs once, on the first get() here; the same Moshi then serves ErrorTranslatorFactory and
      // MapAdapterFactory.
      this.moshiProvider = DoubleCheck.provider(MoshiProvider.create(networkModuleParam, moshiBuilderProvider));
      // Unscoped, yet read only by the scoped network client parameters, so one ErrorTranslator is
      // built per component.
      this.errorTranslatorProvider = ErrorTranslatorFactory.create(networkModuleParam, moshiProvider);
      // This scoped object is the single input to both SignUpApiFactory here and
      // SignUpServiceFactory in the presenter step.
      this.networkClientParametersProvider = DoubleCheck.provider(NetworkClientFactory.create(networkModuleParam, errorTranslatorProvider));
      this.signUpApiProvider = DoubleCheck.provider(SignUpApiFactory.create(networkModuleParam, networkClientParametersProvider));
      // The country and currency helpers are scoped, so SupportedCountries, SupportedCallingCodes
      // and SupportedCurrencies wrap the same instances.
      this.countryMapperProvider = DoubleCheck.provider(CountryMapperFactory.getInstance());
      this.supportedCountriesProvider = DoubleCheck.provider(SupportedCountriesFactory.create(countryMapperProvider));
      this.currencyHelperProvider = DoubleCheck.provider(CurrencyHelperFactory.getInstance());
      this.supportedCurrenciesProvider = DoubleCheck.provider(SupportedCurrenciesFactory.create(currencyHelperProvider));
      // Unlike its two siblings, SupportedCallingCodes is unscoped, so each options mapper gets a
      // new one over the shared CountryMapper.
      this.supportedCallingCodesProvider = SupportedCallingCodesFactory.create(countryMapperProvider);
      // Unscoped options mapper, later consumed by both the scoped ObroViaMapper and the
      // update-fields interactor.
      this.optionsToPickerOptionsMapperProvider = OptionsToPickerOptionsMapperFactory.create(localizationsProviderProvider, supportedCountriesProvider, supportedCurrenciesProvider, supportedCallingCodesProvider);
      // The context from the builder becomes an instance provider here. It must be assigned before
      // ResourcesFactory below and before the domain step reads it for the DataStore and the
      // IntegrityManager.
      this.contextProvider = InstanceFactory.create(contextParam);
      // Scoped, so LibraryModule.provideResources runs once however many FieldOptionsProvider
      // instances are built.
      this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(libraryModuleParam, contextProvider));
      this.resourceProviderProvider = ResourceProviderFactory.create(resourcesProvider);
      this.dateFormatterProvider = DoubleCheck.provider(DateFormatterFactory.getInstance());
      this.formatDateInteractorProvider = ActionFactory.create(dateFormatterProvider);
      // Scoped ObroViaMapper; SignUpHelperFactory.create() is passed inline, so no field keeps
      // that factory.
      this.obroViaMapperProvider = DoubleCheck.provider(ObroViaMapperFactory.create(optionsToPickerOptionsMapperProvider, resourceProviderProvider, formatDateInteractorProvider, localizationsProviderProvider, SignUpHelperFactory.create()));
      this.deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.create());
      this.deviceInfoProviderProvider = DoubleCheck.provider(DeviceInfoProviderFactory.create(deviceInfoProvider));
      this.headerProviderProvider = HeaderProviderFactory.create(deviceInfoProviderProvider);
      // The sign-up repository is scoped and shared by the registration interactor and the
      // update-fields interactor in the domain step.
      this.obroViaRepositoryProvider = DoubleCheck.provider(SignUpRepositoryFactory.create(signUpApiProvider, obroViaMapperProvider, headerProviderProvider));
      // Scoped CaptchaRepository with no inputs, used only by the registration interactor.
      this.captchaRepositoryProvider = DoubleCheck.provider(CaptchaRepositoryFactory.create());
    }

    private void initializeDomainBindings(LibraryModule libraryModuleParam, NetworkModule networkModuleParam,
        DataStoreModule dataStoreModuleParam, Context contextParam) {
      // The settings DataStore is scoped, which limits DataStoreModule.provideSettingsDataStore to
      // one call per component; every PreferenceStore request reuses that store.
      this.settingsDataStoreProvider = DoubleCheck.provider(DataStoreFactory.create(dataStoreModuleParam, contextProvider));
      this.preferenceStoreProvider = DoubleCheck.provider(UserPreferencesFactory.create(dataStoreModuleParam, settingsDataStoreProvider));
      // Scoped map adapter derived from the shared Moshi; the MapJsonConverter over it is
      // unscoped, but its only reader is the scoped ObroViaDataStore.
      this.mapAdapterProvider = DoubleCheck.provider(MapAdapterFactory.create(networkModuleParam, moshiProvider));
      this.mapJsonConverterProvider = MapJsonConverterFactory.create(mapAdapterProvider);
      // Scoped and read by FormFieldsMapper, by the registration interactor and presenter here,
      // and by ObroViaPresenter in the presenter step, so all of them share one instance.
      this.obroViaDataStoreProvider = DoubleCheck.provider(ObroViaDataStoreFactory.create(dataStoreModuleParam, preferenceStoreProvider, mapJsonConverterProvider));
      this.fieldValueFormatterProvider = DoubleCheck.provider(LanguageCodeProviderFactory.getInstance());
      // Unscoped FormFieldsMapper reading the LanguageCodeProvider and the shared data store; each
      // registration interactor gets its own.
      this.formFieldsMapperProvider = FormFieldsMapperFactory.create(fieldValueFormatterProvider, obroViaDataStoreProvider);
      this.integrityRequestBuilderProvider = DoubleCheck.provider(SecurityModuleFactory.create());
      // Unscoped, but its only consumer, through IntegrityProviderFactory, is the scoped
      // PlayIntegrityHelper, so the module call happens once per component.
      this.integrityManagerProvider = IntegrityManagerFactory2.create(libraryModuleParam, contextProvider);
      this.integrityNonceGeneratorProvider = DoubleCheck.provider(IntegrityNonceGeneratorFactory.create());
      this.integrityTokenProviderProvider = IntegrityProviderFactory.create(integrityManagerProvider, integrityNonceGeneratorProvider);
      this.playIntegrityHelperProvider = DoubleCheck.provider(PlayIntegrityHelperFactory.create(integrityRequestBuilderProvider, integrityTokenProviderProvider));
      this.integrityConfigProvider = DoubleCheck.provider(FeatureFlagsFactory.getInstance());
      this.integrityRepositoryProvider = DoubleCheck.provider(IntegrityRepositoryFactory.create(playIntegrityHelperProvider, deviceInfoProviderProvider, integrityConfigProvider));
      // Unscoped: each get() builds a new interactor and a new FormFieldsMapper for it. The
      // repositories, the data store, the integrity repository and the RandomIdCache stay shared.
      this.handleRegistrationProcessInteractorProvider = HandleRegistrationProcessInteractorFactory.create(obroViaRepositoryProvider, captchaRepositoryProvider, obroViaDataStoreProvider, formFieldsMapperProvider, integrityRepositoryProvider, deviceInfoProviderProvider);
      // Uses the imported LocalizationsPresenterFactory, which yields an ActionListMapper. The
      // ErrorMapper two lines below needs the fully qualified name because a different class has
      // the same simple name.
      this.getStepActionsInteractorProvider = LocalizationsPresenterFactory.create(localizationsProviderProvider, DefaultOptionsFactory.getInstance());
      this.getStepContextActionInteractorProvider = GetStepContextActionInteractorFactory.create(localizationsProviderProvider);
      this.errorMessageMapperProvider = app.presenters.factory.LocalizationsPresenterFactory.create(localizationsProviderProvider);
      // Unscoped ErrorHandler over an unscoped ErrorMapper, so each registration step presenter
      // builds both anew.
      this.errorHandlerProvider = ErrorHandlerFactory.create(errorMessageMapperProvider);
      // Takes nine inputs, two of them factories created inline; the provider is unscoped, so
      // every get() creates a fresh presenter with fresh unscoped collaborators.
      this.obroViaRegistrationStepPresenterProvider = ObroViaRegistrationStepPresenterFactory.create(stepMapperProvider, RegistrationProgressMapperFactory.create(), handleRegistrationProcessInteractorProvider, DelayAndGetCheckStatusPermissionInteractorFactory.create(), getStepActionsInteractorProvider, getStepContextActionInteractorProvider, errorHandlerProvider, obroViaDataStoreProvider, localizationsProviderProvider);
      this.dynamicFieldsMapperProvider = DynamicFieldsMapperFactory.create(localizationsProviderProvider);
      this.updateFieldsVisibilityAndValueInteractorProvider = UpdateFieldsVisibilityAndValueInteractorFactory.create(obroViaRepositoryProvider, optionsToPickerOptionsMapperProvider, resourceProviderProvider);
      // Scoped RegexFieldValidator shared by every FormFieldValidationMapper built from it.
      this.regexFieldValidatorProvider = DoubleCheck.provider(RegexFieldValidatorFactory.create());
      this.fieldValidatorProvider = FieldValidatorFactory.create(regexFieldValidatorProvider, localizationsProviderProvider, dynamicFieldsMapperProvider);
      // Takes nine inputs again, three of them inline factories; like the other presenter
      // providers it is unscoped, so each get() builds a new presenter.
      this.obroViaDynamicFieldsPresenterProvider = ObroViaDynamicFieldsPresenter_Factory.create(formatDateInteractorProvider, dynamicFieldsMapperProvider, updateFieldsVisibilityAndValueInteractorProvider, PickerFieldMapperFactory.create(), SearchFieldMapperFactory.create(), fieldValidatorProvider, resourceProviderProvider, localizationsProviderProvider, PrefillValuesInteractorFactory.create());
    }

    private void initializePresenterBindings(LibraryModule libraryModuleParam,
        NetworkModule networkModuleParam, DataStoreModule dataStoreModuleParam,
        Context contextParam) {
      // Reuses the scoped network client parameters from the core step, so LocalizationsApi and
      // the sign-up API are built from one object.
      this.localizationsApiProvider = DoubleCheck.provider(SignUpServiceFactory.create(networkModuleParam, networkClientParametersProvider));
      // Unscoped repository; SignUpDefaultsFactory.create() is passed inline next to the API and a
      // new HeaderProvider.
      this.localizationsRepositoryProvider = UseCaseFactory.create(localizationsApiProvider, SignUpDefaultsFactory.create(), headerProviderProvider);
      // Unscoped interactor that reads the LanguageCodeProvider assigned in the domain step.
      this.loadLocalizationsInteractorProvider = SignUpActionFactory.create(localizationsRepositoryProvider, localizationsProviderProvider, fieldValueFormatterProvider);
      // Reads obroViaDataStoreProvider from the domain step, one of the reasons this step must run
      // last.
      this.obroViaPresenterProvider = ObroViaPresenterFactory.create(obroViaDataStoreProvider, loadLocalizationsInteractorProvider);
      this.webUrlProviderProvider = DoubleCheck.provider(WebUrlProviderFactory.create());
      this.obroViaWebPresenterProvider = ObroViaWebPresenterFactory.create(webUrlProviderProvider);
      // Presenter class to provider map handed to the presenter factory.
      this.presenterMapProvider = ((MapProviderFactory.Builder) MapProviderFactory.builder(7)).put(ObroViaRegistrationStepPresenter.class, obroViaRegistrationStepPresenterProvider).put(ObroViaSearchPresenter.class, ObroViaSearchPresenterFactory.create()).put(ObroViaSelectPresenter.class, ObroViaSelectPresenterFactory.create()).put(ObroViaDynamicFieldsPresenter.class, obroViaDynamicFieldsPresenterProvider).put(ObroViaGroupPresenter.class, ObroViaGroupPresenterFactory.create()).put(ObroViaPresenter.class, obroViaPresenterProvider).put(ObroViaWebPresenter.class, obroViaWebPresenterProvider).build();
      // The map built just above is sized for and holds seven entries. The search, select and
      // group presenters use factories created inline, and the other four reuse fields from this
      // step and the domain step. Scoping here means the map is read once.
      this.presenterFactoryProvider = DoubleCheck.provider(PresenterFactoryProvider.create(libraryModuleParam, presenterMapProvider));
      // Assigned last, yet read only by the dynamic fields fragment injection, which runs after
      // construction.
      this.captchaHelperProvider = DoubleCheck.provider(NetworkSingletonFactory.create());
    }
  }
}
