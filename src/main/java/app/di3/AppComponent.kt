package app.di3

import dagger.hilt.android.flags.FragmentGetContextFix
import activation.di.AuthenticationModule
import app.wallet.di.WalletFeatureModule
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import app.core.AppVersionInfo
import app.deposit.model.AmountHolder
import com.fenretia.wallet.deposit.ui.DepositSession
import com.fenretia.wallet.deposit.ui.EntryPointProvider
import deposit.DepositContext
import feature.deposit.DepositBuilder
import feature.deposit.DepositComponent
import feature.deposit.DepositComponentBuilder
import feature.deposit.DepositDetails
import app.currency3.CurrencyLocalProvider
import app.currency3.CurrencyRepository as CurrencyDefaultDataSource
import app.wallet.api.CurrencyRepository as CurrencyRemoteDataSource
import app.data.dao.CurrencyDaoWrapper
import app.customer.push.PushNotificationManager
import app.messaging.NotificationPermissionChecker
import app.messaging.PushTokenFetcher
import app.notifications.DeepLinkUrlMapper
import app.notifications.NotificationPoster
import app.notifications.NotificationSettingsHelper
import app.notifications.setup.NotificationsSetupInteractor
import app.profile.CustomerProfileSettingsCheck
import app.province.ProvinceMapper
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.networking.RetrofitFactory.createRetrofit
import com.fenretia.wallet.notifications.di.NotificationsModule
import com.fenretia.wallet.notifications.domain.interactor.PushNotificationTokenProvider
import com.fenretia.wallet.notifications.domain.repository.PushNotificationsRepository
import com.fenretia.wallet.notifications.domain.repository.PushNotificationsSharedPreferences
import com.fenretia.wallet.taldaria.domain.repository.CustomerAttributesProvider
import com.solvibex.skrillpayments.v2.data.db.InMemoryDatabase
import notifications.mapping.NotificationPreferencesMapper
import session.CountryRepository
import session.CurrencyRepository
import taldaria.CustomerContextApi
import tracking.AdjustStoreDataSource
import app.core.PreferenceDataStore
import app.error.RetryableExceptions
import app.featureflags.FeatureClient
import app.activation.repository.UserAccountRepository
import app.client.ClientInfoProvider
import app.mvp.MvpPresenter
import app.recaptcha.MessageHasher
import app.recaptcha.RootCheckHelper
import com.fenretia.wallet.activation.domain.repository.ScaInactivityRemoteConfig
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig
import com.fenretia.wallet.mvp.PresenterFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import com.fenretia.wallet.taldaria.domain.OptimizelyTaldaRia
import com.solvibex.skrillpayments.v2.data.db.UserAccountDatabase
import com.solvibex.skrillpayments.v2.data.repository.InAppUpdateRepository
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherPresenter
import dashboard.widgets.di.WidgetsModule
import javax.inject.Provider as PresenterProvider
import maintenance2.ApplicationStatusRepository
import networking.LocaleTagProvider
import session.Clock
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import app.dependencies.ActivationDependencies
import app.di.module.AppModule
import app.lifecycle.DeviceProfileObserver
import app.lifecycle.ForegroundObserver
import app.navigation.Navigator
import app.recaptcha.RecaptchaEnterprise
import app.wallet.di.WalletDataModule
import com.fenretia.wallet.activation.di.ActivationModule
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider
import com.fenretia.wallet.activation.ui.lifecycle.AuthenticationLifecycleListener
import com.fenretia.wallet.activation.ui.obrovia.ObroViaConfiguratorAndroidHelper
import com.fenretia.wallet.customerfeedback.CustomerFeedbackConfigurator
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenanceLifecycleListener
import com.fenretia.wallet.deposit.ui.DepositSessionManager
import com.fenretia.wallet.helpcenter.ui.chat.util.ChatbotConfigurator
import com.fenretia.wallet.userprofile.domain.UserProfileDataStore
import com.solvibex.skrillpayments.di.module.RetrofitModule
import com.solvibex.skrillpayments.v2.ui.launcher.AppLauncher
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivity
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivityInjector
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import featureflags.FeatureFlags
import navigation2.FeatureConfig
import session.SessionStorage

/**
 * The app's singleton component: creates the app-wide objects through the existing modules, and the
 * per-screen components that the Hilt runtime asks for (activity-retained, activity, fragment).
 */
class AppComponent(private val application: Application) :
    GeneratedComponent,
    ActivationDependencies,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    private val context: Context get() = application

    private val appModule = AppModule()
    private val activationModule = ActivationModule()
    private val authenticationModule = AuthenticationModule()
    private val walletDataModule = WalletDataModule()
    private val retrofitModule = RetrofitModule()
    private val notificationsModule = NotificationsModule()

    // ---- shared objects
    val sharedPreferences: SharedPreferences by lazy { appModule.provideDefaultPreferences(context) }
    val logger by lazy { appModule.provideCrashTracker() }
    val analyticsTracker by lazy { appModule.provideAnalyticsTracker(context) }
    val dispatchers by lazy { appModule.provideDispatchers() }
    override val sessionStorage: SessionStorage by lazy { walletDataModule.provideSessionStorage() }
    override val featureConfig: FeatureConfig by lazy { appModule.provideFeatureToggles() }

    // ---- ActivationDependencies (read by the Application)
    override val installationIdProvider: InstallationIdProvider by lazy { InstallationIdProvider(context) }
    override val deviceProfileHelper: DeviceProfileAndroidHelper by lazy {
        activationModule.provideDeviceProfileHelper(
            context, analyticsTracker, logger, activationModule.provideThreatMetrixProfiling(), dispatchers
        )
    }
    override val featureFlags: FeatureFlags by lazy { appModule.provideRefreshScheduler(context) }
    override val activationRemoteConfig: ActivationRemoteConfig
        get() = activationModule.provideActivationRemoteConfig(featureClient, sharedPreferences)
    override val deviceProfileObserver: DeviceProfileObserver
        get() = DeviceProfileObserver(deviceProfileHelper, activationRemoteConfig)
    override val foregroundObserver: ForegroundObserver
        get() = authenticationModule.provideAppLifecycleOwner()
    override val navigator: Navigator
        get() = appModule.provideDashboardRouter(appModule.provideDashboardCompanion(), sessionStorage)
    override val appLauncher: AppLauncher get() = AppLauncher()
    override val maintenanceChecker: MaintenanceLifecycleListener
        get() = MaintenanceLifecycleListener(applicationStatusRepository)
    override val userProfileDataStore: UserProfileDataStore by lazy { UserProfileDataStore(preferencesStore) }
    override val recaptchaEnterprise: RecaptchaEnterprise by lazy {
        activationModule.provideRecaptchaEnterpriseHelper(
            activationModule.provideRecaptchaEnterpriseErrorTranslator(),
            activationModule.provideRecaptchaClientAndroidHelper(application)
        )
    }
    override val depositSessionManager: DepositSessionManager by lazy { DepositSessionManager(depositSession) }
    override val authenticationLifecycleListener: AuthenticationLifecycleListener
        get() = authenticationModule.provideAuthenticationLifecycleListener(
            analyticsHub, tokenProvider, foregroundObserver, authenticationTokenInteractor, backgroundSessionAuthenticator
        )
    override val chatbotConfigurator: ChatbotConfigurator
        get() = ChatbotConfigurator(
            sessionStorage, sessionTokenProvider, appModule.provideAppState(), appModule.provideLanguageProvider(),
            appVersionProvider, helpCenterRemoteConfig
        )
    override val customerFeedbackConfigurator: CustomerFeedbackConfigurator
        get() = CustomerFeedbackConfigurator(
            context, appModule.provideAppState(), sessionTokenProvider, appModule.provideLanguageProvider(),
            appVersionProvider
        )
    override val obroViaConfigurator: ObroViaConfiguratorAndroidHelper
        get() = ObroViaConfiguratorAndroidHelper(
            appModule.provideAppState(), appModule.provideLanguageProvider(), appVersionProvider, recaptchaEnterprise,
            deviceProfileHelper, logger
        )


    // ---- collaborators of the objects above
    val appVersionProvider by lazy { AppVersionInfo(context) }
    val clock: Clock get() = WalletFeatureModule().provideWalletFeature()
    val messageHasher get() = MessageHasher()
    val accountDao by lazy {
        Room.databaseBuilder(context, UserAccountDatabase::class.java, "user_accounts").build().getAccountDao()
    }
    val dataStore by lazy { PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("user_profile") } }
    val moshi by lazy { appModule.provideMoshi() }
    val errorProcessorFactory by lazy { ErrorProcessorFactory(moshi, logger, RetryableExceptions()) }
    val interceptorsProvider by lazy {
        retrofitModule.provideAuthInterceptorsProvider(
            tokenProvider, deviceProfileHelper, installationIdProvider,
            retrofitModule.provideAppVersionHeadersProvider(appVersionProvider),
            LocaleTagProvider(walletDataModule.provideEmptyRepository())
        )
    }
    val usageEventTracker by lazy {
        retrofitModule.provideUsageEventTracker(
            application,
            retrofitModule.provideRetrofitBuilder(interceptorsProvider, moshi, logger, featureConfig, RetryableExceptions()),
            installationIdProvider, usageConsentProvider
        )
    }
    val usageTracker get() = appModule.provideUsageTracker(usageEventTracker)
    val backgroundSessionAuthenticator by lazy {
        activationModule.provideSessionAuthenticator(
            tokenProvider, activationRemoteConfig, ScaInactivityRemoteConfig(featureClient), authenticationTokenInteractor,
            activationModule.provideSessionDurationTracker(clock), clock
        )
    }
    val presenterFacade get() = appModule.provideTrackingRepository(analyticsHub, dispatchers)
    val analyticsHub by lazy {
        appModule.provideTrackerFacade(usageTracker, analyticsTracker, logger, appModule.provideMarketingTracker(storeDataSource))
    }
    val featureClient: FeatureClient by lazy {
        OptimizelyTaldaRia(
            context, accountVerifier, customerAttributesProvider,
            ClientInfoProvider(appModule.provideLanguageProvider(), appVersionProvider), logger
        )
    }
    val secureStore by lazy { authenticationModule.provideSecureStore(application, logger) }
    val tokenProvider by lazy { TokenProvider(secureStore) }
    val authenticationTokenInteractor
        get() = AuthenticationTokenInteractor(clock, tokenProvider, sessionStorage, activationRemoteConfig)
    val sessionTokenProvider
        get() = activationModule.provideAuthenticationTokenSource(authenticationTokenInteractor, tokenProvider)
    val customerSharedPreferences
        get() = activationModule.provideCustomerSharedPreferences(sharedPreferences)
    val userAccountRepository by lazy { UserAccountRepository(accountDao, messageHasher, customerSharedPreferences) }
    val accountVerifier by lazy {
        activationModule.provideInstallationRepository(installationIdProvider, userAccountRepository, rootCheckHelper)
    }
    val rootCheckHelper by lazy { RootCheckHelper(context) }
    val preferencesStore by lazy { PreferenceDataStore(dataStore) }
    val helpCenterRemoteConfig get() = HelpCenterRemoteConfig(featureClient)
    val networkClientParameters by lazy {
        retrofitModule.provideNetworkClientParameters(
            appModule.provideAppState(), interceptorsProvider, featureConfig, errorProcessorFactory
        )
    }
    val applicationStatusRepository
        get() = ApplicationStatusRepository(
            WidgetsModule().provideWidgetsApi(networkClientParameters), appModule.provideBuildHashProvider()
        )
    val usageConsentProvider get() = CustomerProfileSettingsCheck(sessionStorage)
    val storeDataSource by lazy { AdjustStoreDataSource() }
    val customerAttributesProvider by lazy {
        CustomerAttributesProvider(createRetrofit(networkClientParameters).create(CustomerContextApi::class.java))
    }
    val retrofitFactory by lazy {
        retrofitModule.provideErrorHandlingAdapter(interceptorsProvider, moshi, logger, featureConfig, RetryableExceptions())
    }
    val inMemoryDatabase by lazy { Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).build() }
    val currencyRepository: CurrencyRepository by lazy {
        walletDataModule.provideCurrencyRepository(
            CurrencyDefaultDataSource(CurrencyLocalProvider(context, moshi, dispatchers)),
            CurrencyRemoteDataSource(walletDataModule.provideCurrencyService(networkClientParameters)),
            CurrencyDaoWrapper(inMemoryDatabase.getCurrencyDao())
        )
    }
    val countryRepository: CountryRepository by lazy {
        walletDataModule.provideCountryRepository(
            walletDataModule.provideCountryService(networkClientParameters),
            walletDataModule.provideIpToCountryService(networkClientParameters),
            inMemoryDatabase.getPaymentInstrumentDao(), ProvinceMapper()
        )
    }
    val loginNavigator
        get() = activationModule.provideLoginNavigator(
            context, PasswordLoginActivity.Companion, AccountLoginActivity.Companion, LiteOnboardingActivity.Companion
        )
    val pushNotificationConsentStatus by lazy { NotificationPermissionChecker(context) }
    val pushNotificationsRepository by lazy {
        PushNotificationsRepository(
            notificationsModule.createPushNotificationService(retrofitFactory, moshi), PushTokenFetcher(logger),
            appModule.provideLanguageProvider(), NotificationPreferencesMapper()
        )
    }
    val pushNotificationManager: PushNotificationManager by lazy {
        notificationsModule.createPushNotificationInteractor(
            appModule.providePushHelper(application, logger, pushNotificationConsentStatus),
            pushNotificationsRepository,
            NotificationPoster(
                context, DeepLinkUrlMapper(), loginNavigator,
                appModule.provideDashboardNavigator(context, appModule.provideDashboardCompanion()),
                appModule.provideLauncherRouter(context, appModule.provideLauncherCompanion())
            ),
            NotificationsSetupInteractor(
                pushNotificationsRepository, NotificationSettingsHelper(context),
                PushNotificationTokenProvider(secureStore, PushNotificationsSharedPreferences(sharedPreferences))
            ),
            pushNotificationConsentStatus
        )
    }
    val depositSession by lazy { DepositSession(DepositScopeBuilder(), EntryPointProvider()) }
    /** No module disables Hilt's fragment getContext fix (its flag set stays empty). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    val presenterFactory: PresenterFactory by lazy { appModule.providePresenterFactory(presenterProviders()) }

    /** The presenters the screens ask PresenterFactory for, by class. */
    private fun presenterProviders(): Map<Class<out MvpPresenter<*>>, PresenterProvider<Any>> = mapOf(
        LauncherPresenter::class.java to PresenterProvider {
            LauncherPresenter(
                presenterFacade, userAccountRepository, sessionStorage, customerSharedPreferences,
                LauncherSharedPreferences(sharedPreferences), InAppUpdateRepository(featureClient), rootCheckHelper,
                tokenProvider, walletDataModule.provideEmptyRepository(), featureClient, activationRemoteConfig,
                currencyRepository, countryRepository, pushNotificationManager,
                appModule.provideNotificationDialogPreferences(sharedPreferences)
            )
        }
    )

    // ---- Hilt runtime: activity-retained -> activity -> fragment components
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            private var holder: SavedStateHandleHolder? = null
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = apply { this.holder = holder }
            override fun build(): ActivityRetainedComponent = RetainedComponent()
        }

    inner class RetainedComponent : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            private lateinit var activity: Activity
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = ScreenComponent(activity)
        }
    }

    /** The component of one activity: injects the screens the app opens. */
    inner class ScreenComponent(private val activity: Activity) : ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        LauncherActivityInjector {

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), viewModelComponentBuilder())

        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = FragmentScreenComponent(fragment)
        }

        override fun inject(activity: LauncherActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }
    }

    /** The component of one fragment. */
    inner class FragmentScreenComponent(private val fragment: Fragment) : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint {

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), viewModelComponentBuilder())
    }

    private fun viewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent {}
    }

    /** The deposit flow's scope: one deposit context with its details and amount, while a deposit runs. */
    private class DepositScope(private val depositContext: DepositContext) :
        DepositComponentBuilder, DepositComponent, GeneratedComponent {
        private val depositDetails = DepositDetails()
        private val depositFlow = AmountHolder()
        override fun getDepositDetails() = depositDetails
        override fun getDepositFlow() = depositFlow
        override fun getDepositContext() = depositContext
    }

    private class DepositScopeBuilder : DepositBuilder {
        private var depositContext: DepositContext? = null
        override fun withDepositContext(depositContext: DepositContext) = apply { this.depositContext = depositContext }
        override fun build(): DepositComponentBuilder = DepositScope(checkNotNull(depositContext))
    }
}
