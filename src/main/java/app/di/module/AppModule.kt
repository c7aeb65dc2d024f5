/*
 * Dagger module that binds the app's interfaces to concrete implementations and builds a few
 * configured objects, such as Moshi, FeatureFlags and InstallReferrerClient. Most bindings hang
 * off the application Context from provideAppContext, which feeds Resources, ContentResolver,
 * default SharedPreferences and several helpers. The four trackers (EventTracker,
 * AnalyticsTracker, Logger2, RevenueTracker) are combined into one AnalyticsHub, which
 * TrackingRepositoryImpl then uses together with the dispatcher from provideDispatchers. No method
 * carries a scope annotation, so Dagger calls the method again for every injection. Dagger
 * resolves the dependencies between providers itself, so the order of methods in this class does
 * not matter.
 */
package app.di.module

import javax.inject.Provider
import activityresult.ResultProvider
import analytics.AnalyticsHub
import analytics.AnalyticsTracker
import analytics.EventTracker
import analytics.Logger2
import analytics.RevenueTracker
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.webkit.CookieManager
import androidx.preference.PreferenceManager
import app.auth.SignUpNavigator
import app.auth3.ModelProvider
import app.messaging.MessagingCallbacks
import app.messaging.NotificationPermissionChecker
import app.mvp.MvpPresenter
import app.navigation.DeepLinkLauncher
import app.navigation.DeepLinkNavigator
import app.navigation.EmailNavigator
import app.navigation.Navigator
import app.bradalor.CrashlyticsLogSink
import app.bradalor.MobileApiUrlProvider as BradaLorUrlProvider
import app.storage2.KeyValueStorage
import app.transfers.TransferFlowNavigator
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvibex.skrillpayments.v2.data.FirebaseTracker
import com.solvibex.skrillpayments.v2.data.moshi.BigDecimalJsonConverter
import com.solvibex.skrillpayments.v2.data.moshi.CalendarJsonConverter
import com.solvibex.skrillpayments.v2.data.repository.AppLanguageProviderImpl
import com.solvibex.skrillpayments.v2.data.repository.FaqSharedPreferences
import com.solvibex.skrillpayments.v2.data.repository.NotificationDialogSharedPreferencesImpl
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardNavigator
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivity
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherNavigatorImpl as LauncherRouter
import com.solvibex.skrillpayments.v2.ui.registration.SignUpActivity
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import com.solvibex.skrillpayments.v2.ui.transfers.TransferProxy
import com.fenretia.wallet.business.events.UsageEventTracker
import com.fenretia.wallet.mvp.PresenterFactory
import com.fenretia.wallet.notifications.domain.repository.util.EvdeNorAndroidHelper
import com.fenretia.wallet.security.biometrics.GoogleBiometricsAndroidHelper
import com.fenretia.wallet.security.biometrics.storage.BiometricSharedPrefsDataSource
import com.fenretia.wallet.utils.BackPressProcessor
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import deeplink.DashboardDeepLinkNavigator
import featureflags.FeatureFlags
import navigation2.DeepLinkRouter
import navigation2.FeatureConfig
import navigation2.InAppNavigation
import navigation2.InAppNavigationImpl
import sendmoney.ActivityLauncher
import cylanix.SecurePromptManager
import session.CaptionSource
import session.IdentifierSource
import session.SessionStorage
import session.StringLabels
import settings.FeatureFlag
import tracking.MarketingTrackerImpl
import tracking.StoreDataSource
import tracking.TrackerFacadeImpl
import tracking.TrackingRepositoryImpl
import tracking.UsageTrackerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import dispatchers.DispatcherProvider
import java.util.concurrent.TimeUnit

@Module
class AppModule {

    /**
     * Wraps the InAppNavigation from provideNavigationSource. That binding is unscoped, so each
     * launcher gets its own InAppNavigationImpl rather than a shared one.
     */
    @Provides
    fun provideNavigator(inAppNavigation: InAppNavigation): DeepLinkLauncher = DeepLinkRouter(inAppNavigation)

    @Provides
    fun providePresenterFactory(
        creators: Map<Class<out MvpPresenter<*>>, @JvmSuppressWildcards Provider<Any>>
    ): PresenterFactory = PresenterFactory.fromMap(creators) { provider ->
        object : PresenterFactory.PresenterCreator {
            // The cast is unchecked because P is erased at runtime. Each map entry must therefore
            // produce the presenter type its key names, or the failure surfaces as a
            // ClassCastException where the caller uses the result.
            override fun <P : MvpPresenter<*>> create(): P = provider.get() as P
        }
    }

    /**
     * Receives the Application itself rather than the Context binding, plus the crash logger from
     * provideCrashTracker and the notification permission checker.
     */
    @Provides
    fun providePushHelper(application: Application, crashTracker: Logger2, pushNotificationConsentStatus: NotificationPermissionChecker): MessagingCallbacks =
        EvdeNorAndroidHelper(application, crashTracker, pushNotificationConsentStatus)

    /**
     * Comes from the application Context, so the values follow the application's configuration,
     * not any Activity's.
     */
    @Provides
    fun provideResources(context: Context): Resources = context.resources

    /**
     * The launcher companion comes from provideLauncherCompanion, and LauncherRouter is an import
     * alias for the launcher navigator implementation.
     */
    @Provides
    fun provideLauncherRouter(context: Context, launcherActivityCompanion: LauncherActivity.Companion): EmailNavigator =
        LauncherRouter(context, launcherActivityCompanion)

    /**
     * Both FaqSharedPreferences and the notification dialog preferences read this same default
     * file, so their keys share one namespace.
     */
    @Provides
    fun provideDefaultPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Companion objects are bound as plain values so that the routers receive them through
     * injection instead of referencing them directly.
     */
    @Provides
    fun provideSignUpCompanion(): SignUpActivity.Companion = SignUpActivity.Companion

    @Provides
    fun provideSignUpRouter(signUpActivityCompanion: SignUpActivity.Companion): SignUpNavigator =
        com.solvibex.skrillpayments.v2.ui.registration.SignUpNavigatorImpl(signUpActivityCompanion)

    /**
     * The arguments are filled by provideUsageTracker, provideAnalyticsTracker,
     * provideCrashTracker and provideMarketingTracker. Each injection of AnalyticsHub builds all
     * four again.
     */
    @Provides
    fun provideTrackerFacade(
        usageTracker: EventTracker,
        analyticsTracker: AnalyticsTracker,
        crashTracker: Logger2,
        marketingTracker: RevenueTracker
    ): AnalyticsHub = TrackerFacadeImpl(usageTracker, analyticsTracker, crashTracker, marketingTracker)

    @Provides
    fun provideTransferCompanion(): TransferActivity.Companion = TransferActivity.Companion

    @Provides
    fun provideTransferRouter(proxy: TransferProxy, transferActivityCompanion: TransferActivity.Companion): ActivityLauncher =
        TransferFlowNavigator(proxy, transferActivityCompanion)

    @Provides
    fun provideUsageTracker(usageEventTracker: UsageEventTracker): EventTracker = UsageTrackerImpl(usageEventTracker)

    /**
     * FirebaseAnalytics.getInstance returns the process-wide instance, so every FirebaseTracker
     * built here wraps the same analytics object.
     */
    @Provides
    fun provideAnalyticsTracker(context: Context): AnalyticsTracker =
        FirebaseTracker(FirebaseAnalytics.getInstance(context))

    @Provides
    fun provideLanguageProvider(): StringLabels =
        AppLanguageProviderImpl()

    /**
     * The return type is inferred, so the binding key is the concrete BackPressProcessor class,
     * not an interface.
     */
    @Provides
    fun provideBackPressProcessor() =
        BackPressProcessor()

    /**
     * The dispatcher provider comes from provideDispatchers, whose getResponse yields the IO
     * dispatcher.
     */
    @Provides
    fun provideTrackingRepository(trackerFacade: AnalyticsHub,
                                  coroutineDispatchersProvider: ResultProvider): ModelProvider =
        TrackingRepositoryImpl(trackerFacade = trackerFacade,
             coroutineDispatchersProvider = coroutineDispatchersProvider)

    /**
     * Because this binding is unscoped, provideBiometricsHelper and any other consumer each
     * receive a separate BiometricSharedPrefsDataSource built from the application Context.
     */
    @Provides
    fun provideBiometricStorage(context: Context): KeyValueStorage =
        BiometricSharedPrefsDataSource(context)

    @Provides
    fun provideBiometricsHelper(context: Context, storage: KeyValueStorage): SecurePromptManager =
        GoogleBiometricsAndroidHelper(context, storage)

    /**
     * The caption is a constant literal, identical on every call and for every instance.
     */
    @Provides
    fun provideBuildHashProvider(): CaptionSource =
        object: CaptionSource {
            override fun getCaption(): String = "36375aa9710909a59ecb2c65d50af1577a75fc6b"
        }

    @Provides
    fun provideContentResolver(context: Context): ContentResolver =
        context.contentResolver

    /**
     * Every Context handed out by this module is the application context, so consumers never hold
     * a reference to an Activity.
     */
    @Provides
    fun provideAppContext(application: Application): Context =
        application.applicationContext

    /**
     * CookieManager.getInstance returns the single WebView cookie store for the process, so all
     * consumers share one cookie jar.
     */
    @Provides
    fun provideCookieManager(): CookieManager =
        CookieManager.getInstance()

    @Provides
    fun provideCrashTracker(): Logger2 =
        CrashlyticsLogSink(crashlyticsCore = FirebaseCrashlytics.getInstance())

    @Provides
    fun provideDashboardCompanion(): DashboardActivity.Companion = DashboardActivity.Companion

    /**
     * The dashboard companion comes from provideDashboardCompanion, and SessionStorage is supplied
     * by a binding outside this class.
     */
    @Provides
    fun provideDashboardRouter(dashboardActivityCompanion: DashboardActivity.Companion,
                               sessionStorage: SessionStorage): Navigator =
        DashboardNavigator(dashboardActivityCompanion = dashboardActivityCompanion,
                           sessionStorage = sessionStorage)

    @Provides
    fun provideDashboardNavigator(context: Context, dashboardActivityCompanion: DashboardActivity.Companion): DeepLinkNavigator =
        DashboardDeepLinkNavigator(context, dashboardActivityCompanion)

    @Provides
    fun provideDispatchers(): ResultProvider {
        // Callers see only getResponse through ResultProvider, and it hands out ioDispatcher.
        return object : ResultProvider {
            private val defaultDispatcher: CoroutineDispatcher = DispatcherProvider.defaultDispatcher()
            val ioDispatcher: CoroutineDispatcher = DispatcherProvider.ioDispatcher()
            private val mainDispatcher: MainCoroutineDispatcher = DispatcherProvider.mainDispatcher()
            private val unconfinedDispatcher: CoroutineDispatcher = DispatcherProvider.unconfinedDispatcher()

            /**
             * Work launched with this dispatcher runs on the shared IO thread pool, not on the
             * main thread.
             */
            override fun getResponse(): CoroutineDispatcher = ioDispatcher
        }
    }

    @Provides
    fun provideFaqPreferences(sharedPreferences: SharedPreferences): FaqSharedPreferences {
        return FaqSharedPreferences(sharedPreferences)
    }

    /**
     * These values are compile-time constants and are not read from the FeatureFlags built in
     * provideRefreshScheduler. For example, isDashboardEnabled and isBiometricsEnabled stay false
     * until this code changes.
     */
    @Provides
    fun provideFeatureToggles(): FeatureConfig {
        return object : FeatureConfig {
            override val isTransfersEnabled: Boolean = true
            override val isPaymentsEnabled: Boolean = true
            override val isDashboardEnabled: Boolean = false
            override val isNotificationsEnabled: Boolean = true
            override val isFaqEnabled: Boolean = true
            override val isBiometricsEnabled: Boolean = false
        }
    }

    @Provides
    fun provideNavigationSource() : InAppNavigation = InAppNavigationImpl()

    @Provides
    fun provideInstallReferrerClient(context: Context): InstallReferrerClient {
        // build() returns a client that is not yet connected. Callers must call startConnection
        // and wait for its callback before reading referrer details, and should call endConnection
        // when they are done.
        return InstallReferrerClient.newBuilder(context).build()
    }

    @Provides
    fun provideLauncherCompanion(): LauncherActivity.Companion = LauncherActivity.Companion

    @Provides
    fun provideMarketingTracker(adjustAndroidHelper: StoreDataSource): RevenueTracker =
        MarketingTrackerImpl(adjustAndroidHelper)

    /**
     * Adapters added to the builder are consulted before Moshi's built-in ones. That makes these
     * two converters the ones used for BigDecimal and Calendar values in every adapter this
     * instance creates.
     */
    @Provides
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(BigDecimalJsonConverter)
            .add(CalendarJsonConverter)
            .build()
    }

    /**
     * Binds FeatureFlag to a preferences-backed implementation over the default SharedPreferences
     * from provideDefaultPreferences.
     */
    @Provides
    fun provideNotificationDialogPreferences(sharedPreferences: SharedPreferences): FeatureFlag {
        return NotificationDialogSharedPreferencesImpl(sharedPreferences)
    }

    @Provides
    fun provideRefreshScheduler(context: Context): FeatureFlags {
        // The refresh interval is bounded between 1 minute and 15 minutes, and each bound is
        // passed with its TimeUnit rather than as raw milliseconds.
        return FeatureFlags.builder()
            .apiKey("YOUR_API_KEY")
            .minInterval(1L, TimeUnit.MINUTES)
            .maxInterval(15L, TimeUnit.MINUTES)
            .buildConfig()
            .build(context)
    }

    /**
     * Binds IdentifierSource to the class imported as BradaLorUrlProvider, constructed with no
     * arguments on each request.
     */
    @Provides
    fun provideAppState(): IdentifierSource = BradaLorUrlProvider()
}
