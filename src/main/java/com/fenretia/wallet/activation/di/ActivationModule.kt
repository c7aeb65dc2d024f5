/*
 * Wires the activation and login feature into Dagger: each @Provides method binds an interface
 * from the shared auth and API packages to a concrete class, a Retrofit service or a platform
 * singleton. Retrofit services are built through RetrofitFactory with a Moshi converter and a
 * per-service list of error translators drawn from four translator types. Methods marked
 * @Singleton hand out one instance per component, while unscoped ones construct afresh on every
 * injection, so a singleton wrapper keeps whatever unscoped dependency it received first. Several
 * bindings chain inside the module, for example UsageEventTracker to EventTracker to the
 * onboarding adapter, and the activity companions feed the two navigators.
 */
package com.fenretia.wallet.activation.di

import activation.domain.ActivationSharedApiImpl as AccountVerifierImpl
import activation.domain.AuthenticationTokenSource
import activation.domain.DataStoreAnalyticsUsageConsentProvider
import app.auth.PendingDataStore
import app.auth.SessionFlowManager
import activation.interactor.LogoutInteractor
import activation.api.AttestationNonceApi
import activation.api.AuthApi
import activation.api.BonusCampaignApi
import activation.api.EmailVerificationApi
import activation.api.LogoutApi
import activation.api.PasswordResetApi
import activation.api.PasswordValidationApi
import activation.api.PinApi
import activation.api.RiskAssessmentApi
import activation.api.ScaApi
import activation.api.LiteRegistrationApi
import activation.api.TwoFactorSetupApi
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.activation.repository.DisabledFeatureToggle
import app.activation.repository.FeatureToggle
import app.activation.repository.PinRepository
import app.activation.repository.UserAccountRepository
import app.analytics.events.UsageEventTrackerConfiguration
import app.auth.AccountVerifier
import app.auth.AuthNavigator
import app.auth.CustomerRepository
import app.auth.DeepLinkNavigator
import activation.domain.LogoutSource
import activation.domain.PinSetupSource
import app.auth.SessionRefresher
import app.auth.SignUpLauncherFactory
import app.auth.SessionTokenProvider
import app.auth.ActivationConfigSharedApi
import app.auth.BackgroundSessionAuthenticator
import app.featureflags.FeatureClient
import app.recaptcha.GmsErrorTranslator
import app.recaptcha.LegacyGmsErrorTranslator
import app.recaptcha.RecaptchaClientAndroidHelper as RecaptchaClientHelper
import app.recaptcha.RecaptchaEnterprise
import app.recaptcha.RecaptchaErrorTranslator
import app.recaptcha.RecaptchaTokenProvider
import app.recaptcha.RootCheckHelper
import activityresult.ResultProvider
import analytics.AnalyticsHub
import analytics.AnalyticsTracker
import analytics.EventTracker
import analytics.Logger2
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.firebase.FirebaseApp
import com.tortazo.threatmetrix.TMXProfiling
import com.fenretia.wallet.activation.data.network.error.AccountStatusErrorTranslator
import com.fenretia.wallet.activation.data.network.error.ActivationErrorTranslator
import com.fenretia.wallet.activation.data.network.error.MobileVerificationErrorTranslator
import com.fenretia.wallet.activation.data.network.error.ScaErrorTranslator
import com.fenretia.wallet.activation.data.util.PlayIntegrityHelper
import com.fenretia.wallet.activation.domain.CustomerSharedPreferences
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider
import com.fenretia.wallet.activation.domain.repository.ScaInactivityRemoteConfig
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.lifecycle.AppBackgroundSessionAuthenticator
import com.fenretia.wallet.activation.ui.lifecycle.AppSessionDurationTracker
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingFlowGuard
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingStartedFromFlowResolver
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity
import com.fenretia.wallet.activation.ui.login.CustomerSharedApiImpl
import com.fenretia.wallet.activation.domain.interactor.OnboardingUsageEventTracker as UsageTrackerAdapter
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.login.LoginNavigatorImpl
import com.fenretia.wallet.activation.ui.login.ActivationNavigatorImpl
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.activation.ui.sca.ScaPinVerificationLauncherFactory as ScaSignUpLauncherFactory
import com.fenretia.wallet.business.events.UsageEventTracker
import com.fenretia.wallet.business.events.model.Event
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import verification.MobileVerificationService
import mapper.status.ApiErrorMapper
import network.retrofit.RetrofitFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import session.Clock
import session.TextTransformer
import app.analytics6.UsageEventTrackerAdapter

/**
 * The module has no constructor parameters, so Dagger can create it without the component being
 * handed an instance.
 */
@Module
class ActivationModule {

    /**
     * Unscoped, so every injection of PinApi calls createRetrofitInstance again and gets a new
     * Retrofit instance and service proxy; the same holds for each Retrofit-backed provider below.
     */
    @Provides
    fun provideActivationApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): PinApi {
        // The only translator for PinApi, built with the same Moshi instance that the converter
        // uses.
        val errorTranslators = listOf(
            ActivationErrorTranslator(moshi)
        )
        // Retrofit.create returns a dynamic proxy implementing the interface, and the Moshi
        // converter maps request and response bodies to and from JSON.
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(PinApi::class.java)
    }

    /**
     * Scoped together with the IntegrityManager and FirebaseApp it consumes, so the helper and
     * both collaborators live as long as the component.
     */
    @Singleton
    @Provides
    fun providePlayIntegrityHelper(
        integrityManager: IntegrityManager,
        playIntegrityErrorTranslator: LegacyGmsErrorTranslator,
        base64Helper: TextTransformer,
        firebaseApp: FirebaseApp,
        integrityErrorCodeToStatusMapper: ApiErrorMapper,
        trackerFacade: AnalyticsHub
    ): PlayIntegrityHelper {
        return PlayIntegrityHelper(
            integrityManager,
            playIntegrityErrorTranslator,
            base64Helper,
            firebaseApp,
            integrityErrorCodeToStatusMapper,
            trackerFacade
        )
    }

    /**
     * IntegrityManagerFactory.create comes from the Play Integrity library; the scope keeps one
     * manager instead of creating one per injection.
     */
    @Singleton
    @Provides
    fun provideIntegrityManager(
        context: Context
    ): IntegrityManager {
        return IntegrityManagerFactory.create(context)
    }

    /**
     * RecaptchaClientHelper is the local alias for RecaptchaClientAndroidHelper, and it is built
     * from the Application rather than a plain Context.
     */
    @Singleton
    @Provides
    fun provideRecaptchaClientAndroidHelper(
        application: Application
    ): RecaptchaClientHelper {
        return RecaptchaClientHelper(application)
    }

    /**
     * Combines the singletons from the two neighbouring providers; since all three are scoped,
     * RecaptchaEnterprise always holds the same translator and client helper.
     */
    @Singleton
    @Provides
    fun provideRecaptchaEnterpriseHelper(
        recaptchaEnterpriseErrorTranslator: RecaptchaErrorTranslator,
        recaptchaClientAndroidHelper: RecaptchaClientHelper
    ): RecaptchaEnterprise {
        return RecaptchaEnterprise(
            recaptchaEnterpriseErrorTranslator,
            recaptchaClientAndroidHelper
        )
    }

    /**
     * Takes no dependencies, so the single instance is created on first request.
     */
    @Singleton
    @Provides
    fun provideRecaptchaEnterpriseErrorTranslator(): RecaptchaErrorTranslator {
        return RecaptchaErrorTranslator()
    }

    /**
     * FeatureToggle is bound to DisabledFeatureToggle, and a new object is made for each
     * injection.
     */
    @Provides
    fun provideDefaultAdapter(): FeatureToggle =
        DisabledFeatureToggle()

    @Provides
    fun provideAccountApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): LiteRegistrationApi {
        // Two translators, the activation one first and the account status one second, in the
        // order they are handed to the factory.
        val errorTranslators = listOf(
            ActivationErrorTranslator(moshi),
            AccountStatusErrorTranslator(moshi)
        )
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(LiteRegistrationApi::class.java)
    }

    /**
     * Binds PasswordResetApi; MobileVerificationErrorTranslator takes no Moshi instance, unlike
     * the account status translator beside it.
     */
    @Provides
    fun provideMobileVerificationApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): PasswordResetApi {
        val errorTranslators = listOf(
            MobileVerificationErrorTranslator(),
            AccountStatusErrorTranslator(moshi)
        )
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(PasswordResetApi::class.java)
    }

    /**
     * Unscoped, but its only consumer here is the singleton RecaptchaTokenProvider, which keeps
     * the first client it receives.
     */
    @Provides
    fun provideSafetyNetClient(context: Context): SafetyNetClient {
        return SafetyNet.getClient(context)
    }

    /**
     * Uses GmsErrorTranslator, a different type from the LegacyGmsErrorTranslator given to the
     * integrity helper.
     */
    @Singleton
    @Provides
    fun provideSafetyNetHelper(
        safetyNetClient: SafetyNetClient,
        safetyNetErrorTranslator: GmsErrorTranslator
    ): RecaptchaTokenProvider {
        return RecaptchaTokenProvider(safetyNetClient, safetyNetErrorTranslator)
    }

    /**
     * Built fresh per injection from FeatureClient; one consumer is the session authenticator
     * further down.
     */
    @Provides
    fun provideScaInactivityRemoteConfig(
        taldaRiaFacade: FeatureClient
    ): ScaInactivityRemoteConfig {
        return ScaInactivityRemoteConfig(taldaRiaFacade)
    }

    /**
     * ScaSignUpLauncherFactory is the local alias for ScaPinVerificationLauncherFactory, bound
     * here to SignUpLauncherFactory.
     */
    @Provides
    fun provideScaDelegate(): SignUpLauncherFactory {
        return ScaSignUpLauncherFactory()
    }

    @Provides
    fun provideScaApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): ScaApi {
        // ScaApi gets the widest list, one of each of the four translator types.
        val errorTranslators = listOf(
            ActivationErrorTranslator(moshi),
            MobileVerificationErrorTranslator(),
            ScaErrorTranslator(),
            AccountStatusErrorTranslator(moshi)
        )
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(ScaApi::class.java)
    }

    /**
     * UsageTrackerAdapter is the alias for OnboardingUsageEventTracker, not the
     * UsageEventTrackerAdapter used for EventTracker; as a singleton it keeps the EventTracker
     * from its first resolution.
     */
    @Singleton
    @Provides
    fun provideUsageTrackerAdapter(
        usageTracker: EventTracker
    ): UsageTrackerAdapter = UsageTrackerAdapter(usageTracker)

    /**
     * Binds RiskAssessmentApi with the activation and account status translators.
     */
    @Provides
    fun provideAuthenticationApi(retrofitCreator: RetrofitFactory, moshi: Moshi): RiskAssessmentApi {
        val errorTranslators = listOf(
            ActivationErrorTranslator(moshi),
            AccountStatusErrorTranslator(moshi)
        )

        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(RiskAssessmentApi::class.java)
    }

    /**
     * getInstance returns the library's process-wide instance; the singleton scope only caches
     * that reference for the device profile helper.
     */
    @Singleton
    @Provides
    fun provideThreatMetrixProfiling(): TMXProfiling {
        return TMXProfiling.getInstance()
    }

    /**
     * TwoFactorSetupApi errors go through the account status translator alone.
     */
    @Provides
    fun provideTwoFactorSetupApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): TwoFactorSetupApi {
        val errorTranslators = listOf(
            AccountStatusErrorTranslator(moshi)
        )

        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(TwoFactorSetupApi::class.java)
    }

    /**
     * Unscoped, so each injection builds a new configuration and a new tracker, and the
     * installation ID is read at that moment rather than later.
     */
    @Provides
    fun provideUsageEventTracker(
        application: Application,
        retrofitBuilder: Retrofit.Builder,
        installationIdProvider: InstallationIdProvider,
        usageConsentProvider: DataStoreAnalyticsUsageConsentProvider,
    ): UsageEventTracker {
        // The consent provider object itself is passed, not a value read from it, alongside the
        // installation ID and a fixed brand constant.
        val config = UsageEventTrackerConfiguration(
            installationIdProvider.getInstallationId(),
            Event.BrandEnum.SKRILL,
            usageConsentProvider
        )

        // The Retrofit.Builder from the graph is handed to the tracker instead of a
        // RetrofitFactory instance.
        return UsageEventTracker.newInstance(
            application,
            config,
            retrofitBuilder,
        )
    }

    /**
     * Wraps the UsageEventTracker from the provider above, completing the chain UsageEventTracker,
     * EventTracker, onboarding adapter.
     */
    @Provides
    fun provideUsageTracker(
        usageEventTracker: UsageEventTracker
    ): EventTracker = UsageEventTrackerAdapter(usageEventTracker)

    /**
     * Binds PasswordValidationApi with only the account status translator.
     */
    @Provides
    fun provideCustomerApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): PasswordValidationApi {
        val errorTranslators = listOf(
            AccountStatusErrorTranslator(moshi)
        )
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(PasswordValidationApi::class.java)
    }

    /**
     * A Kotlin companion is a single object, so this returns the same instance on every call
     * despite having no scope.
     */
    @Provides
    fun getAccountLoginCompanion(): AccountLoginActivity.Companion {
        return AccountLoginActivity
    }

    /**
     * Exposes the ActivationRemoteConfig built by the provider below under the
     * ActivationConfigSharedApi interface without wrapping it.
     */
    @Provides
    fun provideRemoteConfigPort(activationRemoteConfig: ActivationRemoteConfig): ActivationConfigSharedApi =
        activationRemoteConfig

    /**
     * Both companions come from the getter methods in this module.
     */
    @Provides
    fun provideMobileVerificationNavigator(
        mobileVerificationActivityCompanion: MobileVerificationActivity.Companion,
        biometricsSetupActivityCompanion: BiometricsSetupActivity.Companion,
    ): AuthNavigator =
        ActivationNavigatorImpl(mobileVerificationActivityCompanion, biometricsSetupActivityCompanion)

    /**
     * Unscoped, so the shared-API binding and the session authenticator each receive their own
     * instance over the same FeatureClient and SharedPreferences bindings.
     */
    @Provides
    fun provideActivationRemoteConfig(
        taldaRiaFacade: FeatureClient,
        sharedPreferences: SharedPreferences
    ): ActivationRemoteConfig {
        return ActivationRemoteConfig(taldaRiaFacade, sharedPreferences)
    }

    /**
     * AccountVerifierImpl is the local alias for ActivationSharedApiImpl; the scope gives one
     * AccountVerifier per component.
     */
    @Singleton
    @Provides
    fun provideInstallationRepository(
        installationIdProvider: InstallationIdProvider,
        userAccountRepository: UserAccountRepository,
        rootCheckHelper: RootCheckHelper
    ): AccountVerifier {
        return AccountVerifierImpl(
            installationIdProvider,
            userAccountRepository,
            rootCheckHelper
        )
    }

    /**
     * Unscoped: each injection assembles a new authenticator from token, remote config, inactivity
     * config, token interactor, duration tracker and clock.
     */
    @Provides
    fun provideSessionAuthenticator(
        tokenProvider: TokenProvider,
        activationRemoteConfig: ActivationRemoteConfig,
        scaInactivityRemoteConfig: ScaInactivityRemoteConfig,
        authenticationTokenInteractor: AuthenticationTokenInteractor,
        appSessionDurationTracker: AppSessionDurationTracker,
        systemClockProvider: Clock
    ): BackgroundSessionAuthenticator {
        // The Clock binding reaches this object both directly and through the duration tracker
        // built from the same binding.
        return AppBackgroundSessionAuthenticator(
            tokenProvider,
            activationRemoteConfig,
            scaInactivityRemoteConfig,
            authenticationTokenInteractor,
            appSessionDurationTracker,
            systemClockProvider
        )
    }

    /**
     * Unscoped, so each session authenticator gets its own duration tracker and no tracker state
     * is shared between them.
     */
    @Provides
    fun provideSessionDurationTracker(systemClockProvider: Clock): AppSessionDurationTracker {
        return AppSessionDurationTracker(systemClockProvider)
    }

    /**
     * Binds AttestationNonceApi with the account status translator only.
     */
    @Provides
    fun provideAccountSettingsApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): AttestationNonceApi {
        val errorTranslators = listOf(
            AccountStatusErrorTranslator(moshi)
        )
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(AttestationNonceApi::class.java)
    }

    /**
     * SessionTokenProvider is implemented by AuthenticationTokenSource over the token interactor
     * and TokenProvider.
     */
    @Provides
    fun provideAuthenticationTokenSource(
        authenticationTokenInteractor: AuthenticationTokenInteractor,
        tokenProvider: TokenProvider
    ): SessionTokenProvider {
        return AuthenticationTokenSource(authenticationTokenInteractor, tokenProvider)
    }

    /**
     * Binds AuthApi with the account status translator only.
     */
    @Provides
    fun provideCardApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): AuthApi {
        val errorTranslators = listOf(
            AccountStatusErrorTranslator(moshi)
        )
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(AuthApi::class.java)
    }

    /**
     * Supplies the companion consumed by the activation navigator.
     */
    @Provides
    fun getBiometricsSetupCompanion(): BiometricsSetupActivity.Companion {
        return BiometricsSetupActivity
    }

    /**
     * Binds BonusCampaignApi with the account status translator only.
     */
    @Provides
    fun provideDeviceApi(retrofitCreator: RetrofitFactory, moshi: Moshi): BonusCampaignApi {
        val errorTranslators = listOf(
            AccountStatusErrorTranslator(moshi)
        )
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(BonusCampaignApi::class.java)
    }

    /**
     * CustomerRepository is implemented by CustomerSharedApiImpl, reading from the repository and
     * the preferences wrapper below.
     */
    @Provides
    fun provideCustomerLoginState(
        userAccountRepository: UserAccountRepository,
        sharedPrefs: CustomerSharedPreferences
    ): CustomerRepository {
        return CustomerSharedApiImpl(userAccountRepository, sharedPrefs)
    }

    /**
     * The return type is inferred, so the Dagger key is CustomerSharedPreferences, a new wrapper
     * per injection over the SharedPreferences binding.
     */
    @Provides
    fun provideCustomerSharedPreferences(sharedPreferences: SharedPreferences) =
        CustomerSharedPreferences(sharedPreferences)

    /**
     * Scoped, and takes the singleton profiling instance plus a ResultProvider under the parameter
     * name dispatchersProvider.
     */
    @Singleton
    @Provides
    fun provideDeviceProfileHelper(
        context: Context,
        analyticsTracker: AnalyticsTracker,
        crashTracker: Logger2,
        tmxProfiling: TMXProfiling,
        dispatchersProvider: ResultProvider
    ): DeviceProfileAndroidHelper {
        return DeviceProfileAndroidHelper(
            context,
            analyticsTracker,
            crashTracker,
            tmxProfiling,
            dispatchersProvider
        )
    }

    @Provides
    fun provideDocumentApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): EmailVerificationApi {
        // Three translators for EmailVerificationApi: mobile verification, activation and account
        // status, in that order.
        val errorTranslators = listOf(
            MobileVerificationErrorTranslator(),
            ActivationErrorTranslator(moshi),
            AccountStatusErrorTranslator(moshi)
        )
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(EmailVerificationApi::class.java)
    }

    /**
     * FirebaseApp.getInstance returns the default app and throws IllegalStateException if it has
     * not been initialized; it runs when first needed.
     */
    @Singleton
    @Provides
    fun provideFirebaseApp(): FirebaseApp {
        return FirebaseApp.getInstance()
    }

    /**
     * Supplies the companion consumed by the login navigator.
     */
    @Provides
    fun getLiteOnboardingCompanion(): LiteOnboardingActivity.Companion {
        return LiteOnboardingActivity
    }

    /**
     * SessionRefresher is bound to LiteOnboardingFlowGuard wrapping the resolver.
     */
    @Provides
    fun provideLiteDashboardResolver(
        resolver: LiteOnboardingStartedFromFlowResolver
    ): SessionRefresher {
        return LiteOnboardingFlowGuard(resolver)
    }

    /**
     * DeepLinkNavigator gets the context and the three companions from this module's getter
     * methods.
     */
    @Provides
    fun provideLoginNavigator(
        context: Context,
        passwordLoginActivityCompanion: PasswordLoginActivity.Companion,
        accountLoginActivityCompanion: AccountLoginActivity.Companion,
        liteOnboardingActivityCompanion: LiteOnboardingActivity.Companion
    ): DeepLinkNavigator {
        return LoginNavigatorImpl(
            context,
            passwordLoginActivityCompanion,
            accountLoginActivityCompanion,
            liteOnboardingActivityCompanion
        )
    }

    /**
     * PinRepository is an input here; the returned PendingDataStore is a PinSetupSource that pairs
     * it with TokenProvider.
     */
    @Provides
    fun providePinRepository(
        pinRepository: PinRepository,
        tokenProvider: TokenProvider
    ): PendingDataStore {
        return PinSetupSource(pinRepository, tokenProvider)
    }

    /**
     * The one Retrofit provider in this module that passes no errorTranslators argument.
     */
    @Provides
    fun provideGenericApi(retrofitCreator: RetrofitFactory, moshi: Moshi): LogoutApi {
        // Uses the default error translators
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
        ).create(LogoutApi::class.java)
    }

    /**
     * SessionFlowManager is implemented by LogoutSource wrapping the interactor and context.
     */
    @Provides
    fun provideLogoutInteractor(
        logoutInteractor: LogoutInteractor,
        context: Context
    ): SessionFlowManager {
        return LogoutSource(logoutInteractor, context)
    }

    /**
     * Supplies the companion consumed by the activation navigator.
     */
    @Provides
    fun getMobileVerificationCompanion(): MobileVerificationActivity.Companion {
        return MobileVerificationActivity
    }

    /**
     * Binds MobileVerificationService with the activation and mobile verification translators.
     */
    @Provides
    fun provideVerificationApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): MobileVerificationService {
        val errorTranslators = listOf(
            ActivationErrorTranslator(moshi),
            MobileVerificationErrorTranslator()
        )
        return retrofitCreator.createRetrofitInstance(
            converterFactory = MoshiConverterFactory.create(moshi),
            errorTranslators = errorTranslators
        ).create(MobileVerificationService::class.java)
    }

    /**
     * Supplies the companion consumed by the login navigator.
     */
    @Provides
    fun getPasswordLoginCompanion(): PasswordLoginActivity.Companion {
        return PasswordLoginActivity
    }

    companion object
}
