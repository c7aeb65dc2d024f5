/*
 * Dagger module that wires JSON handling, interceptors, network client parameters, Retrofit
 * factories and the usage event tracker. A Moshi.Builder preset with BigDecimal and Calendar
 * converters feeds both Moshi bindings. The InterceptorsProvider feeds the
 * NetworkClientParameters, which LiteAccountService then extends with its own converter and error
 * translators. The same interceptors, Moshi and RetryableExceptions go into RetrofitFactory, and
 * the Retrofit.Builder it produces feeds the UsageEventTracker. No provider has a scope
 * annotation, so Dagger calls each one again for every injection.
 */
package com.solvibex.skrillpayments.di.module

import android.app.Application
import android.content.Context
import analytics.Logger2
import app.error.RetryableExceptions
import com.solvibex.skrillpayments.v2.data.moshi.BigDecimalJsonConverter
import com.solvibex.skrillpayments.v2.data.moshi.CalendarJsonConverter
import com.solvibex.skrillpayments.v2.data.moshi.LiteAccountCalendarTypeAdapter
import com.solvibex.skrillpayments.v2.data.repository.FaqSharedPreferences
import com.fenretia.wallet.activation.data.network.error.ActivationErrorTranslator
import com.fenretia.wallet.activation.data.network.error.MobileVerificationErrorTranslator
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.business.events.UsageEventTracker
import com.fenretia.wallet.business.events.model.Event
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory.createRetrofit
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import liteaccount.LiteAccountService
import navigation2.FeatureConfig
import networking.InterceptorConfig
import networking.InterceptorsProvider
import networking.LocaleTagProvider
import networking.RetrofitFactory
import networking.UserAgentHeaders
import app.profile.CustomerProfileSettingsCheck
import retrofit2.Retrofit
import network.retrofit.RetrofitFactory as RetrofitBuilderProvider
import session.IdentifierSource
import session.LocalizedLabels
import session.ThreeStringSource
import app.analytics.events.UsageEventTrackerConfiguration
import java.util.concurrent.TimeUnit
import javax.inject.Named

@Module
@Suppress("TooManyFunctions")
class RetrofitModule {

    /**
     * A new RetryableExceptions is created for each injection and passed to both RetrofitFactory
     * builds below.
     */
    @Provides
    fun provideIgnoredExceptionsProvider(): RetryableExceptions {
        return RetryableExceptions()
    }

    @Provides
    fun provideApiInterceptorsProvider(
        interceptorConfig: InterceptorConfig,
        faqSharedPreferences: FaqSharedPreferences,
        context: Context
    ): InterceptorsProvider {
        return ApiInterceptorsProvider(interceptorConfig, faqSharedPreferences, context)
    }

    @Provides
    fun provideAuthInterceptorsProvider(
        tokenProvider: TokenProvider,
        deviceProfileAndroidHelper: DeviceProfileAndroidHelper,
        installationIdProvider: InstallationIdProvider,
        versionHeadersProvider: LocalizedLabels,
        appLocaleProviderAndroidHelper: LocaleTagProvider
    ): InterceptorsProvider {
        return AuthInterceptorsProvider(
            tokenProvider,
            deviceProfileAndroidHelper,
            installationIdProvider,
            versionHeadersProvider,
            appLocaleProviderAndroidHelper
        )
    }

    /**
     * Starts from the shared client parameters and changes only two fields on a copy. The
     * converters become BigDecimal, Calendar, then LiteAccountCalendarTypeAdapter. The error
     * processor gets the activation and mobile-verification translators in place of the empty list
     * used by default.
     */
    @Provides
    fun provideApiService(
        networkClientParameters: NetworkClient.NetworkClientParameters,
        moshi: Moshi,
        errorProcessorFactory: ErrorProcessorFactory
    ): LiteAccountService {
        val retrofit = createRetrofit(
            networkClientParameters.copy(
                converters = networkClientParameters.converters + listOf(LiteAccountCalendarTypeAdapter()),
                errorProcessor = errorProcessorFactory.createErrorProcessor(
                    listOf(ActivationErrorTranslator(moshi), MobileVerificationErrorTranslator())
                )
            )
        )
        return retrofit.create(LiteAccountService::class.java)
    }

    @Provides
    fun provideMoshi(moshiBuilder: Moshi.Builder): Moshi = moshiBuilder.build()

    /**
     * Because this provider is unscoped, each caller gets its own builder. This is why
     * provideLiteAccountMoshi can add an adapter without that adapter reaching the Moshi from
     * provideMoshi.
     */
    @Provides
    fun provideMoshiBuilder(): Moshi.Builder = Moshi.Builder()
        .add(BigDecimalJsonConverter)
        .add(CalendarJsonConverter)

    /**
     * Gives the named "liteAccount" Moshi the two shared converters plus
     * LiteAccountCalendarTypeAdapter, the same adapter set provideApiService uses for converters.
     */
    @Provides
    @Named("liteAccount")
    fun provideLiteAccountMoshi(moshiBuilder: Moshi.Builder): Moshi {
        return moshiBuilder.add(LiteAccountCalendarTypeAdapter()).build()
    }

    /**
     * The base URL is read from IdentifierSource only once, when these parameters are built.
     * Certificate pins come from FeatureConfig.connectionConfig, and the error processor has no
     * translators.
     */
    @Provides
    fun provideNetworkClientParameters(
        platformUrlProvider: IdentifierSource,
        interceptorsProvider: InterceptorsProvider,
        featureConfig: FeatureConfig,
        errorProcessorFactory: ErrorProcessorFactory
    ): NetworkClient.NetworkClientParameters = NetworkClient.NetworkClientParameters(
        baseUrl = platformUrlProvider.getIdentifier(),
        timeoutMillis = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS),
        certificatePins = featureConfig.connectionConfig,
        converters = listOf(BigDecimalJsonConverter, CalendarJsonConverter),
        interceptors = interceptorsProvider.interceptors,
        errorProcessor = errorProcessorFactory.createErrorProcessor(emptyList())
    )

    /**
     * Builds a RetrofitFactory from the same inputs as provideRetrofitBuilder, but each provider
     * creates its own separate instance.
     */
    @Provides
    fun provideErrorHandlingAdapter(
        interceptorsProvider: InterceptorsProvider,
        moshi: Moshi,
        crashTracker: Logger2,
        featureConfig: FeatureConfig,
        ignoredExceptionsProvider: RetryableExceptions
    ): RetrofitFactory {
        return RetrofitFactory(
            interceptorsProvider = interceptorsProvider,
            moshi = moshi,
            crashTracker = crashTracker,
            featureConfig = featureConfig,
            ignoredExceptionsProvider = ignoredExceptionsProvider
        )
    }

    /**
     * Returns the injected RetrofitFactory unchanged, exposed under the
     * network.retrofit.RetrofitFactory type. That type is imported here as
     * RetrofitBuilderProvider.
     */
    @Provides
    fun provideCallAdapter(
        adapter: RetrofitFactory
    ): RetrofitBuilderProvider {
        return adapter
    }

    /**
     * The installation id is read once, when the tracker is built. Consent checks go through the
     * CustomerProfileSettingsCheck passed in as consentProvider.
     */
    @Provides
    fun provideUsageEventTracker(
        application: Application,
        retrofitBuilder: Retrofit.Builder,
        installationIdProvider: InstallationIdProvider,
        usageConsentProvider: CustomerProfileSettingsCheck
    ): UsageEventTracker {
        val configuration = UsageEventTrackerConfiguration(
            deviceId = installationIdProvider.getInstallationId(),
            brand = Event.BrandEnum.SKRILL,
            consentProvider = usageConsentProvider
        )
        return UsageEventTracker.newInstance(application, configuration, retrofitBuilder)
    }

    /**
     * Creates a new RetrofitFactory and keeps only its Retrofit.Builder. That builder is what
     * provideUsageEventTracker receives.
     */
    @Provides
    fun provideRetrofitBuilder(
        interceptorsProvider: InterceptorsProvider,
        moshi: Moshi,
        crashTracker: Logger2,
        featureConfig: FeatureConfig,
        ignoredExceptionsProvider: RetryableExceptions
    ): Retrofit.Builder {
        return RetrofitFactory(
            interceptorsProvider = interceptorsProvider,
            moshi = moshi,
            crashTracker = crashTracker,
            featureConfig = featureConfig,
            ignoredExceptionsProvider = ignoredExceptionsProvider
        ).getRetrofitBuilder()
    }

    /**
     * Wraps the app-version source in UserAgentHeaders together with the fixed name
     * "ExampleWalletApp". The result is bound as the LocalizedLabels that the interceptor
     * providers take as versionHeadersProvider.
     */
    @Provides
    fun provideAppVersionHeadersProvider(
        appVersionProvider: ThreeStringSource
    ): LocalizedLabels {
        return UserAgentHeaders(appVersionProvider, "ExampleWalletApp")
    }

    companion object
}
